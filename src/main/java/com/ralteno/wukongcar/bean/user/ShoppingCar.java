/*
 * Holds one goods line in an order: the goods fields, plus fields for selection and evaluation
 * that callers can set. Only goodsId, checks, count, evaluateInfo and evaluatePoint have setters;
 * the rest come from the data.
 */
package com.ralteno.wukongcar.bean.user;

import java.io.Serializable;

/**
 * 订单中的一件商品；fastjson 只写出非空字段，所以字段都是包装类型、默认为空
 */
public class ShoppingCar implements Serializable {
    private Long id;
    private String goodsId;
    private String goodsName;
    private String goodsPhoto;
    private String goodscartPrice;
    /**
     * goodscartCount is read-only, and count is a separate field that callers set.
     */
    private String goodscartCount;
    /**
     * checks is a Boolean, so null means "not set", which is neither true nor false.
     */
    private Boolean checks;
    private String count;
    private String evaluateInfo;
    /**
     * The evaluation score is kept as a string, as it is sent and received.
     */
    private String evaluatePoint;

    public Long getId() {
        return id;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getGoodsPhoto() {
        return goodsPhoto;
    }

    public String getGoodscartPrice() {
        return goodscartPrice;
    }

    public String getGoodscartCount() {
        return goodscartCount;
    }

    public Boolean getChecks() {
        return checks;
    }

    public void setChecks(Boolean checks) {
        this.checks = checks;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String getEvaluateInfo() {
        return evaluateInfo;
    }

    public void setEvaluateInfo(String evaluateInfo) {
        this.evaluateInfo = evaluateInfo;
    }

    public String getEvaluatePoint() {
        return evaluatePoint;
    }

    public void setEvaluatePoint(String evaluatePoint) {
        this.evaluatePoint = evaluatePoint;
    }
}
