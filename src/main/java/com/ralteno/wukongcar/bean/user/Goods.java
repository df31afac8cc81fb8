/*
 * Read-only goods item as read from a reply.
 */
package com.ralteno.wukongcar.bean.user;

import java.io.Serializable;

/**
 * 商品：图片、名称、评分、现价、地区编码和销量
 */
public class Goods implements Serializable {
    private String goodsPhoto;
    private String goodsName;
    private Double storePoint;
    /**
     * Price kept as text; parse it before doing any arithmetic.
     */
    private String goodsCurrentPrice;
    private String xzqhName;
    /**
     * An Integer, so it is null when absent; unbox it with care.
     */
    private Integer goodsSalenum;

    public String getGoodsPhoto() {
        return goodsPhoto;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public Double getStorePoint() {
        return storePoint;
    }

    public String getGoodsCurrentPrice() {
        return goodsCurrentPrice;
    }

    public String getXzqhName() {
        return xzqhName;
    }

    public Integer getGoodsSalenum() {
        return goodsSalenum;
    }
}
