/*
 * Lists service orders page by page for the role held in mOperateRole, which onCreate settles
 * before the list widgets and adapter are built. Because of that order, the requests, the rows and
 * the detail page all see the same role. requestData asks MonkeyApi for the next page, and getType
 * tells the parent class how to parse the paged reply. A row tap opens the order detail page for a
 * result, and onActivityResult reloads the list when that page answers with data.
 */
package com.ralteno.wukongcar.fragment.order;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.google.gson.reflect.TypeToken;
import com.ralteno.wukongcar.AppContext;
import com.ralteno.wukongcar.adapter.base.BaseListAdapter;
import com.ralteno.wukongcar.adapter.general.ServiceOrdersListAdapter;
import com.ralteno.wukongcar.api.remote.MonkeyApi;
import com.ralteno.wukongcar.bean.SimpleBackPage;
import com.ralteno.wukongcar.bean.base.PageBean;
import com.ralteno.wukongcar.bean.base.ResultBean;
import com.ralteno.wukongcar.bean.user.ServicesOrder;
import com.ralteno.wukongcar.fragment.general.GeneralListFragment;
import com.ralteno.wukongcar.util.UIHelper;

import java.lang.reflect.Type;

/**
 * 服务订单列表：参数 operateRole 为 "1" 时是我买的服务，否则是我的门店的订单；
 * 支付完成后打开（只带 mCatalog）时按用户自己的角色。点一行打开订单详情。
 */
public class ServiceOrderListFragment extends GeneralListFragment<ServicesOrder> {
    /** 详情页和评价页都用这个请求码交回改过的订单状态 */
    public static final int REQUEST_UPDATE_ORDER = 151;

    private String mOperateRole;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing bundle and a missing key both leave null here, so both cases fall through to
        // the user's own role on the next line.
        mOperateRole = mBundle == null ? null : mBundle.getString("operateRole");
        if (mOperateRole == null) {
            mOperateRole = AppContext.getInstance().getUserRole();
        }
    }

    @Override
    protected void initWidget(View root) {
        super.initWidget(root);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Bundle b = new Bundle();
                // The detail page gets the order id and this list's role, so it shows the order
                // from the same side as the list.
                b.putLong("id", mAdapter.getItem(position).getId());
                b.putString("operateRole", mOperateRole);
                UIHelper.showSimpleBackForResult(ServiceOrderListFragment.this, REQUEST_UPDATE_ORDER, SimpleBackPage.SERVICE_ORDER_DETAIL, b);
            }
        });
    }

    @Override
    protected BaseListAdapter<ServicesOrder> getListAdapter() {
        // The adapter gets the same role, so rows are drawn for the side this list shows.
        return new ServiceOrdersListAdapter(this, this, mOperateRole);
    }

    @Override
    protected Type getType() {
        return new TypeToken<ResultBean<PageBean<ServicesOrder>>>() {
        }.getType();
    }

    @Override
    protected void requestData() {
        super.requestData();
        // With nothing loaded yet, mBean is null and page 1 is requested; otherwise the page after
        // mBean's page number is requested, e.g. 3 after page 2.
        MonkeyApi.getServiceOrderList(mOperateRole, mBean == null ? 1 : mBean.getPageNum() + 1, mHandler);
    }

    /** 详情页或评价页改了订单状态：重新加载，行显示服务器上的新状态 */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result that carries no Intent leaves the list as it is; only an answer with data
        // triggers the reload.
        if (requestCode == REQUEST_UPDATE_ORDER && data != null) {
            onRefreshing();
        }
    }
}
