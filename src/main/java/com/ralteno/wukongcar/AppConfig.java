package com.ralteno.wukongcar;

import android.os.Environment;

/**
 * 应用配置
 */
public class AppConfig {

    /** 头像保存目录 */
    public static final String SAVE_HEAD_PATH = Environment.getExternalStorageDirectory() + "/monkey/Portrait/";
}
