package com.ralteno.wukongcar.util;

import android.content.Context;
import android.widget.TextView;

import com.bigkoo.pickerview.OptionsPickerView;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * TEMP for issue 7 only (the address issue writes the real one): a province / city / district
 * picker over a few fixed areas.
 */
public class AreaHelper {
    private static final List<String> PROVINCES = Collections.singletonList("四川省");
    private static final List<List<String>> CITIES = Collections.singletonList(Collections.singletonList("成都市"));
    private static final List<List<List<String>>> DISTRICTS = Collections.singletonList(
            Collections.singletonList(Arrays.asList("锦江区", "武侯区")));

    public static OptionsPickerView chooseAddress(OptionsPickerView options, Context context) {
        if (options == null) {
            options = new OptionsPickerView(context);
            options.setPicker(PROVINCES, CITIES, DISTRICTS);
        }
        return options;
    }

    public static void onOptionsSelect(int options1, int option2, int options3, TextView target) {
        target.setText(PROVINCES.get(options1) + " " + CITIES.get(options1).get(option2) + " "
                + DISTRICTS.get(options1).get(option2).get(options3));
    }
}
