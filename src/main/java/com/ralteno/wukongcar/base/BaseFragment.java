/*
 * Fragment base with empty initView, initData and onClick hooks for subclasses. Wait-dialog calls
 * go to the host only when it is a BaseActivity and are ignored otherwise.
 */
package com.ralteno.wukongcar.base;

import android.support.v4.app.Fragment;
import android.view.View;

/**
 * Fragment 基类：初始化控件与数据，并处理点击
 */
public class BaseFragment extends Fragment implements View.OnClickListener {

    public void initView(View view) {
    }

    public void initData() {
    }

    @Override
    public void onClick(View v) {
    }

    public void showWaitDialog() {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).showWaitDialog();
        }
    }

    public void hideWaitDialog() {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).hideWaitDialog();
        }
    }
}
