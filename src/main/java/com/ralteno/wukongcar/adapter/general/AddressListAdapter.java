/*
 * Binds each Address in the list to the fragment_item_address row layout. convert shows or hides
 * the default-address check icon and fills in the name, mobile and address text, while getLayoutId
 * returns that same layout for every position. BaseListAdapter stores the items and calls both
 * methods through the ViewHolder it passes in.
 */
package com.ralteno.wukongcar.adapter.general;

import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralteno.wukongcar.R;
import com.ralteno.wukongcar.adapter.ViewHolder;
import com.ralteno.wukongcar.adapter.base.BaseListAdapter;
import com.ralteno.wukongcar.bean.carBrand.AddressAdapter;
import com.ralteno.wukongcar.bean.user.Address;

/**
 * @Description 收货地址的适配器
 *
 */
public class AddressListAdapter extends BaseListAdapter<Address> {
    public static final int REQUEST_CODE_DEFAULT_ADDRESS = 1;

    private LayoutInflater inflater = null;
    private AddressAdapter mAdapter;

    public AddressListAdapter(Callback callback){
        super(callback);
    }
    // 定义Fragment引用
    private Fragment mFragment;


    /**
     * 用于填充数据
     */
    @Override
    protected void convert(ViewHolder vh, Address item, int position) {
        ImageView address_check=vh.getView(R.id.address_check);//是否默认地址
        // getDaddress holds a numeric string: 0 hides the check icon, and any other number, such
        // as 1, shows it. A null or non-numeric value makes parseInt throw NumberFormatException.
        if (Integer.parseInt(item.getDaddress())==0){
            address_check.setVisibility(View.GONE);
        }else {
            address_check.setVisibility(View.VISIBLE);
        }
        TextView address_trueName1=vh.getView(R.id.address_trueName1);
        String address_truename = item.getAddressTruename();
        // Each text is trimmed before display, so name, mobile and address must all be non-null.
        address_trueName1.setText(address_truename.trim());
        TextView address_mobile1=vh.getView(R.id.address_mobile1);
        String address_mobile = item.getAddressMobile();
        address_mobile1.setText(address_mobile.trim());
        TextView address_info1=vh.getView(R.id.address_info1);
        String address_info = item.getAddressInfo();
        address_info1.setText(address_info.trim());
    }

    /**
     * 配置适配器的布局
     * fragment_item_address
     * @return 布局ID
     */
    @Override
    protected int getLayoutId(int position, Address address) {
        return R.layout.fragment_item_address;
    }
}
