/*
 * A plain ImageView for avatars; its only constructor is the one layout inflation calls.
 */
package com.ralteno.wukongcar.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 头像
 */
public class AvatarView extends ImageView {

    public AvatarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
