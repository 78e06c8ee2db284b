package com.zentanex.social.yehi.textpic;

import android.content.Context;

/** Screen sizes for layouts scaled to the screen width. */
public class ScreenUtil {
    public static int getScreenWidthPix(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
