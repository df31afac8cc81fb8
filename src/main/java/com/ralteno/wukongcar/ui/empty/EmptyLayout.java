/*
 * Status overlay that starts visible with a loading message; setErrorType either hides it or shows
 * it with the no-data or the network-error text.
 */
package com.ralteno.wukongcar.ui.empty;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.ralteno.wukongcar.R;

/**
 * 加载状态层：先显示加载中，网络错误、无数据时显示一行提示，HIDE_LAYOUT 时隐藏（GONE）。
 */
public class EmptyLayout extends FrameLayout {

    public static final int NETWORK_ERROR = 1;
    public static final int NODATA = 3;
    public static final int HIDE_LAYOUT = 4;

    private final TextView mMessage;

    public EmptyLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mMessage = new TextView(context);
        mMessage.setGravity(Gravity.CENTER);
        mMessage.setText(R.string.empty_layout_loading);
        addView(mMessage, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public void setErrorType(int type) {
        if (type == HIDE_LAYOUT) {
            // GONE rather than INVISIBLE, so the hidden layer takes no space in its parent.
            setVisibility(View.GONE);
            return;
        }
        setVisibility(View.VISIBLE);
        // Any type other than HIDE_LAYOUT and NODATA, including NETWORK_ERROR and unknown values,
        // shows the network-error text. The loading text is never set again after this.
        if (type == NODATA) {
            mMessage.setText(R.string.empty_layout_no_data);
        } else {
            mMessage.setText(R.string.empty_layout_network_error);
        }
    }

    public void setOnLayoutClickListener(View.OnClickListener listener) {
        // The listener sits on the whole layer, so a tap anywhere on it calls it.
        setOnClickListener(listener);
    }
}
