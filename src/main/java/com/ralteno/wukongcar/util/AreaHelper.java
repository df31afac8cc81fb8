/*
 * Builds a province, city and district picker from a raw text resource. load reads the file once
 * into a code-to-name map and three parallel lists, where provinceBeanList[i], cityList[i][j] and
 * districtList[i][j][k] line up. The picker is built on these lists, and onOptionsSelect indexes
 * them with the chosen positions. The code lookups use the map, cutting a six-digit code to its
 * province key (first two digits plus "0000") and its city key (first four plus "00").
 * chooseAddress and the three lookups call load first.
 */
package com.ralteno.wukongcar.util;

import android.content.Context;
import android.widget.TextView;

import com.bigkoo.pickerview.OptionsPickerView;
import com.ralteno.wukongcar.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 省、市、区县三级地区选择。数据读自 res/raw/area.txt：每行 "区划代码 名称"，
 * 省为 XX0000，市为 XXYY00，区县为 XXYYZZ，按省、其下的市、市下的区县排列。
 */
public class AreaHelper {
    /** 直辖市和特别行政区：地区文字不写市一级 */
    private static final List<String> MUNICIPALITIES = Arrays.asList("北京市", "上海市", "天津市", "重庆市", "澳门", "香港");

    public static ArrayList<Province> provinceBeanList = new ArrayList<>();
    public static ArrayList<ArrayList<String>> cityList = new ArrayList<>();
    public static ArrayList<ArrayList<ArrayList<String>>> districtList = new ArrayList<>();
    /** 最近一次选中的地区文字 */
    public static String address;
    /** 区划代码 → 名称 */
    private static final Map<String, String> names = new LinkedHashMap<>();

    public static class Province {
        private final String name;

        Province(String name) {
            this.name = name;
        }

        public String getPickerViewText() {
            return name;
        }

        @Override
        public String toString() {
            return name;
        }
    }

    /** 没有选择器时新建一个（省、市、区县联动） */
    public static OptionsPickerView chooseAddress(OptionsPickerView options, Context context) {
        load(context);
        // An existing picker is returned as is; only a new one is given the lists, so they are set
        // once per picker.
        if (options == null) {
            options = new OptionsPickerView(context);
            options.setPicker(provinceBeanList, cityList, districtList);
        }
        return options;
    }

    /** 把选中的地区文字写入 target */
    public static void onOptionsSelect(int options1, int options2, int options3, TextView target) {
        // The indexes must come from the picker built on these lists: options2 picks among the
        // province's cities and options3 among that city's districts.
        address = fullName(provinceBeanList.get(options1).getPickerViewText(), cityList.get(options1).get(options2),
                districtList.get(options1).get(options2).get(options3));
        target.setText(address);
    }

    /** 直辖市和特别行政区为 "省 区县"，其余为 "省 市 区县" */
    private static String fullName(String province, String city, String district) {
        // Only the province name decides the form: "北京市" with city X and district Y gives "北京市 Y",
        // while any unlisted province P gives "P X Y".
        return MUNICIPALITIES.contains(province) ? province + " " + district : province + " " + city + " " + district;
    }

    /** 名称为 name、所属市（直辖市为其本身）名称为 parentName 的区县代码，没有时为 null */
    public static String getCodeByName(Context context, String name, String parentName) {
        load(context);
        for (Map.Entry<String, String> e : names.entrySet()) {
            String code = e.getKey();
            // Codes ending in "00" are provinces and cities, so only districts match; for a code
            // like 123456 the parent looked up is "123400". The map keeps file order, so the first
            // matching district in the file wins.
            if (!code.endsWith("00") && e.getValue().equals(name) && parentName.equals(names.get(code.substring(0, 4) + "00"))) {
                return code;
            }
        }
        return null;
    }

    /** 区县代码的地区文字，与选择器写出的相同；未知代码为 "" */
    public static String getFullNameByCode(Context context, String code) {
        load(context);
        // Provinces, cities and unknown codes all give "". For 123456, the parts come from the
        // keys 120000, 123400 and 123456.
        if (code == null || code.endsWith("00") || !names.containsKey(code)) {
            return "";
        }
        return fullName(names.get(code.substring(0, 2) + "0000"), names.get(code.substring(0, 4) + "00"), names.get(code));
    }

    /** 代码所在的 "省 市"（直辖市只写一次）；未知代码为 "" */
    public static String getProCityNameByCode(Context context, String code) {
        load(context);
        // A code that is null or not six characters long gives "" without any lookup.
        String province = code == null || code.length() != 6 ? null : names.get(code.substring(0, 2) + "0000");
        if (province == null) {
            return "";
        }
        String city = names.get(code.substring(0, 4) + "00");
        // A missing city entry, or one named the same as the province, leaves just the province;
        // otherwise the result is "province city".
        return city == null || city.equals(province) ? province : province + " " + city;
    }

    private static synchronized void load(Context context) {
        // The map doubles as the loaded flag, and synchronized keeps two first callers from
        // filling the lists twice.
        if (!names.isEmpty()) {
            return;
        }
        try (BufferedReader in = new BufferedReader(new InputStreamReader(
                context.getResources().openRawResource(R.raw.area), StandardCharsets.UTF_8))) {
            for (String line; (line = in.readLine()) != null; ) {
                // The split is made at the first run of whitespace only, so a name containing
                // spaces stays whole; blank or one-field lines are skipped.
                String[] parts = line.trim().split("\\s+", 2);
                if (parts.length < 2) {
                    continue;
                }
                String code = parts[0];
                names.put(code, parts[1]);
                // The "0000" test comes first because a province code also ends in "00".
                if (code.endsWith("0000")) {
                    provinceBeanList.add(new Province(parts[1]));
                    cityList.add(new ArrayList<String>());
                    districtList.add(new ArrayList<ArrayList<String>>());
                } else if (code.endsWith("00")) {
                    // A city goes under the last province read, and a district under that
                    // province's last city. The file order is therefore required: a city before
                    // any province, or a district before any city of its province, fails on
                    // get(-1).
                    cityList.get(cityList.size() - 1).add(parts[1]);
                    districtList.get(districtList.size() - 1).add(new ArrayList<String>());
                } else {
                    ArrayList<ArrayList<String>> cities = districtList.get(districtList.size() - 1);
                    cities.get(cities.size() - 1).add(parts[1]);
                }
            }
        } catch (IOException e) {
            // Callers get an unchecked exception, so no public method declares IOException.
            throw new IllegalStateException(e);
        }
    }
}
