/*
 * Shows settlement records as rows with a formatted time and a two-decimal amount. getView
 * inflates fragment_item_service_records once per new row and caches its views in a ViewHolder
 * kept as the row's tag. On each call it reads the record at that position and writes both fields.
 * Only the list-and-context constructor sets the list and inflater that the other methods read.
 */
package com.ralteno.wukongcar.adapter.base;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralteno.wukongcar.R;
import com.ralteno.wukongcar.bean.user.ServiceSettleRecords;

import java.text.SimpleDateFormat;
import java.util.List;

/**
 * 结算记录列表Adapter
 *
 */
public class ServiceOrderSettleRecordsListAdapter extends BaseAdapter {

    private Context context;

    private List<ServiceSettleRecords> list;

    private LayoutInflater inflater = null;

    private ServiceOrderSettleRecordsListAdapter adapter;

    private String evaluateId;

    private Fragment mFragment;

    private int resource;

    public ServiceOrderSettleRecordsListAdapter(Fragment fragment) {
        mFragment = fragment;
    }


    public ServiceOrderSettleRecordsListAdapter(List<ServiceSettleRecords> list, Context context) {
        this.context = context;
        this.list = list;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        ServiceSettleRecords serviceSettleRecords = list.get(position);
        ViewHolder holder;

        // On a row's first use the views are looked up once and stored in the tag, so recycled
        // rows skip findViewById.
        if (view == null) {
            holder = new ViewHolder();
            view = inflater.inflate(R.layout.fragment_item_service_records, null);
            holder.ll_work_items = (LinearLayout) view.findViewById(R.id.ll_work_items);
            holder.tv_service_order_time = (TextView) view.findViewById(R.id.tv_service_order_time);
            holder.tv_service_order_number = (TextView) view.findViewById(R.id.tv_service_order_number);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        // record time is a millisecond timestamp string
        String time = serviceSettleRecords.getRecordTime();
        // The stored text is parsed as epoch milliseconds and printed in the device's default time
        // zone; a null or non-numeric value throws NumberFormatException.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String s = format.format(Long.valueOf(time));
        holder.tv_service_order_time.setText(s);

        // Rounds to two decimals in the default locale, e.g. 12.5 gives 12.50 and 3.456 gives
        // 3.46; the decimal separator may be a comma in some locales.
        holder.tv_service_order_number.setText(String.format("%1$.2f", Double.valueOf(serviceSettleRecords.getRecordAmount())));

        return view;
    }

    /**
     * Holds the row's views, found once when the row is inflated and reused while that view is
     * recycled.
     */
    class ViewHolder {
        LinearLayout ll_work_items;
        TextView tv_service_order_time;
        TextView tv_service_order_number;
    }
}
