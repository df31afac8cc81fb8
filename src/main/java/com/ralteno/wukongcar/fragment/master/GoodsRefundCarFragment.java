/*
 * Lists the goods of one order for a refund, with a select-all box kept in step with per-item
 * checks, and passes the goods on to a refund detail page. Arguments give the order id, an id, the
 * store name, a type and the goods list; type "2" hides the save row, rl_qua_bef_aft_box and the
 * select-all box. The adapter reports item check changes through noticeCheck, which sets the box,
 * while toggling the box sets every item; mNoticing stops the first from triggering the second.
 * Save opens the detail page for result with the goods and their totals, and an OK reply closes
 * this activity with catalog "4".
 */
package com.ralteno.wukongcar.fragment.master;

import android.app.Activity;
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
import com.ralteno.wukongcar.adapter.base.GoodsRefundCarBaseListAdapter;
import com.ralteno.wukongcar.adapter.general.GoodsRefundCarListAdapter;
import com.ralteno.wukongcar.bean.SimpleBackPage;
import com.ralteno.wukongcar.bean.user.ShoppingCar;
import com.ralteno.wukongcar.fragment.base.BaseFragment;
import com.ralteno.wukongcar.util.UIHelper;

import java.util.ArrayList;
import java.util.List;

public class GoodsRefundCarFragment extends BaseFragment implements View.OnClickListener {

    @Bind(R.id.cb4)
    CheckBox che_all;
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

    /**
     * Static, so values written here outlive this fragment and are shared by every instance and by
     * any code reading them through the class.
     */
    public static String topType = "";
    public static String middleType = "";
    public static String belowType = "";
    public static int DESTROY = 1;

    List<ShoppingCar> ShoppingCarList;
    GoodsRefundCarListAdapter adapter;
    private String ids = "";
    private double sumprice;
    private ConnectivityManager connectivityManager;
    private double sumPrice = 0;
    private String status;
    private String storeName;
    private String orderId;
    private String Id;
    List<ShoppingCar> ShoppingCarReturn = new ArrayList<>();
    private double GoodsPrices;
    private long mNumber;
    private String GoodsPrice;
    protected BaseListAdapter.Callback mCallback;
    /** True while noticeCheck sets select-all to match the items: that changes no item. */
    private boolean mNoticing;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initBundle(Bundle bundle) {
        Bundle b = getArguments();
        orderId = b.getString("orderId");
        // Kept only to be passed on to the detail page under the same "id" key.
        Id = b.getString("id");
        storeName = b.getString("storeName");
        status = b.getString("type");
        ArrayList list = b.getParcelableArrayList("list");
        if (list != null && list.size() > 0) {
            ShoppingCarList = (List<ShoppingCar>) list.get(0);
        }
        super.initBundle(bundle);
    }

