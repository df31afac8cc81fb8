/*
 * Car brand as read from a reply: id, name, index letter and icon id, all read-only.
 */
package com.ralteno.wukongcar.bean.carBrand;

import java.io.Serializable;

/**
 * 车辆品牌：brandLetter 为拼音首字母分组（"@" 排最前，"#" 排最后），brandIcon 为图标的图片 id
 */
public class CarBrand implements Serializable {
    /**
     * Boxed Long, so a missing id reads as null.
     */
    private Long id;
    private String brandName;
    private String brandLetter;
    private String brandIcon;

    public Long getId() {
        return id;
    }

    public String getBrandName() {
        return brandName;
    }

    public String getBrandLetter() {
        return brandLetter;
    }

    public String getBrandIcon() {
        return brandIcon;
    }
}
