/*
 * Holds the logged-in user's ids and names. The ids are Long, so any id missing from the data is
 * null.
 */
package com.ralteno.wukongcar.bean.user;

import java.io.Serializable;

/**
 * 登录用户
 */
public class User implements Serializable {
    private Long id;
    private String userName;
    private String userRealname;
    private Long userStoreId;

    public Long getId() {
        return id;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserRealname() {
        return userRealname;
    }

    public Long getUserStoreId() {
        return userStoreId;
    }
}
