/*
 * Shipping address bean with a getter and setter for each field, except areaName, which has only a
 * setter.
 */
package com.ralteno.wukongcar.bean.user;

import java.io.Serializable;

/**
 * 收货地址
 */
public class Address implements Serializable {
    /**
     * Boxed Long, so an address without an id reads as null.
     */
    private Long id;
    private String addressTruename;
    private String addressMobile;
    /** 地区文字 + " " + 详细地址 */
    private String addressInfo;
    /** 区县的区划代码 */
    private String areaId;
    /**
     * Can be set but cannot be read through this class.
     */
    private String areaName;
    /** "1" 默认地址，"0" 不是 */
    private String daddress;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getAddressTruename() {
        return addressTruename;
    }

    public void setAddressTruename(String addressTruename) {
        this.addressTruename = addressTruename;
    }

    public String getAddressMobile() {
        return addressMobile;
    }

    public void setAddressMobile(String addressMobile) {
        this.addressMobile = addressMobile;
    }

    public String getAddressInfo() {
        return addressInfo;
    }

    public void setAddressInfo(String addressInfo) {
        this.addressInfo = addressInfo;
    }

    public String getAreaId() {
        return areaId;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public String getDaddress() {
        return daddress;
    }

    /**
     * Expects "1" or "0". It is stored as a string, so compare it with equals, not ==.
     */
    public void setDaddress(String daddress) {
        this.daddress = daddress;
    }
}
