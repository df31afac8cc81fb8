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
    private Integer orderStatus;
    private Integer photoStatus;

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

    public Integer getOrderStatus() {
        return orderStatus;
    }

    public Integer getPhotoStatus() {
        return photoStatus;
    }
}
