/*
 * One page of list results: the items and the page number that came with them.
 */
package com.ralteno.wukongcar.bean.base;

import java.io.Serializable;
import java.util.List;

/**
 * 分页数据
 */
public class PageBean<T> implements Serializable {
    /**
     * Not initialised here, so it stays null until set or filled in.
     */
    private List<T> items;
    private int pageNum;

    public List<T> getItems() {
        return items;
    }

    public void setItems(List<T> items) {
        this.items = items;
    }

    public int getPageNum() {
        return pageNum;
    }
}
