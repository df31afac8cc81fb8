/*
 * Chat user whose name is lowercased before it reaches the EaseUser parent.
 */
package com.ralteno.wukongcar.domain;

import com.hyphenate.easeui.domain.EaseUser;

/**
 * Robot User
 *
 */
public class RobotUser extends EaseUser {

    public RobotUser(String username){
        super(username.toLowerCase());
    }
}
