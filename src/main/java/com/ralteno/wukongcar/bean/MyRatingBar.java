/*
 * Rating bar whose setOnRatingChangeListener wraps a simpler listener in the platform
 * OnRatingBarChangeListener and forwards only the new rating.
 */
package com.ralteno.wukongcar.bean;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RatingBar;

/**
 * 评分条：评分改变时把新的分数交给 OnRatingChangeListener。
 */
public class MyRatingBar extends RatingBar {

    public interface OnRatingChangeListener {
        void onRatingChange(float ratingCount);
    }

    public MyRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Replaces any listener set earlier through either method. The fromUser flag is dropped, so
     * programmatic rating changes are reported too. The listener must be non-null, because it is
     * called on every change.
     */
    public void setOnRatingChangeListener(final OnRatingChangeListener listener) {
        setOnRatingBarChangeListener(new OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                listener.onRatingChange(rating);
            }
        });
    }
}
