/*
 * Opens the phone dialer with the number filled in; ACTION_DIAL does not place the call.
 */
package com.ralteno.wukongcar.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * 拨打联系电话
 */
public class ShowContactTell {

    public static void showContact(Context context, String phone) {
        context.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
    }
}
