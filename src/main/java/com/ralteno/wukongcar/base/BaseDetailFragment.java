/*
 * Base for pages that load one detail item. onCreateView inflates and binds the layout, reads the
 * "id" argument, and runs initView, initData and then requestDetail. When offline, an object
 * cached under getCacheKey() is shown. Otherwise the subclass's sendRequestDataForNet runs, and
 * replies handled by mDetailHandler are parsed with getType(). A good result is cached and passed
 * to executeOnLoadDataSuccess; a bad reply or a failed request goes to executeOnLoadDataError.
 */
package com.ralteno.wukongcar.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.TextHttpResponseHandler;
import com.ralteno.wukongcar.AppContext;
import com.ralteno.wukongcar.bean.base.ResultBean;
import com.ralteno.wukongcar.cache.CacheManager;
import com.ralteno.wukongcar.util.TDevice;

import java.io.Serializable;
import java.lang.reflect.Type;

import butterknife.ButterKnife;
import cz.msebera.android.httpclient.Header;

/**
 * 详情页基类：按 getType() 加载一条详情，离线时读缓存
 */
public abstract class BaseDetailFragment<T extends Serializable> extends BaseFragment {

    protected long mId;
    /** 参数 "id" 给出的详情 id */
    protected long mDetailId;
    /**
     * Last loaded detail, set by executeOnLoadDataSuccess; it stays null until a load succeeds.
     */
    protected T mDetail;

    protected AsyncHttpResponseHandler mDetailHandler = new TextHttpResponseHandler() {
        @Override
        public void onSuccess(int statusCode, Header[] headers, String responseString) {
            ResultBean<T> resultBean = null;
            try {
                // getType() must describe ResultBean<T>, or the result will not match T. Malformed
                // JSON is caught here and leaves resultBean null, which leads to the error branch.
                resultBean = AppContext.createGson().fromJson(responseString, getType());
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Only code 1 with a non-null result counts as loaded. It is cached before it is
            // shown, so a later offline open can read it back.
            if (resultBean != null && resultBean.isSuccess() && resultBean.getResult() != null) {
                saveCache(resultBean.getResult());
                executeOnLoadDataSuccess(resultBean.getResult());
            } else {
                executeOnLoadDataError();
            }
        }

        @Override
        public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
            // A network or HTTP failure takes the same path as a bad reply; the cache is not read
            // on this path.
            executeOnLoadDataError();
        }
    };

    protected abstract int getLayoutId();

    protected abstract String getCacheKey();

    protected abstract void sendRequestDataForNet();

    protected abstract Type getType();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(getLayoutId(), container, false);
        ButterKnife.bind(this, root);
        if (getArguments() != null) {
            // Without the argument, mDetailId keeps 0.
            mDetailId = getArguments().getLong("id", 0);
        }
        initView(root);
        initData();
        // Runs last, because an offline cache hit delivers the result at once, before onCreateView
        // returns. The bound views and any state from initData must already exist.
        requestDetail();
        return root;
    }

    /** 有网络时请求详情，否则显示缓存（子类的 initData 可以为空） */
    @SuppressWarnings("unchecked")
    private void requestDetail() {
        // Online, this is always null, so the network is used. Offline, a missing cache also falls
        // through to a network request.
        T cached = TDevice.hasInternet() ? null : (T) CacheManager.readObject(getActivity(), getCacheKey());
        if (cached != null) {
            executeOnLoadDataSuccess(cached);
        } else {
            sendRequestDataForNet();
        }
    }

    /** 子类先调用本方法：记下加载的详情 */
    protected void executeOnLoadDataSuccess(T detail) {
        mDetail = detail;
    }

    protected void executeOnLoadDataError() {
        AppContext.showToast("加载失败");
    }

    /**
     * Overwrites whatever was stored under the same key.
     */
    protected void saveCache(T detail) {
        CacheManager.saveObject(getActivity(), detail, getCacheKey());
    }

    protected Context getApplication() {
        return AppContext.getInstance();
    }
}
