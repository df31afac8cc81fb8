/*
 * Lets a chat list add its own row kinds: it reports how many there are, classifies each message
 * and builds the matching row.
 */
package com.ralteno.wukongcar;

import android.widget.BaseAdapter;

import com.hyphenate.chat.EMMessage;

/**
 * 自定义消息
 *
 */
public interface EaseCustomChatRowProvider {
    int getCustomChatRowTypeCount();
    
    int getCustomChatRowType(EMMessage message);

    EaseChatRow getCustomChatRow(EMMessage message, int position, BaseAdapter adapter);
}
