/*
 * Starts the app's screens. Most pages open in SimpleBackActivity, which gets a page number and an
 * optional argument bundle from the intent extras. Pages start either plainly from a context or
 * from a fragment for a result. Login has its own activity.
 */
package com.ralteno.wukongcar.util;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.ralteno.wukongcar.bean.SimpleBackPage;
import com.ralteno.wukongcar.ui.LoginActivity;
import com.ralteno.wukongcar.ui.SimpleBackActivity;

/**
 * 界面跳转
 */
public class UIHelper {

    public static void showSimpleBack(Context context, SimpleBackPage page) {
        showSimpleBack(context, page, null);
    }

    public static void showSimpleBack(Context context, SimpleBackPage page, Bundle args) {
        context.startActivity(simpleBackIntent(context, page, args));
    }

    public static void showSimpleBackForResult(Fragment fragment, int requestCode, SimpleBackPage page) {
        showSimpleBackForResult(fragment, requestCode, page, null);
    }

    public static void showSimpleBackForResult(Fragment fragment, int requestCode, SimpleBackPage page, Bundle args) {
        // The fragment's activity is the intent's context, but the fragment starts it, so the
        // result comes back to the fragment's onActivityResult. The fragment must be attached, or
        // getActivity() returns null.
        fragment.startActivityForResult(simpleBackIntent(fragment.getActivity(), page, args), requestCode);
    }

    private static Intent simpleBackIntent(Context context, SimpleBackPage page, Bundle args) {
        Intent intent = new Intent(context, SimpleBackActivity.class);
        // The page is sent as its int value, so the receiver reads an int, with args possibly
        // null.
        intent.putExtra(SimpleBackActivity.BUNDLE_KEY_PAGE, page.getValue());
        intent.putExtra(SimpleBackActivity.BUNDLE_KEY_ARGS, args);
        return intent;
    }

    public static void showLoginActivity(Context context) {
        context.startActivity(new Intent(context, LoginActivity.class));
    }

    /** 设置页在本项目中没有代码，打开时留在原处 */
    public static void showSetting(Context context) {
    }
}
