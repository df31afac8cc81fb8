/*
 * Read-only bean with no setters, so its fields are filled only by reflection, for example by a
 * JSON parser. Because the types are boxed, a value missing from the reply reads as null.
 */
package com.ralteno.wukongcar.bean.user;

import java.io.Serializable;

/**
 * 门店（附近的修理厂）；场地订单记录也用它：预约人、需求和预约时间
 */
public class Garage implements Serializable {
    private String storeLogoId;
    /**
     * Distance kept as text and shown as given.
     */
    private String dist;
    private String storeName;
    private String storeTechnicianLevel;
    /**
     * A Double, not a double: it is null when absent, so unboxing it directly can throw.
     */
    private Double storePoint;
    private String brandIcon;
    private String userName;
    private String orderMsg;
    private Long orderAppointTimeStart;

    public String getStoreLogoId() {
        return storeLogoId;
    }

    public String getDist() {
        return dist;
    }

    public String getStoreName() {
        return storeName;
    }

    public String getStoreTechnicianLevel() {
        return storeTechnicianLevel;
    }

    public Double getStorePoint() {
        return storePoint;
    }

    public String getBrandIcon() {
        return brandIcon;
    }

    public String getUserName() {
        return userName;
    }

    public String getOrderMsg() {
        return orderMsg;
    }

    public Long getOrderAppointTimeStart() {
        return orderAppointTimeStart;
    }
}
