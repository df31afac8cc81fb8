/*
 * Holds one store in an order being filled in, with its goods lines; OrderFillStoreListFragment
 * pages these.
 */
package com.ralteno.wukongcar.bean.user;

import java.io.Serializable;
import java.util.List;

/**
 * 下单时的一家店铺和在这家店买的商品
 */
public class ShoppingStore implements Serializable {
    private String storeName;
    private List<ShoppingCar> items;

    public String getStoreName() {
        return storeName;
    }

    public List<ShoppingCar> getItems() {
        return items;
    }
}
