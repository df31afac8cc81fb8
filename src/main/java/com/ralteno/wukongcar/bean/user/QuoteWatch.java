/*
 * Holds one quote or settlement: the order number, the two fee amounts as strings, and the list of
 * work items. All fields are read-only, and getItems returns null when the data carried no items.
 */
package com.ralteno.wukongcar.bean.user;

import java.io.Serializable;
import java.util.List;

/**
 * 一张报价单或结算单：工位费、辅料费和作业项目
 */
public class QuoteWatch implements Serializable {
    private String orderNo;
    private String placeAmount;
    private String accessoriesAmount;
    private List<QuoteWatchItems> items;

    public String getOrderNo() {
        return orderNo;
    }

    public String getPlaceAmount() {
        return placeAmount;
    }

    public String getAccessoriesAmount() {
        return accessoriesAmount;
    }

    public List<QuoteWatchItems> getItems() {
        return items;
    }
}
