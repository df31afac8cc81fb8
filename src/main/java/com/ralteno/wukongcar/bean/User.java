package com.ralteno.wukongcar.bean;

/**
 * 我的信息页的用户（页面只声明了这个类型的字段）
 */
public class User {
}
