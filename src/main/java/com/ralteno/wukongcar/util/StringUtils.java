/*
 * Holds a string emptiness check that ignores surrounding whitespace.
 */
package com.ralteno.wukongcar.util;

/**
 * 字符串工具
 */
public class StringUtils {

    /** null、空串或只有空白都算空 */
    public static boolean isEmpty(String input) {
        return input == null || input.trim().length() == 0;
    }
}
