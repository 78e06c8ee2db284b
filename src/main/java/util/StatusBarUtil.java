package util;

import android.app.Activity;

import androidx.core.content.ContextCompat;

public class StatusBarUtil {
    /** Colours the status bar with the colour resource {@code colorId}. */
    public static void setStatusBarColor(Activity activity, int colorId) {
        activity.getWindow().setStatusBarColor(ContextCompat.getColor(activity, colorId));
    }
}
