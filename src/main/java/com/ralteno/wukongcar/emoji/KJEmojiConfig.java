/*
 * Shared constants for the emoji keyboard: opening and closing bracket strings, a grid of 7
 * columns with 20 items per page, and the drawable for the delete key.
 */
package com.ralteno.wukongcar.emoji;

import com.ralteno.wukongcar.R;

/**
 * 表情键盘配置类
 */
public class KJEmojiConfig {

    public final static String flag_Start = "[";
    public final static String flag_End = "]";

    public final static int COLUMNS = 7;
    public final static int COUNT_IN_PAGE = 20;
    public final static int DELETE_EMOJI_ID = R.drawable.btn_del;


}
