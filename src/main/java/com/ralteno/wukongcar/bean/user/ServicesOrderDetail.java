/*
 * Holds the full detail of one service order: the store, the customer, the car, the timestamps,
 * and the amount split into goods, work, place and accessories. Every field is a wrapper or
 * String, so anything absent from the data reads as null, and amounts stay strings as sent.
 */
package com.ralteno.wukongcar.bean.user;

import java.io.Serializable;

/**
 * 服务订单详情
 */
public class ServicesOrderDetail implements Serializable {
    private String storeName;
    private String orderTotalprice;
    private Long orderAppointTimeStart;
    private String orderMsg;
    /**
     * Both status fields are Integer, so callers must check for null before unboxing or comparing
     * them with ==.
     */
    private Integer orderStatus;
    private Integer photoStatus;
    // 订单详情页
    private Long id;
    /**
     * From here on, the fields fill the order detail page.
     */
    private String orderNo;
    private Long userId;
    private String userName;
    private String userMobile;
    private Long storeUserId;
    private String storePhone;
    private String storeAddress;
    private String storeSerivceType;
    private String carModel;
    private Long orderAddTime;
    private Long orderTakeTime;
    /**
     * The four amount parts are strings and are never summed here; orderTotalprice is a separate
     * value.
     */
    private String goodsAmount;
    private String workingAmount;
    private String placeAmount;
    private String accessoriesAmount;

    public String getStoreName() {
        return storeName;
    }

    public String getOrderTotalprice() {
        return orderTotalprice;
    }

    public Long getOrderAppointTimeStart() {
        return orderAppointTimeStart;
    }

    public String getOrderMsg() {
        return orderMsg;
    }

    /**
     * May return null; unboxing it to int throws a NullPointerException.
     */
    public Integer getOrderStatus() {
        return orderStatus;
    }

    public Integer getPhotoStatus() {
        return photoStatus;
    }

    public Long getId() {
        return id;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public Long getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserMobile() {
        return userMobile;
    }

    public Long getStoreUserId() {
        return storeUserId;
    }

    public String getStorePhone() {
        return storePhone;
    }

    public String getStoreAddress() {
        return storeAddress;
    }

    public String getStoreSerivceType() {
        return storeSerivceType;
    }

    public String getCarModel() {
        return carModel;
    }

    public Long getOrderAddTime() {
        return orderAddTime;
    }

    public Long getOrderTakeTime() {
        return orderTakeTime;
    }

    public String getGoodsAmount() {
        return goodsAmount;
    }

    public String getWorkingAmount() {
        return workingAmount;
    }

    public String getPlaceAmount() {
        return placeAmount;
    }

    public String getAccessoriesAmount() {
        return accessoriesAmount;
    }
}
