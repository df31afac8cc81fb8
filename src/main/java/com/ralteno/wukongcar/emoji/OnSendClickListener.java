package com.ralteno.wukongcar.emoji;

import android.text.Editable;

/**
 * 点击回调接口
 */
public interface OnSendClickListener {

    /**
     * 发送按钮点击回调
     *
     * @param editable 输入框中的文本
     */
    void onClickSendButton(Editable editable);

    /**
     * 召唤实时表情按钮点击回调
     */
    @SuppressWarnings("unused")
    void onClickFlagButton();
}
