/*
 * Builds alert dialog builders for a list choice and for an OK/Cancel confirmation. Callers get a
 * builder, not a shown dialog, so they must call show() themselves.
 */
package com.ralteno.wukongcar.util;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

/**
 * 对话框
 */
public class DialogHelp {

    public static AlertDialog.Builder getSelectDialog(Context context, String title, String[] items, DialogInterface.OnClickListener onClickListener) {
        return new AlertDialog.Builder(context).setTitle(title).setItems(items, onClickListener);
    }

    public static AlertDialog.Builder getConfirmDialog(Context context, String message, DialogInterface.OnClickListener onOkClickListener) {
        // The cancel button has no listener, so it only dismisses the dialog.
        return new AlertDialog.Builder(context).setMessage(message)
                .setPositiveButton("确定", onOkClickListener).setNegativeButton("取消", null);
    }

    public static AlertDialog.Builder getConfirmDialog(Context context, String title, String message, DialogInterface.OnClickListener onOkClickListener) {
        // Builds the untitled confirmation first and then adds the title, so both versions share
        // the same buttons.
        return getConfirmDialog(context, message, onOkClickListener).setTitle(title);
    }
}
