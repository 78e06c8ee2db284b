package com.lzy.okgo.utils;

import android.os.Handler;
import android.os.Looper;

/** Stand-in for OkGo's HttpUtils. */
public class HttpUtils {
    public static void runOnUiThread(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
