/*
 * Keeps one process-wide list of activities that callers add and remove. currentActivity reads the
 * last one added that is still listed.
 */
package com.zentanex.social.yehi.common.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/** The app's open screens, the newest last. */
public class AppManager {
    private static final AppManager instance = new AppManager();
    private final List<Activity> activities = new ArrayList<>();

    public static AppManager getAppManager() {
        return instance;
    }

    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    public void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    public Activity currentActivity() {
        // Returns null when the list is empty, for example before any add or after every activity
        // was removed.
        return activities.isEmpty() ? null : activities.get(activities.size() - 1);
    }
}
