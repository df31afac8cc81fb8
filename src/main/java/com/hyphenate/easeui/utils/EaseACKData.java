/*
 * Keeps read-receipt entries as a serializable map from message id to receiver name. Adding an
 * existing id replaces its receiver.
 */
package com.hyphenate.easeui.utils;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * 已读回执信息，每条回执包括对应的消息id和接收方
 */
public class EaseACKData implements Serializable {
    private static final long serialVersionUID = 521125L;

    // 消息id -> 接收方
    private Map<String, String> ackMap = new HashMap<>();

    public EaseACKData(){}

    public Map<String, String> getACKMap(){
        return ackMap;
    }

    public void setACKMap(Map<String, String> ackMap){
        // Stores the given map itself, so later add and remove calls change that map.
        this.ackMap = ackMap;
    }

    public void addACKData(String msgId, String username){
        ackMap.put(msgId, username);
    }

    public void removeACKData(String msgId){
        ackMap.remove(msgId);
    }
}
