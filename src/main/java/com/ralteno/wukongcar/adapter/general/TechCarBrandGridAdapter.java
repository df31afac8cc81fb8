/*
 * Shows brand icons in a grid, one small ImageView per icon id. Each icon is loaded from the
 * server url built from its trimmed id, with the default face drawable shown when loading fails.
 */
package com.ralteno.wukongcar.adapter.general;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.ralteno.wukongcar.R;
import com.ralteno.wukongcar.api.ApiHttpClient;
import com.ralteno.wukongcar.api.remote.MonkeyApi;

/**
 * 门店支持的汽车品牌：每格一个服务器上的品牌图标
 */
public class TechCarBrandGridAdapter extends BaseAdapter {

    private final String[] mIcons;
    private final Context mContext;

    public TechCarBrandGridAdapter(String[] icons, Context context) {
        mIcons = icons;
        mContext = context;
    }

    @Override
    public int getCount() {
        return mIcons.length;
    }

    @Override
    public Object getItem(int position) {
        return mIcons[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView icon;
        if (convertView instanceof ImageView) {
            icon = (ImageView) convertView;
        } else {
            // Icons are 24 dp squares, for example 72 px at density 3.0.
            int size = (int) (24 * mContext.getResources().getDisplayMetrics().density);
            icon = new ImageView(mContext);
            icon.setLayoutParams(new AbsListView.LayoutParams(size, size));
        }
        // Surrounding spaces are trimmed before the id goes into the url; a null entry would throw
        // here.
        String url = MonkeyApi.getPartImgUrl(mIcons[position].trim());
        // Unlike the evaluation grid, each bind reloads the icon, even when the recycled cell
        // already shows it.
        ApiHttpClient.loadImage(icon, url, R.drawable.widget_dface);
        return icon;
    }
}
