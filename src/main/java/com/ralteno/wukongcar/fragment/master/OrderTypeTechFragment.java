/*
 * Shows a menu of order-list entries whose available rows depend on the current user role, and
 * opens the matching order page when a row is tapped. initWidget decides, per role, which rows get
 * this fragment as their click listener and which rows are hidden. onClick then maps the tapped
 * row's ID to a page and, for service orders, to the operateRole argument.
 */
package com.ralteno.wukongcar.fragment.master;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Bind;

import com.ralteno.wukongcar.AppContext;
import com.ralteno.wukongcar.R;
import com.ralteno.wukongcar.bean.SimpleBackPage;
import com.ralteno.wukongcar.fragment.base.BaseFragment;
import com.ralteno.wukongcar.util.UIHelper;

public class OrderTypeTechFragment extends BaseFragment implements View.OnClickListener {

    @Bind(R.id.rl_user_addr)
    RelativeLayout goodsOrders;

    @Bind(R.id.layout2)
    RelativeLayout serviceOrders;

    @Bind(R.id.rl_item_balance)
    RelativeLayout storeFieldOrders;

    @Bind(R.id.rl_tech_addr)
    RelativeLayout ownerServiceOrders;

    @Bind(R.id.rl_tech_balance)
    RelativeLayout techFieldOrders;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_order_tech_type;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this call the host does not call onCreateOptionsMenu, which is where the search
        // icon is shown.
        setHasOptionsMenu(true);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initWidget(View root) {
        // Role 3 enables every row but techFieldOrders, which it hides. Role 2 enables goodsOrders,
        // serviceOrders and techFieldOrders and hides storeFieldOrders and ownerServiceOrders. Any
        // other role gets no listeners, so all rows stay visible but do nothing.
        if (AppContext.getInstance().getCurrentRole() == 3) {
            goodsOrders.setOnClickListener(this);
            serviceOrders.setOnClickListener(this);
            storeFieldOrders.setOnClickListener(this);
            ownerServiceOrders.setOnClickListener(this);
            techFieldOrders.setVisibility(View.GONE);
        } else if (AppContext.getInstance().getCurrentRole() == 2) {
            serviceOrders.setOnClickListener(this);
            goodsOrders.setOnClickListener(this);
            techFieldOrders.setOnClickListener(this);
            storeFieldOrders.setVisibility(View.GONE);
            ownerServiceOrders.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        // The cases go by view ID, so they must match the IDs that the binder uses.
        // rl_item_balance and rl_tech_balance both open FIELD_ORDER, and rl_user_addr opens
        // GOODS_ORDER.
        switch (v.getId()) {
            case R.id.rl_item_balance:
                UIHelper.showSimpleBack(getActivity(), SimpleBackPage.FIELD_ORDER);
                break;
            case R.id.rl_user_addr:
                UIHelper.showSimpleBack(getActivity(), SimpleBackPage.GOODS_ORDER);
                break;
            // Both service-order rows open SERVICE_ORDER and differ only in operateRole. This row
            // passes the user's own role from AppContext, while the rl_tech_addr row always passes
            // "1".
            case R.id.layout2:
                Bundle b = new Bundle();
                b.putString("operateRole", AppContext.getInstance().getUserRole());
                UIHelper.showSimpleBack(getActivity(), SimpleBackPage.SERVICE_ORDER, b);
                break;
            case R.id.rl_tech_addr:
                Bundle bundle = new Bundle();
                bundle.putString("operateRole","1");
                UIHelper.showSimpleBack(getActivity(), SimpleBackPage.SERVICE_ORDER,bundle);
                break;
            case R.id.rl_tech_balance:
                UIHelper.showSimpleBack(getActivity(), SimpleBackPage.FIELD_ORDER);
                break;
            default:
                break;
        }

    }

    /**
     * Inflates no menu. It only reveals the iv_search view found in the activity's layout, and
     * skips that step when the activity has no such view.
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        ImageView iv_search = (ImageView) getActivity().findViewById(R.id.iv_search);
        if (iv_search != null) {
            iv_search.setVisibility(View.VISIBLE);
        }
    }
}
