package com.ralteno.wukongcar.bean.user;

import java.io.Serializable;

/**
 * 收货地址（评价页只把它用作类型参数；地址的字段由地址页补上）
 */
public class Address implements Serializable {
}
