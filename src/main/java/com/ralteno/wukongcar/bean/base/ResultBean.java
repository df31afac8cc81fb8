/*
 * Envelope for server replies: a status code, a message and the typed result.
 */
package com.ralteno.wukongcar.bean.base;

import java.io.Serializable;

/**
 * 接口返回：code 1 成功，3 未登录
 */
public class ResultBean<T> implements Serializable {
    private int code;
    private String message;
    private T result;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public T getResult() {
        return result;
    }

    /**
     * Any code other than 1, including 3, returns false.
     */
    public boolean isSuccess() {
        return code == 1;
    }
}
