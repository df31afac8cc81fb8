package com.ralteno.wukongcar.bean.user;

import java.io.Serializable;

/**
 * 报价单/结算单（填写页只创建它，不读写成员）
 */
public class QuoteSettle implements Serializable {
}
