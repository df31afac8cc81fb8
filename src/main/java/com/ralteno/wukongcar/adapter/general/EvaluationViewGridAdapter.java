/*
 * Shows evaluation images in a grid, one square ImageView per image id. The ids are turned into
 * full image urls once, in the constructor. A tap opens the gallery over all the urls, starting at
 * the tapped one.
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
import com.ralteno.wukongcar.meidia.ImageGalleryActivity;

/**
 * 评价图片九宫格：每格显示一张服务器图片，点击打开大图浏览
 */
public class EvaluationViewGridAdapter extends BaseAdapter {

    private final String[] mUrls;
    private final Context mContext;

    public EvaluationViewGridAdapter(String[] imageIds, Context context) {
        mContext = context;
        mUrls = new String[imageIds.length];
        for (int i = 0; i < imageIds.length; i++) {
            mUrls[i] = MonkeyApi.getPartImgUrl(imageIds[i]);
        }
    }

    @Override
    public int getCount() {
        return mUrls.length;
    }

    @Override
    public Object getItem(int position) {
        return mUrls[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ImageView image;
        if (convertView instanceof ImageView) {
            image = (ImageView) convertView;
        } else {
            // Cells are 80 dp squares, for example 240 px at density 3.0, cropped to fill the
            // cell.
            int size = (int) (80 * mContext.getResources().getDisplayMetrics().density);
            image = new ImageView(mContext);
            image.setLayoutParams(new AbsListView.LayoutParams(size, size));
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }
        String url = mUrls[position];
        // loadImage keeps the requested url in the view's tag, so a recycled cell that already
        // asked for this url is not reloaded. Otherwise the placeholder shows until the download
        // ends.
        if (!url.equals(image.getTag())) {
            image.setImageResource(R.drawable.widget_dface);
            ApiHttpClient.loadImage(image, url, R.drawable.error);
        }
        // The listener is replaced on each bind, so a recycled cell opens the gallery at its
        // current position.
        image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImageGalleryActivity.show(mContext, mUrls, position);
            }
        });
        return image;
    }
}
