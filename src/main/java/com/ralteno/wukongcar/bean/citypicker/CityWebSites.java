/*
 * Holds only a city site's index letter, which is set once in the constructor.
 */
package com.ralteno.wukongcar.bean.citypicker;

/**
 * 城市分站；按首字母分组排序（"@" 热门在前，"#" 其他在后）
 */
public class CityWebSites {
    private String websiteLetter;

    public CityWebSites(String websiteLetter) {
        this.websiteLetter = websiteLetter;
    }

    public String getWebsiteLetter() {
        return websiteLetter;
    }
}
