package com.ralteno.wukongcar.emoji;

/**
 * 表情键盘里的一个表情，点击时交给 OnEmojiClickListener
 */
public class Emojicon {
}
