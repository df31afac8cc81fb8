/*
 * Drives a paged ListView for subclasses, which supply the adapter, the Gson type and the request.
 * Every request goes through mHandler. A parsed, successful page is passed to setListData, and
 * anything else is routed to onFailure. mIsRefresh and mBean are shared state: a refresh clears
 * mBean so the subclass asks for page 1, and the first page that arrives clears the adapter and
 * switches to appending. The widgets must exist before the first request, because both handler
 * paths touch mRefreshLayout, mAdapter and mErrorLayout.
 */
package com.ralteno.wukongcar.fragment.general;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.loopj.android.http.TextHttpResponseHandler;
import com.ralteno.wukongcar.AppContext;
import com.ralteno.wukongcar.R;
import com.ralteno.wukongcar.adapter.base.BaseListAdapter;
import com.ralteno.wukongcar.bean.base.PageBean;
import com.ralteno.wukongcar.bean.base.ResultBean;
import com.ralteno.wukongcar.cache.CacheManager;
import com.ralteno.wukongcar.ui.empty.EmptyLayout;
import com.ralteno.wukongcar.widget.SuperRefreshLayout;

import java.lang.reflect.Type;

import butterknife.ButterKnife;
import cz.msebera.android.httpclient.Header;

/**
 * 通用分页列表：下拉刷新，滑到底加载下一页，每页写入缓存
 */
public abstract class GeneralListFragment<T> extends Fragment implements BaseListAdapter.Callback,
        SuperRefreshLayout.SuperRefreshLayoutListener {

    protected Bundle mBundle;
    protected PageBean<T> mBean;
    /**
     * This is the subclass's class name, so each list writes its own cache file.
     */
    protected String CACHE_NAME = getClass().getName();
    protected BaseListAdapter<T> mAdapter;
    /**
     * Starts true, so the first load replaces the list rather than appending to it.
     */
    protected boolean mIsRefresh = true;
    protected ConnectivityManager mConnectivityManager;
    protected ListView mListView;
    protected EmptyLayout mErrorLayout;
    protected SuperRefreshLayout mRefreshLayout;

    protected TextHttpResponseHandler mHandler = new TextHttpResponseHandler() {
        @Override
        public void onSuccess(int statusCode, Header[] headers, String responseString) {
            // A parse exception leaves resultBean null, so malformed JSON takes the same failure
            // path as a server error.
            ResultBean<PageBean<T>> resultBean = null;
            try {
                resultBean = AppContext.createGson().fromJson(responseString, getType());
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (resultBean != null && resultBean.isSuccess() && resultBean.getResult() != null) {
                setListData(resultBean);
            } else {
                // Passes a null throwable, which onFailure ignores.
                onFailure(statusCode, headers, responseString, null);
            }
        }

        @Override
        public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
            mRefreshLayout.onLoadComplete();
            // The error view appears only when nothing is shown; a failed load-more keeps the rows
            // already loaded.
            if (mAdapter.getCount() == 0) {
                mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBundle = getArguments();
        // Kept for subclasses; nothing in this class reads it.
        mConnectivityManager = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(getLayoutId(), container, false);
        ButterKnife.bind(this, root);
        // initWidget must come before requestData, because the response handler needs the adapter
        // and the layouts it creates.
        initWidget(root);
        requestData();
        return root;
    }

    protected int getLayoutId() {
        return R.layout.fragment_general_list;
    }

    protected void initWidget(View root) {
        mListView = (ListView) root.findViewById(R.id.listView);
        mErrorLayout = (EmptyLayout) root.findViewById(R.id.error_layout);
        mRefreshLayout = (SuperRefreshLayout) root.findViewById(R.id.superRefreshLayout);
        mRefreshLayout.setSuperRefreshLayoutListener(this);
        mAdapter = getListAdapter();
        mListView.setAdapter(mAdapter);
        mErrorLayout.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRefreshing();
            }
        });
    }

    /** 子类先调用本方法再发请求：刷新时从第一页开始 */
    protected void requestData() {
        // If a refresh fails, mIsRefresh stays true, so the next load-more also restarts from page
        // 1 and clears the list.
        if (mIsRefresh) {
            mBean = null;
        }
    }

    protected abstract BaseListAdapter<T> getListAdapter();

    protected abstract Type getType();

    protected void setListData(ResultBean<PageBean<T>> resultBean) {
        // Clearing happens only on the first page after a refresh; later pages are appended to the
        // rows already there.
        if (mIsRefresh) {
            mAdapter.clear();
        }
        mIsRefresh = false;
        // The subclasses derive the next page number from this, e.g. getPageNum() of 2 makes the
        // next request ask for page 3.
        mBean = resultBean.getResult();
        mAdapter.addItem(mBean.getItems());
        mRefreshLayout.onLoadComplete();
        // NODATA is shown only when the adapter is still empty after adding this page.
        mErrorLayout.setErrorType(mAdapter.getCount() == 0 ? EmptyLayout.NODATA : 4);
        // 空页（已到末尾）不覆盖缓存里的那一页
        if (mBean.getItems() != null && !mBean.getItems().isEmpty()) {
            CacheManager.saveObject(getActivity(), mBean, CACHE_NAME);
            // Load-more is re-enabled only after a page that had items.
            mRefreshLayout.setCanLoadMore();
        }
    }

    @Override
    public void onRefreshing() {
        // Pulling to refresh and tapping the error layout both come here.
        mIsRefresh = true;
        requestData();
    }

    @Override
    public void onLoadMore() {
        // mIsRefresh is left as it is, so a load-more after a successful page asks for the next
        // page.
        requestData();
    }
}
