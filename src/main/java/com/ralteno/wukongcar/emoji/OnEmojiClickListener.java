/*
 * Callback pair for the emoji keyboard: one for a picked emoji, one for delete.
 */
package com.ralteno.wukongcar.emoji;

import android.view.View;

/**
 * 表情键盘功能回调
 */
public interface OnEmojiClickListener {

    void onEmojiClick(Emojicon emojicon);

    void onDeleteButtonClick(View view);
}
