/*
 * Holds one goods store as read from the server, with only getters, so the values come from JSON
 * parsing or deserialization. A rating that is absent stays null, and unboxing it would throw.
 */
package com.ralteno.wukongcar.bean.user;

import java.io.Serializable;

/**
 * 商品店铺：标志、名称、评分、地址和电话
 */
public class GoodsStore implements Serializable {
    private String storeLogoId;
    private String storeName;
    private Double storePoint;
    private String storeAddress;
    private String storeTelephone;

    public String getStoreLogoId() {
        return storeLogoId;
    }

    public String getStoreName() {
        return storeName;
    }

    public Double getStorePoint() {
        return storePoint;
    }

    public String getStoreAddress() {
        return storeAddress;
    }

    public String getStoreTelephone() {
        return storeTelephone;
    }
}
