package com.umeng.analytics;

import android.content.Context;

/** Stand-in for Umeng's analytics agent: an outside statistics service, which can't be had here; it records nothing. */
public class MobclickAgent {
    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }
}
