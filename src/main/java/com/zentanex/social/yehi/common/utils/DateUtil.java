package com.zentanex.social.yehi.common.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class DateUtil {
    /** "yyyy-MM-dd HH:mm:ss" (the server's time format) to milliseconds; 0 if unreadable. */
    public static long dateToTimeStamp2(String date) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(date).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }
}
