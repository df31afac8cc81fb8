/*
 * Runs a fixed start-up sequence for its subclasses in onCreateView. It inflates the layout from
 * getLayoutId, binds the ButterKnife fields, then calls the empty hooks initBundle, initWidget and
 * initData in that order, so by initData both the bound views and the argument values are ready.
 * It also forwards wait dialog calls to the hosting activity.
 */
package com.ralteno.wukongcar.fragment.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ralteno.wukongcar.base.BaseActivity;

import java.io.Serializable;

import butterknife.ButterKnife;

/**
 * 页面基类：读参数，绑定控件，初始化控件与数据
 */
public abstract class BaseFragment extends Fragment {

    protected abstract int getLayoutId();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(getLayoutId(), container, false);
        ButterKnife.bind(this, root);
        // getArguments() may be null here, so overrides of initBundle must handle a null bundle.
        initBundle(getArguments());
        initWidget(root);
        initData();
        return root;
    }

    protected void initBundle(Bundle bundle) {
    }

    protected void initWidget(View root) {
    }

    protected void initData() {
    }

    protected Serializable getBundleSerializable(String key) {
        // Returns null when the fragment has no arguments or the key is absent.
        return getArguments() == null ? null : getArguments().getSerializable(key);
    }

    protected void showWaitDialog() {
        // Does nothing when the host is not a BaseActivity or the fragment is detached, because
        // getActivity() is then null.
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).showWaitDialog();
        }
    }

    protected void hideWaitDialog() {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).hideWaitDialog();
        }
    }
}
