/*
 * Refund record of a goods order, read as returned by the server. orderStatus is the only field
 * with a setter, so it is the only value a page can change in place.
 */
package com.ralteno.wukongcar.bean.user;

import java.io.Serializable;
import java.util.List;

/**
 * 配件订单的退款：列表行读 returnStatus，详情读 status，两者都是退款状态（0 待处理，1 退款中，2 已退款，3 已拒绝）
 */
public class GoodsOrder implements Serializable {
    private Long returnId;
    private String orderNo;
    private String storeName;
    /**
     * Item count kept as text, not as a number.
     */
    private String count;
    private String transPrices;
    private String orderStatus;
    /**
     * Primitive int, so a missing value reads as 0, the same as the pending state. Absent and
     * pending therefore look alike; the same holds for status.
     */
    private int returnStatus;
    private int status;
    private int returnNum;
    /**
     * Primitive double, so a missing refund reads as 0.0.
     */
    private double refund;
    private Long returnAddtime;
    /**
     * Null when the reply has no items; check it before iterating.
     */
    private List<ShoppingCar> items;

    public Long getReturnId() {
        return returnId;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getStoreName() {
        return storeName;
    }

    public String getCount() {
        return count;
    }

    public String getTransPrices() {
        return transPrices;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public int getReturnStatus() {
        return returnStatus;
    }

    public int getStatus() {
        return status;
    }

    public int getReturnNum() {
        return returnNum;
    }

    public double getRefund() {
        return refund;
    }

    public Long getReturnAddtime() {
        return returnAddtime;
    }

    public List<ShoppingCar> getItems() {
        return items;
    }
}
