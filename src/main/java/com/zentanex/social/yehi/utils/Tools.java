/*
 * Static helpers around one private SharedPreferences file, plus a blank-text check, toasts,
 * duration formatting and request signing. getSign adds the stored token and a seconds timestamp
 * to the parameters. It then hashes the first value of each URL parameter other than sign, sorted
 * by name, with the app key appended, and stores the hex digest as sign. The digest covers the
 * timestamp and every field already put, so getSign has to run after all other parameters are
 * added.
 */
package com.zentanex.social.yehi.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.Toast;

import com.lzy.okgo.model.HttpParams;
import com.zentanex.social.yehi.common.AppContext;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

public class Tools {
    /**
     * The name of the preferences file that every getter and setter here shares.
     */
    private static final String PREFS = "yehi";
    private static final String SIGN_KEY = "zentanex-yehi-2019";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /** A stored text, "" if none. */
    public static String getSharedPreferencesValues(Context context, String key) {
        return prefs(context).getString(key, "");
    }

    public static int getSharedPreferencesValues(Context context, String key, int defValue) {
        return prefs(context).getInt(key, defValue);
    }

    public static void setSharedPreferencesValues(Context context, String key, String value) {
        // apply writes to disk in the background, but reads through the same preferences see the
        // new value at once.
        prefs(context).edit().putString(key, value).apply();
    }

    public static void setSharedPreferencesValues(Context context, String key, int value) {
        prefs(context).edit().putInt(key, value).apply();
    }

    public static boolean isEmpty(String s) {
        // Text of only whitespace, such as "  ", also counts as empty.
        return s == null || s.trim().isEmpty();
    }

    public static void showTip(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    /** A span of milliseconds as hours:minutes:seconds. */
    public static String date_format(long millis) {
        long s = millis / 1000;
        // Hours do not wrap at 24: 90,061,000 ms is 90,061 s, which gives "25:01:01".
        return String.format(Locale.CHINA, "%02d:%02d:%02d", s / 3600, s / 60 % 60, s % 60);
    }

    /**
     * Signs a request for the server: adds the user's {@code token} (when logged in) and a
     * {@code timestamp}, then {@code sign}, the MD5 of the fields sorted by name as
     * {@code k=v&...} followed by {@code &key=} and the app's key.
     */
    public static void getSign(HttpParams params) {
        String token = getSharedPreferencesValues(AppContext.applicationContext, "token");
        // When logged out there is no token, so it stays out of the signed string as well.
        if (!isEmpty(token)) params.put("token", token);
        // The timestamp is in seconds, not milliseconds.
        params.put("timestamp", System.currentTimeMillis() / 1000);
        TreeMap<String, String> sorted = new TreeMap<>();
        for (Map.Entry<String, List<String>> e : params.urlParamsMap.entrySet()) {
            // Skips any earlier sign, so signing the same params again does not hash the old
            // value. The TreeMap sorts keys case-sensitively, with uppercase before lowercase.
            if (!e.getKey().equals("sign") && !e.getValue().isEmpty()) sorted.put(e.getKey(), e.getValue().get(0));
        }
        params.put("sign", sign(sorted));
    }

    private static String sign(TreeMap<String, String> fields) {
        StringBuilder b = new StringBuilder();
        // For the banner request this builds "cid=1&timestamp=T&" and then the key part; each pair
        // ends in '&' before "key=".
        for (Map.Entry<String, String> e : fields.entrySet()) b.append(e.getKey()).append('=').append(e.getValue()).append('&');
        b.append("key=").append(SIGN_KEY);
        try {
            byte[] md5 = MessageDigest.getInstance("MD5").digest(b.toString().getBytes(StandardCharsets.UTF_8));
            // Signum 1 reads the digest as positive, and %032x puts back leading zeros that would
            // otherwise drop, giving exactly 32 hex digits.
            return String.format("%032x", new BigInteger(1, md5));
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must support MD5, so this branch is not expected to run.
            throw new IllegalStateException(e);
        }
    }
}
