package io.rong.imkit.utils;

import android.content.Context;
import android.text.format.DateUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** Stand-in for IMKit's date labels: the time for today's messages, "昨天" for yesterday's, else the date. */
public class RongDateUtils {
    public static String getConversationListFormatDate(long time, Context context) {
        if (DateUtils.isToday(time)) return new SimpleDateFormat("HH:mm", Locale.CHINA).format(new Date(time));
        if (DateUtils.isToday(time + DateUtils.DAY_IN_MILLIS)) return "昨天";
        return new SimpleDateFormat("yyyy/M/d", Locale.CHINA).format(new Date(time));
    }
}
