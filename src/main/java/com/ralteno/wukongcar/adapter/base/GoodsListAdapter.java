package com.ralteno.wukongcar.adapter.base;

/**
 * 商品列表的adapter：本项目中只作字段类型（GoodsRefundWatchCarListAdapter.adapter），没有用到
 */
public class GoodsListAdapter {
}
