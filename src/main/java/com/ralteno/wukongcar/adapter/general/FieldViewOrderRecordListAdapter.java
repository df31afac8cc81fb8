/*
 * Binds one row of a garage order-record list from a Garage: the user name with its middle digits
 * masked, the order message after a fixed prefix, and the appointment start time put into a string
 * resource. Every row uses the same layout.
 */
package com.ralteno.wukongcar.adapter.general;

import com.ralteno.wukongcar.R;
import com.ralteno.wukongcar.adapter.ViewHolder;
import com.ralteno.wukongcar.adapter.base.BaseListAdapter;
import com.ralteno.wukongcar.bean.user.Garage;
import com.ralteno.wukongcar.util.DatePro;

public class FieldViewOrderRecordListAdapter extends BaseListAdapter<Garage> {

    public FieldViewOrderRecordListAdapter(Callback callback) {
        super(callback);
    }

    @Override
    protected void convert(ViewHolder vh, Garage item, int position) {
        {
            String mobile = "";
            if (item.getUserName() != null){
                // Masks the middle four digits of the first eleven-digit run, e.g. 13812345678
                // becomes 138****5678; a name with no such run passes unchanged, and a null name
                // shows as empty.
                mobile=item.getUserName().replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
            }
            vh.setText(R.id.tv_user_name, mobile);
            // A null message leaves only the prefix.
            vh.setText(R.id.tv_demand_desc, "需求描述：" + (item.getOrderMsg() != null?item.getOrderMsg() : ""));
            vh.setText(R.id.tv_service_desc, String.format(mCallback.getContext().getResources().getString(R.string.service_taking_appointment_time), DatePro.formatDay(item.getOrderAppointTimeStart(),"yyyy-MM-dd HH:mm")));

        }
    }

    @Override
    protected int getLayoutId(int position, Garage item) {
        return R.layout.item_list_view_field_order_record;
    }
}
