/*
 * Holds a comment on one project or goods item, with its id, text and point all as Strings, behind
 * plain getters and setters.
 */
package com.ralteno.wukongcar.bean.user;

import java.io.Serializable;

public class ServicesOrderEvaluateDetail implements Serializable {
    private String goodsId;//项目ID或商品ID

    private String evaluateInfo;//评论内容

    /**
     * A String here, whereas Evaluate keeps its point as an int, so converting between the two
     * needs parsing.
     */
    private String evaluatePoint;//评论值


    public String getEvaluatePoint() {
        return evaluatePoint;
    }

    public void setEvaluatePoint(String evaluatePoint) {
        this.evaluatePoint = evaluatePoint;
    }

    public String getEvaluateInfo() {
        return evaluateInfo;
    }

    public void setEvaluateInfo(String evaluateInfo) {
        this.evaluateInfo = evaluateInfo;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }
}
