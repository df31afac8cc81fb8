package com.ralteno.wukongcar.adapter.general;

/**
 * 服务评价列表（ServiceBuyerEvaluateFragment 只声明了这个类型的字段，没有使用）
 */
public class ServiceOrderBuyerEvaluateListAdapter {
}
