/*
 * Feeds a grid or list of tab labels built in code as plain TextViews. labels and flags are
 * parallel arrays: a label whose flag is 1 is drawn in the primary color, and the others in gray.
 * flags must be at least as long as labels, because getCount uses only the labels' length.
 */
package com.ralteno.wukongcar.adapter.base;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ralteno.wukongcar.R;

/**
 * 选项卡：每格一个标签，标记为 1 的一格高亮
 */
public class BaseActionAdapter extends BaseAdapter {

    private final Context mContext;
    private final String[] mLabels;
    private final int[] mFlags;

    public BaseActionAdapter(Context context, String[] labels, int[] flags) {
        mContext = context;
        mLabels = labels;
        mFlags = flags;
    }

    @Override
    public int getCount() {
        return mLabels.length;
    }

    @Override
    public Object getItem(int position) {
        return mLabels[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses a recycled TextView, so padding, gravity, text and color are all set again on
        // each call.
        TextView label = convertView instanceof TextView ? (TextView) convertView : new TextView(mContext);
        int padding = (int) (8 * mContext.getResources().getDisplayMetrics().density);
        label.setPadding(0, padding, 0, padding);
        label.setGravity(Gravity.CENTER);
        label.setText(mLabels[position]);
        label.setTextColor(ContextCompat.getColor(mContext, mFlags[position] == 1 ? R.color.day_colorPrimary : R.color.gray));
        return label;
    }
}
