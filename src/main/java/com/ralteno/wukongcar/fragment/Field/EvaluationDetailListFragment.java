/*
 * Shows a paged list of evaluations for one goods and store pair, filtered by a row of six rating
 * tabs. Setup reads the ids and the starting tab from the bundle, then asks the server for
 * per-rating counts, and the tab grid is built from that answer or from fallback labels. Each list
 * load maps the current tab to a point filter and a cache name, then requests the next page. A tab
 * click records the tab and reloads it, from the network or, when offline, from the cache under
 * that tab's name.
 */
package com.ralteno.wukongcar.fragment.Field;

import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import butterknife.Bind;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ralteno.wukongcar.AppContext;
import com.ralteno.wukongcar.R;
import com.ralteno.wukongcar.adapter.base.BaseActionAdapter;
import com.ralteno.wukongcar.adapter.base.BaseListAdapter;
import com.ralteno.wukongcar.adapter.general.EvaluateViewListAdapter;
import com.ralteno.wukongcar.api.remote.MonkeyApi;
import com.ralteno.wukongcar.bean.base.PageBean;
import com.ralteno.wukongcar.bean.base.ResultBean;
import com.ralteno.wukongcar.bean.user.Evaluate;
import com.ralteno.wukongcar.bean.user.EvaluatePoints;
import com.ralteno.wukongcar.cache.CacheManager;
import com.ralteno.wukongcar.fragment.general.GeneralListFragment;
import com.ralteno.wukongcar.ui.empty.EmptyLayout;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class EvaluationDetailListFragment extends GeneralListFragment<Evaluate> {

    private BaseActionAdapter mBaseActionAdapter;
    /**
     * Selected tab index, 0 to 5, matching CATALOG0 to CATALOG5 and the grid position; it drives
     * the point filter and the cache name.
     */
    private int mCatalog = 0;
    private static final String CACHE_KEY_PREFIX = "evaluate_view_list_";

    /**
     * Tab indexes, mapped in getEvaluatePointByCatalog from no filter at 0 down to point 1 at 5.
     */
    public static final int CATALOG0 = 0;
    public static final int CATALOG1 = 1;
    public static final int CATALOG2 = 2;
    public static final int CATALOG3 = 3;
    public static final int CATALOG4 = 4;
    public static final int CATALOG5 = 5;

    // Selection flag per tab; 1 marks the currently selected one
    private int[] positions = new int[]{1, 0, 0, 0, 0, 0};
    public String goodsId,storeId,evaluateType,evaluatePoint;
    @Bind(R.id.gv_view_evaluations)
    GridView mGridView;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without a bundle the ids stay null and the tab stays 0; storeId comes from a long, so a
        // missing "id" yields "0".
        if(mBundle!=null){
            goodsId = mBundle.getString("goodsId");
            storeId = String.valueOf(mBundle.getLong("id"));
            evaluateType = mBundle.getString("evaluateType");
            mCatalog = mBundle.getInt("mCatalog",0);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_field_view_evaluations;
    }

    @Override
    protected void initWidget(View root) {
        super.initWidget(root);
        // The counts arrive later in mHandlerIn, which builds the tab header, so mGridView must
        // already be bound here.
        MonkeyApi.viewEvaluatePointNum(goodsId,storeId,evaluateType,mHandlerIn);
    }

    @Override
    protected void requestData() {
        super.requestData();
        // The filter and CACHE_NAME are refreshed first so that the request uses the current tab.
        getEvaluatePointByCatalog();
        // Page 1 when nothing is loaded yet, otherwise the page after mBean's; ten rows per page.
        MonkeyApi.evaluateListForView(goodsId,storeId,evaluateType,evaluatePoint, mBean == null ? 1 : mBean.getPageNum() + 1, 10,mHandler);
    }

    private void initViewHead(String[] strings) {
        // The adapter is given the positions array, so flag changes from updateAction show after
        // notifyDataSetChanged.
        mBaseActionAdapter = new BaseActionAdapter(getActivity(),strings, positions);
        mGridView.setAdapter(mBaseActionAdapter);
        int size = positions.length;
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        int screenWidth = dm.widthPixels;
        // One column per tab across the screen width less 20 px: a 1080 px screen gives (1080 -
        // 20) / 6 = 176 px each.
        int itemWidth = (screenWidth - 20) / size;
        mGridView.setColumnWidth(itemWidth);
        mGridView.setStretchMode(GridView.STRETCH_SPACING_UNIFORM);
        mGridView.setHorizontalSpacing(-1);
        mGridView.setNumColumns(size);

        mGridView.setItemChecked(mCatalog, true);
        updateAction(mCatalog);
        mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // mCatalog must change before the reload, because getEvaluatePointByCatalog reads
                // it to pick the filter and the cache name.
                mCatalog = position;
                ((EvaluateViewListAdapter) mAdapter).setActionPosition(position);
                if (!mIsRefresh) {
                    mIsRefresh = true;
                }
                updateAction(position);
                // updateAction has just set this flag, so the clicked tab reloads, even when it is
                // already selected.
                if (positions[position] == 1) {
                    requestEventDispatcher();
                }
            }
        });
    }

    @Override
    protected BaseListAdapter<Evaluate> getListAdapter() {
        return new EvaluateViewListAdapter(this);
    }

    /**
     * Loads per-rating counts for the tab labels; a failure, a code other than 1, a null result or
     * a parse error falls back to plain resource labels without counts.
     */
    protected TextHttpResponseHandler mHandlerIn = new TextHttpResponseHandler() {

        @Override
        public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
            // A page left before the counts arrive has no header to build.
            if (!isAdded()) {
                return;
            }
            String catalogLabels[] = getResources().getStringArray(R.array.technician_evaluate_item);
            initViewHead(catalogLabels);
        }

        @Override
        public void onSuccess(int i, Header[] headers, String s) {
            if (!isAdded()) {
                return;
            }
            try{
                Gson gson = AppContext.createGson();
                Type type = new TypeToken<ResultBean<EvaluatePoints>>(){}.getType();
                ResultBean<EvaluatePoints> evaluatePointsResultBean = gson.fromJson(s,type);
                // Counted labels are built only here, ordered all, then points 5 down to 1, to
                // match CATALOG0 to CATALOG5.
                if(evaluatePointsResultBean!=null&&evaluatePointsResultBean.getCode()==1&&evaluatePointsResultBean.getResult()!=null){
                    String catalogLabels[] = {
                            "全部\n("+evaluatePointsResultBean.getResult().getAll()+")",
                            "很满意\n("+evaluatePointsResultBean.getResult().getPoint5()+")",
                            "满意\n("+evaluatePointsResultBean.getResult().getPoint4()+")",
                            "一般\n("+evaluatePointsResultBean.getResult().getPoint3()+")",
                            "不满意\n("+evaluatePointsResultBean.getResult().getPoint2()+")",
                            "较差\n("+evaluatePointsResultBean.getResult().getPoint1()+")"
                    };
                    initViewHead(catalogLabels);
                }else{
                    // Called directly, so the fallback header is built even when the HTTP call
                    // itself succeeded.
                    onFailure(i,headers,s,null);
                }
            }catch (Exception e) {
               onFailure(i,headers,s,null);
                e.printStackTrace();
            }
        }
    };

    /**
     * Sets the point filter and CACHE_NAME from mCatalog and returns the filter. For tab 1,
     * goodsId "g7" and storeId "42", the filter is "5" and the name is
     * "evaluate_view_list_HighlySatisfactoryg742". An index outside 0 to 5 keeps the old filter
     * and adds no key part, and a null goodsId appears as "null".
     */
    private String getEvaluatePointByCatalog() {
        String cacheKey = "";
        switch (mCatalog) {
            case CATALOG0:
                evaluatePoint = null;
                cacheKey = "all";
                break;
            case CATALOG1:
                evaluatePoint = "5";
                cacheKey = "HighlySatisfactory";
                break;
            case CATALOG2:
                evaluatePoint = "4";
                cacheKey = "ordinary";
                break;
            case CATALOG3:
                evaluatePoint = "3";
                cacheKey = "Unsatisfactory";
                break;
            case CATALOG4:
                evaluatePoint = "2";
                cacheKey = "satisfaction";
                break;
            case CATALOG5:
                evaluatePoint = "1";
                cacheKey = "worse";
                break;
        }
        CACHE_NAME = CACHE_KEY_PREFIX + cacheKey+goodsId+storeId;
        return evaluatePoint;
    }


    @Override
    protected Type getType() {
        return new TypeToken<ResultBean<PageBean<Evaluate>>>() {
        }.getType();
    }


    @Override
    protected void setListData(ResultBean<PageBean<Evaluate>> resultBean) {
        super.setListData(resultBean);
    }

    private void requestEventDispatcher() {
        // Only a CONNECTED active network fetches from the server; no network, an unavailable one,
        // or one still connecting reads the cache instead.
        NetworkInfo networkInfo = mConnectivityManager.getActiveNetworkInfo();
        if (networkInfo == null || !networkInfo.isAvailable()) {
            requestLocalCache();
            return;
        }
        boolean conn = networkInfo.isConnectedOrConnecting();
        NetworkInfo.State state = networkInfo.getState();
        if (conn && state == NetworkInfo.State.CONNECTED) {
            requestData();
        } else {
            requestLocalCache();
        }
    }

    /**
     * Leaves exactly one flag set: position 2 gives {0,0,1,0,0,0}. mBaseActionAdapter must exist
     * first, so this runs only after initViewHead has created it.
     */
    private void updateAction(int position) {
        int len = positions.length;
        for (int i = 0; i < len; i++) {
            if (i != position) {
                positions[i] = 0;
            } else {
                positions[i] = 1;
            }
        }
        mBaseActionAdapter.notifyDataSetChanged();
    }

    private void requestLocalCache() {
        // Recomputes CACHE_NAME so that the read uses the current tab's key.
        getEvaluatePointByCatalog();
        mBean = (PageBean<Evaluate>) CacheManager.readObject(getActivity(), CACHE_NAME);
        if (mBean != null) {
            // On a hit the rows are replaced with the cached page, the error layout is hidden and
            // the list is shown with load-more enabled.
            mAdapter.clear();
            mAdapter.addItem(mBean.getItems());
            mErrorLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
            mRefreshLayout.setVisibility(View.VISIBLE);
            mRefreshLayout.setCanLoadMore();
        } else {
            // On a cache miss the previous tab's rows go, and mBean is still non-null, so the next
            // requestData asks for getPageNum() + 1, not page 1.
            mAdapter.clear();
            mBean = new PageBean<Evaluate>();
            mBean.setItems(new ArrayList<Evaluate>());
        }
    }


}
