/*
 * Sorts CarBrand entries by brand letter: entries whose letter is "@" come first, entries whose
 * letter is "#" come last, and all others follow String.compareTo order.
 */
package com.ralteno.wukongcar.bean.carBrand;

import java.util.Comparator;

public class PinyinComparatorForCarBrand implements Comparator<CarBrand> {

    /**
     * Both letters must be non-null; for example, "#" vs "A" returns 1 and "B" vs "C" returns
     * compareTo's -1.
     */
    @Override
    public int compare(CarBrand o1, CarBrand o2) {
        // "@"排在最前,"#"排在最后,其余按字母排序
        return o1.getBrandLetter().equals(o2.getBrandLetter()) ? 0
                : !o1.getBrandLetter().equals("@")
                && !o2.getBrandLetter().equals("#")
                ? !o1.getBrandLetter().equals("#")
                && !o2.getBrandLetter().equals("@")
                ? o1.getBrandLetter().compareTo(o2.getBrandLetter()) : 1 : -1;
    }
}
