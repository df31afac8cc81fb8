package com.bigkoo.pickerview;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import java.util.ArrayList;
import java.util.List;

/**
 * TEMP for issue 7 only (the address issue writes the real stand-in): stands in for pickerview 2.x
 * OptionsPickerView, a three-level picker shown as one list of "level1 level2 level3" rows.
 */
public class OptionsPickerView {

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int option2, int options3);
    }

    private final Context context;
    private final List<int[]> rows = new ArrayList<>();
    private final List<String> names = new ArrayList<>();
    private OnOptionsSelectListener listener;

    public OptionsPickerView(Context context) {
        this.context = context;
    }

    public void setPicker(List<?> level1, List<? extends List<?>> level2, List<? extends List<? extends List<?>>> level3) {
        for (int i = 0; i < level1.size(); i++) {
            for (int j = 0; j < level2.get(i).size(); j++) {
                for (int k = 0; k < level3.get(i).get(j).size(); k++) {
                    rows.add(new int[]{i, j, k});
                    names.add(level1.get(i) + " " + level2.get(i).get(j) + " " + level3.get(i).get(j).get(k));
                }
            }
        }
    }

    public void setOnoptionsSelectListener(OnOptionsSelectListener listener) {
        this.listener = listener;
    }

    public void show() {
        new AlertDialog.Builder(context).setItems(names.toArray(new String[0]), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (listener != null) {
                    int[] r = rows.get(which);
                    listener.onOptionsSelect(r[0], r[1], r[2]);
                }
            }
        }).show();
    }
}
