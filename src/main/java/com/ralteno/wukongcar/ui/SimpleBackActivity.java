/*
 * Generic host screen: the Intent carries a SimpleBackPage value and an optional argument Bundle.
 * onCreate maps the value to a page, titles the action bar from it, and instantiates the page's
 * fragment class with those arguments.
 */
package com.ralteno.wukongcar.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.ralteno.wukongcar.R;
import com.ralteno.wukongcar.base.BaseActivity;
import com.ralteno.wukongcar.bean.SimpleBackPage;

/**
 * 承载 SimpleBackPage 页面的 Activity
 */
public class SimpleBackActivity extends BaseActivity {
    public static final String BUNDLE_KEY_PAGE = "BUNDLE_KEY_PAGE";
    public static final String BUNDLE_KEY_ARGS = "BUNDLE_KEY_ARGS";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_simple_back);
        // A missing page extra reads as 0.
        SimpleBackPage page = SimpleBackPage.getPageByValue(getIntent().getIntExtra(BUNDLE_KEY_PAGE, 0));
        // An unknown value, or a page without a fragment class, closes the activity at once
        // instead of showing an empty container.
        if (page == null || page.getClz() == null) {
            finish();
            return;
        }
        setActionBarTitle(page.getTitle());
        // The fragment is only created on first creation; after recreation the fragment manager
        // restores it with its arguments.
        if (savedInstanceState == null) {
            Fragment fragment = Fragment.instantiate(this, page.getClz().getName(), getIntent().getBundleExtra(BUNDLE_KEY_ARGS));
            getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commit();
        }
    }
}
