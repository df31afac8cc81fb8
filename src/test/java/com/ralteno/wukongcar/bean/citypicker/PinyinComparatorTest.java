/*
 * Checks the order that the index-letter comparators give: "@" first, "#" last and other letters
 * alphabetical between them. It also checks that a special letter compared with itself gives 0,
 * for city sites and for car brands.
 */
package com.ralteno.wukongcar.bean.citypicker;

import com.google.gson.Gson;
import com.ralteno.wukongcar.bean.carBrand.CarBrand;
import com.ralteno.wukongcar.bean.carBrand.PinyinComparatorForCarBrand;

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
        // Both special letters are mixed among ordinary ones, so the test fails if either end of
        // the order is wrong.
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

    @Test
    public void sameSpecialLettersCompareEqualForSitesAndBrands() {
        for (String letter : new String[]{"@", "#"}) {
            assertEquals(0, new PinyinComparator().compare(new CityWebSites(letter), new CityWebSites(letter)));
            // The brand is built from JSON with only brandLetter set; Gson's lenient parsing
            // accepts the unquoted name and the single quotes.
            CarBrand brand = new Gson().fromJson("{brandLetter:'" + letter + "'}", CarBrand.class);
            // Comparing an item with itself must give 0, or sorting would be inconsistent.
            assertEquals(0, new PinyinComparatorForCarBrand().compare(brand, brand));
        }
    }
}
