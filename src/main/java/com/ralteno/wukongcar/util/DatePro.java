package com.ralteno.wukongcar.util;

import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 日期格式化：时间均为毫秒时间戳，空值得到 ""
 */
public class DatePro {

    public static String formatDay(Long millis, String pattern) {
        if (millis == null) {
            return "";
        }
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(millis));
    }

    /**
     * The text holds epoch milliseconds; text that is not a number (such as "null") gives "".
     */
    public static String formatDay(String millisText, String pattern) {
        if (TextUtils.isEmpty(millisText)) {
            return "";
        }
        try {
            return formatDay(Long.valueOf(millisText.trim()), pattern);
        } catch (NumberFormatException e) {
            return "";
        }
    }
}
