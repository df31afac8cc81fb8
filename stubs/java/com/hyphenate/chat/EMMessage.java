// Stands in for the Hyphenate chat SDK's EMMessage (com.hyphenate.chat), which needs a native
// library that no JVM here loads. Kept in memory: a text message with its sender and send time.
package com.hyphenate.chat;

public class EMMessage {

    private final String mFrom;
    private final String mText;
    private final long mMsgTime;

    public EMMessage(String from, String text) {
        mFrom = from;
        mText = text;
        mMsgTime = System.currentTimeMillis();
    }

    public String getFrom() {
        return mFrom;
    }

    public String getText() {
        return mText;
    }

    public long getMsgTime() {
        return mMsgTime;
    }
}
