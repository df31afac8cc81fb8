/*
 * A user whose name is always stored lower-cased; a null name throws.
 */
package com.hyphenate.easeui.utils;

import com.hyphenate.easeui.domain.EaseUser;

public class RobotUser extends EaseUser {


	public RobotUser(String username) {
		super(username.toLowerCase());

	}


}
