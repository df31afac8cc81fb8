/*
 * Lays out one chat message as a vertical pair of text views, with the send time above the message
 * text. setMessage fills both views, aligns the row to the end for outgoing messages and to the
 * start for incoming ones, and gives the text a green or gray background.
 */
package com.ralteno.wukongcar;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hyphenate.chat.EMMessage;
import com.ralteno.wukongcar.util.DatePro;

/**
 * 聊天消息行：发送时间和消息文字；自己发的靠右，对方发的靠左。
 */
public class EaseChatRow extends LinearLayout {

    private final TextView mTime;
    private final TextView mText;

    public EaseChatRow(Context context) {
        super(context);
        setOrientation(VERTICAL);
        // Converts 8 dp to pixels, for example 16 px at density 2.0; half of that value is used as
        // vertical padding.
        int pad = (int) (8 * getResources().getDisplayMetrics().density);
        setPadding(pad, pad / 2, pad, pad / 2);
        mTime = new TextView(context);
        mTime.setTextSize(12);
        mText = new TextView(context);
        mText.setTextSize(16);
        mText.setPadding(pad, pad / 2, pad, pad / 2);
        addView(mTime, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(mText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public void setMessage(EMMessage message, boolean outgoing) {
        setGravity(outgoing ? Gravity.END : Gravity.START);
        mTime.setText(DatePro.formatDay(message.getMsgTime(), "yyyy-MM-dd HH:mm"));
        mText.setText(message.getText());
        mText.setBackgroundColor(outgoing ? 0xFFC8E6C9 : 0xFFEEEEEE);
    }
}
