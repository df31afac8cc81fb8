/*
 * Pages the seller's evaluations, 10 per page, into an adapter. The adapter receives this fragment
 * both as its list callback and as its second argument. When a result comes back from another
 * activity, the list reloads from the first page, so newly saved replies appear.
 */
package com.ralteno.wukongcar.fragment.master;

import android.content.Intent;

import com.google.gson.reflect.TypeToken;
import com.ralteno.wukongcar.adapter.base.BaseListAdapter;
import com.ralteno.wukongcar.adapter.general.EvaluateManageListAdapter;
import com.ralteno.wukongcar.api.remote.MonkeyApi;
import com.ralteno.wukongcar.bean.base.PageBean;
import com.ralteno.wukongcar.bean.base.ResultBean;
import com.ralteno.wukongcar.bean.user.Evaluate;
import com.ralteno.wukongcar.fragment.general.GeneralListFragment;

import java.lang.reflect.Type;

/**
 * 评价管理：本店订单收到的评价，可以回复
 */
public class EvaluateManageListFragment extends GeneralListFragment<Evaluate> {

    @Override
    protected void requestData() {
        super.requestData();
        // The third argument fixes the page size at 10 for every page of this list.
        MonkeyApi.sellerEvaluateList(mBean == null ? 1 : mBean.getPageNum() + 1, 10, mHandler);
    }

    @Override
    protected BaseListAdapter<Evaluate> getListAdapter() {
        return new EvaluateManageListAdapter(this, this);
    }

    @Override
    protected Type getType() {
        return new TypeToken<ResultBean<PageBean<Evaluate>>>() {
        }.getType();
    }

    /** 回复页保存回复后返回 11：重新加载，行里显示回复 */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 11) {
            // onRefreshing restarts at page 1 and clears the old rows when the first page arrives;
            // any other result code leaves the list as it is.
            onRefreshing();
        }
    }
}