    @Override
    protected void initWidget(View root) {
        btn_save.setOnClickListener(this);
        store_name.setText(storeName);
        // type is read without a null check, so the arguments must include it; with "2" the list
        // is shown without the controls for picking and saving.
        if (status.equals("2")) {
            rl_qua_bef_aft_box.setVisibility(View.GONE);
            ll_btn_save.setVisibility(View.GONE);
            che_all.setVisibility(View.GONE);
        }
        adapter = new GoodsRefundCarListAdapter(ShoppingCarList, getContext(), this, listView);
        listView.setAdapter(adapter);
        // keep the select-all box in step with the individual item checks
        adapter.setCheckedOnCheckListener(new GoodsRefundCarBaseListAdapter.checkedOnCheckListener() {
            @Override
            public void noticeCheck(boolean isChecked) {
                // Counts items in each state so the box can tell all-checked from all-unchecked
                // from a mix.
                int checkedCount = 0;
                int uncheckedCount = 0;
                boolean checkAll = false;
                for (ShoppingCar shoppingCar : ShoppingCarList) {
                    if (shoppingCar.getChecks().equals(true)) {
                        checkedCount++;
                    }
                    if (shoppingCar.getChecks().equals(false)) {
                        uncheckedCount++;
                    }
                }
                // All checked sets the box; all unchecked or a mix clears it, since checkAll
                // starts false. With three items of which two are checked, neither branch runs and
                // the box is cleared; with an empty list, 0 equals 0 and the box is set.
                if (ShoppingCarList.size() == checkedCount) {
                    checkAll = true;
                    // These flags are this fragment's own static fields.
                    middleType = "middle";
                } else if (ShoppingCarList.size() == uncheckedCount) {
                    checkAll = false;
                    belowType = "below";
                }
                // Without the flag, clearing the box in the mixed case would reach
                // onCheckedChanged and uncheck every item.
                mNoticing = true;
                che_all.setChecked(checkAll);
                mNoticing = false;
            }
        });
        che_all.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (mNoticing) {
                    return;
                }
                if (isChecked) {
                    // The box already holds this state, so CompoundButton fires no second
                    // callback.
                    che_all.setChecked(true);
                    for (int i = 0; i < adapter.getmList().size(); i++) {
                        ShoppingCar car = adapter.getmList().get(i);
                        car.setChecks(true);
                        sumprice += Double.valueOf(car.getGoodscartPrice()) * Long.valueOf(car.getGoodscartCount());
                        ids = ids + car.getId() + ",";
                    }
                    // Redraws the rows so each item's checkbox shows its new state.
                    adapter.notifyDataSetChanged();
                } else {
                    che_all.setChecked(false);
                    for (int i = 0; i < adapter.getmList().size(); i++) {
                        ShoppingCar car = adapter.getmList().get(i);
                        car.setChecks(false);
                        sumprice += Double.valueOf(car.getGoodscartPrice()) * Long.valueOf(car.getGoodscartCount());
                        ids = ids + car.getId() + ",";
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
            case R.id.btn_save:
                // A new list on each click keeps repeated saves from sending items twice.
                ShoppingCarReturn = new ArrayList<>();
                GoodsPrices = 0;
                mNumber = 0;
                // Every item of adapter.getList() is taken, checked or not. Items priced "12.5"
                // with count "2" and "3" with count "1" give GoodsPrices 28.0, mNumber 3 and
                // GoodsPrice "28.0"; counts go through Long.valueOf, so they must be whole-number
                // strings.
                for (int i = 0; i < adapter.getList().size(); i++) {
                    ShoppingCar car = adapter.getList().get(i);
                    ShoppingCarReturn.add(car);
                    GoodsPrices += Double.valueOf(car.getGoodscartPrice()) * Long.valueOf(car.getGoodscartCount());
                    mNumber += Long.valueOf(car.getGoodscartCount());
                }
                GoodsPrice = String.valueOf(GoodsPrices);
                Bundle bundle = new Bundle();
                bundle.putString("id", Id);
                bundle.putString("orderId", orderId);
                ArrayList list = new ArrayList();
                // Wrapped as the first element of a parcelable list, the same shape initBundle
                // unpacks.
                list.add(ShoppingCarReturn);
                bundle.putParcelableArrayList("list", list);
                bundle.putString("type", "1");
                bundle.putString("GoodsPrice", GoodsPrice);
                bundle.putLong("mNumber", mNumber);
                // Request code 3 must match the check in onActivityResult.
                UIHelper.showSimpleBackForResult(this, 3, SimpleBackPage.GOODS_REFUND_DETAIL, bundle);
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_goods_refund_car;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK reply to request 3 closes this page; the caller receives RESULT_OK with
        // catalog "4", and any other reply leaves the list open.
        if (requestCode == 3 && resultCode == Activity.RESULT_OK) {
            Intent i = new Intent();
            i.putExtra("catalog","4");
            getActivity().setResult(Activity.RESULT_OK, i);
            getActivity().finish();
        }
    }
}
