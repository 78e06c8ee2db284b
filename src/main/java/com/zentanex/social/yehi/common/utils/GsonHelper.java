/*
 * Holds one shared Gson instance that callers, such as the launcher's banner parsing, use for
 * server JSON.
 */
package com.zentanex.social.yehi.common.utils;

import com.google.gson.Gson;

public class GsonHelper {
    public static Gson gson = new Gson();
}
