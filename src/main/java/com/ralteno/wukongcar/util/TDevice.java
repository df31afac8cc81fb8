/*
 * Reports whether the device has an active network that is connected or still connecting, read
 * through the application context singleton.
 */
package com.ralteno.wukongcar.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.ralteno.wukongcar.AppContext;

/**
 * 设备工具
 */
public class TDevice {

    public static boolean hasInternet() {
        ConnectivityManager cm = (ConnectivityManager) AppContext.getInstance().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        // With no active network the info is null, which counts as offline.
        return info != null && info.isConnectedOrConnecting();
    }
}
