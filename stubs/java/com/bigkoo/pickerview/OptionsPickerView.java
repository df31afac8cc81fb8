package com.bigkoo.pickerview;

import android.app.AlertDialog;
import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

/**
 * Stands in for com.bigkoo.pickerview.OptionsPickerView (Android-PickerView 2.x, not served by any
 * Maven repository): a dialog of three linked single-choice columns (tags "options1".."options3");
 * choosing in a column refills the columns after it, and 确定 reports the three chosen indices.
 * Only the members this app calls. Items are shown with toString().
 */
public class OptionsPickerView {

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int options2, int options3);
    }

    private final Context context;
    private final ListView[] columns = new ListView[3];
    private final int[] selected = new int[3];
    private List<?> items1;
    private List<? extends List<?>> items2;
    private List<? extends List<? extends List<?>>> items3;
    private OnOptionsSelectListener listener;
    private AlertDialog dialog;

    public OptionsPickerView(Context context) {
        this.context = context;
    }

    /** The first column's items, the second's per first choice, the third's per first and second choice. */
    public void setPicker(List<?> options1Items, List<? extends List<?>> options2Items,
                          List<? extends List<? extends List<?>>> options3Items) {
        items1 = options1Items;
        items2 = options2Items;
        items3 = options3Items;
    }

    public void setOnoptionsSelectListener(OnOptionsSelectListener listener) {
        this.listener = listener;
    }

    public void show() {
        if (dialog == null) {
            LinearLayout row = new LinearLayout(context);
            int height = (int) (240 * context.getResources().getDisplayMetrics().density);
            for (int i = 0; i < 3; i++) {
                final int column = i;
                columns[i] = new ListView(context);
                columns[i].setTag("options" + (i + 1));
                columns[i].setChoiceMode(ListView.CHOICE_MODE_SINGLE);
                columns[i].setOnItemClickListener((parent, view, position, id) -> {
                    selected[column] = position;
                    fill(column + 1);
                });
                row.addView(columns[i], new LinearLayout.LayoutParams(0, height, 1));
            }
            dialog = new AlertDialog.Builder(context).setView(row)
                    .setNegativeButton("取消", null)
                    .setPositiveButton("确定", (d, which) -> {
                        if (listener != null) {
                            listener.onOptionsSelect(selected[0], selected[1], selected[2]);
                        }
                    })
                    .create();
            fill(0);
        }
        dialog.show();
    }

    /** Shows the items of the columns from the given one on, the first item chosen in each. */
    private void fill(int from) {
        for (int c = from; c < 3; c++) {
            List<?> items = c == 0 ? items1 : c == 1 ? items2.get(selected[0]) : items3.get(selected[0]).get(selected[1]);
            selected[c] = 0;
            columns[c].setAdapter(new ArrayAdapter<Object>(context, android.R.layout.simple_list_item_single_choice,
                    new ArrayList<Object>(items)));
            columns[c].setItemChecked(0, true);
        }
    }
}
