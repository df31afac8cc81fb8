/*
 * Sets the activity_main layout and places TechMyInformationFragment in R.id.container under its
 * TAG.
 */
package com.ralteno.wukongcar.ui;

import android.os.Bundle;

import com.ralteno.wukongcar.R;
import com.ralteno.wukongcar.base.BaseActivity;
import com.ralteno.wukongcar.fragment.TechMyInformationFragment;

/**
 * 启动页：承载"我的"页面
 */
public class MainActivity extends BaseActivity {

    /** 未读通知，"我的"页面读取 */
    public static Object mNotice;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // After recreation the fragment manager restores the fragment itself, so adding it again
        // here would stack a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.container, new TechMyInformationFragment(), TechMyInformationFragment.TAG).commit();
        }
    }
}
