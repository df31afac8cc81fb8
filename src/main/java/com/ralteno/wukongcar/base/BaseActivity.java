/*
 * Sets the support action bar title, and shows or hides a single progress dialog that is created
 * on first use and then reused; BaseFragment forwards its own wait-dialog calls here.
 */
package com.ralteno.wukongcar.base;

import android.app.ProgressDialog;
import android.support.v7.app.AppCompatActivity;

/**
 * Activity 基类：标题与等待框
 */
public class BaseActivity extends AppCompatActivity {
    private ProgressDialog mWaitDialog;

    public void setActionBarTitle(int resId) {
        // Without an action bar, for example under a theme that has none, the title call does
        // nothing.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(resId);
        }
    }

    public void showWaitDialog() {
        if (mWaitDialog == null) {
            mWaitDialog = new ProgressDialog(this);
            mWaitDialog.setMessage("加载中...");
        }
        mWaitDialog.show();
    }

    public void hideWaitDialog() {
        if (mWaitDialog != null) {
            mWaitDialog.dismiss();
        }
    }
}
