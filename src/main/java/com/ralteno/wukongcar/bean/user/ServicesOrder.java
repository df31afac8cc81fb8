/*
 * Holds one row of the service order list, filled from server data. It is read through getters,
 * and setOrderStatus is the only setter.
 */
package com.ralteno.wukongcar.bean.user;

import java.io.Serializable;

/**
 * 服务订单列表中的一行
 */
public class ServicesOrder implements Serializable {
    /**
     * This is a primitive, so an id missing from the data reads as 0 rather than null.
     */
    private long id;
    private Long userId;
    private String userMobile;
    private String storeName;
    private String image;
    private String storeSerivceType;
    /**
     * A wrapper type, so an order without an appointment start gives null here.
     */
    private Long orderAppointTimeStart;
    private String orderTotalprice;
    /**
     * This is a primitive int, so a missing status reads as 0; it can be changed with
     * setOrderStatus.
     */
    private int orderStatus;

    public long getId() {
        return id;
    }

    public Long getUserId() {
        return userId;
    }

    public String getUserMobile() {
        return userMobile;
    }

    public String getStoreName() {
        return storeName;
    }

    public String getImage() {
        return image;
    }

    public String getStoreSerivceType() {
        return storeSerivceType;
    }

    public Long getOrderAppointTimeStart() {
        return orderAppointTimeStart;
    }

    public String getOrderTotalprice() {
        return orderTotalprice;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }
}
