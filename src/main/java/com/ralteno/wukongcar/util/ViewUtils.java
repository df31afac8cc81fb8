/*
 * Sizes a ListView by measuring each adapter row itself and setting the list's layout height to
 * the rows, dividers and padding added together.
 */
package com.ralteno.wukongcar.util;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * 视图工具
 */
public class ViewUtils {

    /**
     * Makes a ListView inside a scrolling parent as tall as all its rows. A list without an
     * adapter is left as it is.
     */
    public static void setListViewHeightBasedOnChildren(ListView listView) {
        ListAdapter adapter = listView.getAdapter();
        if (adapter == null) {
            return;
        }
        int width = listView.getWidth();
        // After layout, rows are measured no wider than the list. Before layout, the width is 0
        // and rows take their natural width.
        int widthSpec = width > 0 ? View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.AT_MOST)
                : View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int total = 0;
        for (int i = 0; i < adapter.getCount(); i++) {
            View item = adapter.getView(i, null, listView);
            // An unspecified height lets each row report its full height.
            item.measure(widthSpec, View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            total += item.getMeasuredHeight();
        }
        if (adapter.getCount() > 1) {
            // Dividers go only between rows: 3 rows of 40 px with a 2 px divider give 120 + 4 =
            // 124 px before padding.
            total += listView.getDividerHeight() * (adapter.getCount() - 1);
        }
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        if (params == null) {
            // A list not yet in a layout gets new params; the height below overwrites the one
            // passed here.
            params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, total);
        }
        params.height = total + listView.getPaddingTop() + listView.getPaddingBottom();
        listView.setLayoutParams(params);
    }
}
