/*
 * Toasts use the application context, so callers need no Activity. A static field tracks at most
 * one loading dialog, and showing a new one first dismisses the old.
 */
package com.zentanex.social.yehi.common.utils;

import android.app.Dialog;
import android.content.Context;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.zentanex.social.yehi.common.AppContext;

/** Toasts and the one loading dialog. */
public class UIhelper {
    private static Dialog loading;

    public static void ToastMessage(String msg) {
        Toast.makeText(AppContext.applicationContext, msg, Toast.LENGTH_SHORT).show();
    }

    public static void showLoadingDialog(Context context) {
        // Dismisses any earlier dialog first, so the static field never loses track of one that is
        // still showing.
        stopLoadingDialog();
        loading = new Dialog(context);
        loading.setContentView(new ProgressBar(context));
        loading.setCancelable(false);
        loading.show();
    }

    public static void stopLoadingDialog() {
        if (loading != null && loading.isShowing()) loading.dismiss();
        loading = null;
    }
}
