package com.zentanex.social.yehi.utils;

/** Guards a control against a second tap within a second. */
public class ButtonUtils {
    private static int lastId;
    private static long lastTime;

    public static boolean isFastDoubleClick(int viewId) {
        long now = System.currentTimeMillis();
        boolean fast = viewId == lastId && now - lastTime < 1000;
        lastId = viewId;
        lastTime = now;
        return fast;
    }
}
