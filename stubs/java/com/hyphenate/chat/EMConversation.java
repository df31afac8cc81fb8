// Stands in for the Hyphenate chat SDK's EMConversation (com.hyphenate.chat), which needs a native
// library that no JVM here loads. Kept in memory: one conversation per user id for the life of the
// process, holding its messages and its ext field; nothing goes to a chat server.
package com.hyphenate.chat;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EMConversation {

    private static final Map<String, EMConversation> CONVERSATIONS = new HashMap<>();

    private final List<EMMessage> mMessages = new ArrayList<>();
    private String mExtField = "";

    private EMConversation() {
    }

    /**
     * The conversation with this user id; the same object every time for the same id.
     */
    public static synchronized EMConversation getConversation(String userId) {
        EMConversation conversation = CONVERSATIONS.get(userId);
        if (conversation == null) {
            conversation = new EMConversation();
            CONVERSATIONS.put(userId, conversation);
        }
        return conversation;
    }

    public String getExtField() {
        return mExtField;
    }

    public void setExtField(String ext) {
        mExtField = ext;
    }

    public List<EMMessage> getAllMessages() {
        return mMessages;
    }

    public void appendMessage(EMMessage message) {
        mMessages.add(message);
    }
}
