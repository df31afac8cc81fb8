package com.ralteno.wukongcar.bean.citypicker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class PinyinComparatorTest {

    @Test
    public void sortsAtFirstHashLastThenByLetter() {
        List<CityWebSites> sites = new ArrayList<>();
        for (String letter : new String[]{"S", "#", "B", "@", "H"}) {
            sites.add(new CityWebSites(letter));
        }
        Collections.sort(sites, new PinyinComparator());
        StringBuilder order = new StringBuilder();
        for (CityWebSites site : sites) {
            order.append(site.getWebsiteLetter());
        }
        assertEquals("@BHS#", order.toString());
    }
}
