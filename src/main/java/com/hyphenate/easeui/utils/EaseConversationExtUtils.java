/*
 * Stores a pinned flag and a draft text for a chat conversation inside the conversation's
 * extension field, kept as one JSON object string. Each setter parses the current field, or starts
 * from an empty object when the field is empty. It then overwrites only its own key and writes the
 * whole string back, so the two keys sit side by side without replacing each other. The getters
 * parse the same string and fall back to false or an empty string.
 */
package com.hyphenate.easeui.utils;

import android.text.TextUtils;

import com.hyphenate.chat.EMConversation;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 会话扩展属性工具类
 */
public class EaseConversationExtUtils {

    /**
     * 私有构造方法
     */
    private EaseConversationExtUtils() {
        super();
    }


    /**
     * 设置会话的置顶标识
     */
    public static void setConversationTop(EMConversation conversation, boolean top) {
    	
    	//调用环信SDK提供的方法获取扩展属性值
        String ext = conversation.getExtField();
        
        // If the existing field is not valid JSON, the constructor throws here. The error is only
        // printed and the field stays unchanged.
        try {
            JSONObject jsonObject;
        	//判断扩展属性是否为空
            if (TextUtils.isEmpty(ext)) {
            	//为空就创建一个JSON对象
                jsonObject = new JSONObject();
            } else {
            	//否则使用扩展属性值来创建JSON对象
                jsonObject = new JSONObject(ext);
            }
            //设置标识
            jsonObject.put("conversation_top", top);
            
            //调用环信SDK提供的方法更新扩展属性值
            conversation.setExtField(jsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * 获得会话的置顶标识
     */
    public static boolean getConversationTop(EMConversation conversation) {
        String ext = conversation.getExtField();
        if (!TextUtils.isEmpty(ext)) {
            try {
                JSONObject jsonObject = new JSONObject(ext);
                // optBoolean gives false when the key is absent or is not a boolean.
                return jsonObject.optBoolean("conversation_top");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // Also reached when the field is empty or cannot be parsed.
        return false;
    }


    /**
     * 设置会话的草稿
     */
    public static void setConversationDraft(EMConversation conversation, String draft) {
        String ext = conversation.getExtField();
        try {
            JSONObject jsonObject;
            if (TextUtils.isEmpty(ext)) {
                jsonObject = new JSONObject();
            } else {
                jsonObject = new JSONObject(ext);
            }
            jsonObject.put("conversation_draft", draft);
            conversation.setExtField(jsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * 获得会话的草稿
     */
    public static String getConversationDraft(EMConversation conversation) {
        String ext = conversation.getExtField();
        try {
            JSONObject jsonObject;
            if (TextUtils.isEmpty(ext)) {
                jsonObject = new JSONObject();
            } else {
                jsonObject = new JSONObject(ext);
            }
            // optString gives an empty string when no draft key exists. An empty field takes the
            // empty-object path and ends the same way.
            return jsonObject.optString("conversation_draft");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return "";
    }

}
