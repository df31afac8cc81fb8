/*
 * Shows the goods of one cart or order entry for a refund and lets the user go on to a refund
 * detail page. initBundle reads the order identifiers, store name, mode and cart list from the
 * fragment arguments. initWidget then builds the list adapter from that list, hides the editing
 * controls in mode "2" and wires up the select-all checkbox. The save button totals every listed
 * item and hands the list and the totals to the detail page with request code 3. onActivityResult
 * closes the host activity once that page returns.
 */
package com.ralteno.wukongcar.fragment.master;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.ralteno.wukongcar.R;
import com.ralteno.wukongcar.adapter.base.BaseListAdapter;
import com.ralteno.wukongcar.adapter.general.GoodsRefundWatchCarListAdapter;
import com.ralteno.wukongcar.bean.SimpleBackPage;
import com.ralteno.wukongcar.bean.user.ShoppingCar;
import com.ralteno.wukongcar.fragment.base.BaseFragment;
import com.ralteno.wukongcar.util.UIHelper;

import java.util.ArrayList;
import java.util.List;

public class GoodsRefundCarWatchFragment extends BaseFragment implements View.OnClickListener {
    public static int DESTROY = 1;
    @Bind(R.id.listView)
    ListView listView;
    @Bind(R.id.rl_qua_bef_aft_box)
    RelativeLayout rl_qua_bef_aft_box;
    @Bind(R.id.ll_btn_save)
    LinearLayout ll_btn_save;
    @Bind(R.id.btn_save)
    Button btn_save;
    @Bind(R.id.store_name)
    TextView store_name;
    @Bind(R.id.sum_goods_price)
    TextView sum_goods_price;
    @Bind(R.id.cb4)
    CheckBox che_all;
    protected BaseListAdapter.Callback mCallback;
    List<ShoppingCar> ShoppingCarList;
    GoodsRefundWatchCarListAdapter adapter;
    /**
     * Together with sumprice, ids is only ever appended to, by the select-all listener, and
     * nothing in this class resets either of them.
     */
    private String ids = "";
    private double sumPrice = 0;
    private ConnectivityManager connectivityManager;
    private long mNumber;
    private String GoodsPrice;
    private double GoodsPrices;
    /**
     * Rebuilt on each save click, so it holds exactly the adapter's items at that moment.
     */
    List<ShoppingCar> ShoppingCarReturn = new ArrayList<>();
    private String storeName;
    private String status;
    private double sumprice;
    private String id;
    public static String topType="";
    public static String middleType = "";
    public static String belowType = "";
    private String orderId;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }


    /**
     * Reads from getArguments() rather than from the bundle parameter, then passes that parameter
     * on to the base class. When "list" is absent or empty, ShoppingCarList stays null and is
     * handed to the adapter as it is.
     */
    @Override
    protected void initBundle(Bundle bundle) {
        Bundle b = getArguments();
        orderId = b.getString("orderId");
        id = b.getString("id");
        storeName = b.getString("storeName");
        status = b.getString("type");
        // the cart list is passed as the first element of a parcelable list
        ArrayList list = b.getParcelableArrayList("list");
        if (list!=null && list.size()>0){
            ShoppingCarList = (List<ShoppingCar>) list.get(0);

        }
        super.initBundle(bundle);
    }

    @Override
    protected void initWidget(View root) {
        btn_save.setOnClickListener(this);
        store_name.setText(storeName);
        // status comes from the "type" argument and must be present, since equals is called on it.
        // In mode "2" the view is read-only: it has no save row and no select-all box.
        if (status.equals("2")) {
            rl_qua_bef_aft_box.setVisibility(View.GONE);
            ll_btn_save.setVisibility(View.GONE);
            che_all.setVisibility(View.GONE);
        }
        adapter = new GoodsRefundWatchCarListAdapter(ShoppingCarList,getContext(),this,listView);
        listView.setAdapter(adapter);
        // Toggling the box marks every adapter item checked or unchecked and redraws the list.
        che_all.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    che_all.setChecked(true);
                    for (int i = 0; i < adapter.getmList().size(); i++) {
                        ShoppingCar item = adapter.getmList().get(i);
                        item.setChecks(true);
                        // Both branches add price times count and append the id. For example,
                        // price "12.5" and count "2" add 25.0 to sumprice, and id 7 appends "7,".
                        // Each toggle therefore grows both values again.
                        sumprice += (Double.valueOf(item.getGoodscartPrice()) * Long.valueOf(item.getGoodscartCount()));
                        ids += (item.getId() + ",");
                    }
                    adapter.notifyDataSetChanged();
                } else {
                    che_all.setChecked(false);
                    for (int i = 0; i < adapter.getmList().size(); i++) {
                        ShoppingCar item = adapter.getmList().get(i);
                        item.setChecks(false);
                        sumprice += (Double.valueOf(item.getGoodscartPrice()) * Long.valueOf(item.getGoodscartCount()));
                        ids += (item.getId() + ",");
                    }
                    adapter.notifyDataSetChanged();
                }
            }
        });
        super.initWidget(root);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_save: {
                // Totals every item the adapter holds, not only the checked ones. With items
                // priced 10 × 2 and 5 × 1, this gives GoodsPrices 25.0, GoodsPrice "25.0" and
                // mNumber 3. A price or count that is not numeric makes valueOf throw
                // NumberFormatException.
                ShoppingCarReturn = new ArrayList<>();
                GoodsPrices = 0;
                mNumber = 0;
                for (int i = 0; i < adapter.getList().size(); i++) {
                    ShoppingCar item = adapter.getList().get(i);
                    ShoppingCarReturn.add(item);
                    GoodsPrices += Double.valueOf(item.getGoodscartPrice()) * Long.valueOf(item.getGoodscartCount());
                    mNumber += Long.valueOf(item.getGoodscartCount());
                }
                GoodsPrice = String.valueOf(GoodsPrices);
                Bundle bundle = new Bundle();
                bundle.putString("id", id);
                bundle.putString("orderId", orderId);
                // The list is wrapped as the only element of another list, which is the same shape
                // that initBundle unpacks with list.get(0).
                ArrayList list = new ArrayList();
                list.add(ShoppingCarReturn);
                bundle.putParcelableArrayList("list",list);
                bundle.putString("type", "1");
                bundle.putString("GoodsPrice", GoodsPrice);
                bundle.putLong("mNumber", mNumber);
                // Request code 3 is the code that onActivityResult checks for.
                UIHelper.showSimpleBackForResult(this, 3, SimpleBackPage.GOODS_REFUND_DETAIL, bundle);
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_goods_refund_car;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any return from request 3, whatever its resultCode or data, ends the host activity with
        // result 1 and catalog "4".
        if (requestCode==3) {
            Intent intent = new Intent();
            intent.putExtra("catalog", "4");
            getActivity().setResult(1, intent);
            getActivity().finish();
        }
    }
}
