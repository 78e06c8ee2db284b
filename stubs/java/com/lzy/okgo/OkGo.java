package com.lzy.okgo;

import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;

import okhttp3.OkHttpClient;

/** Stand-in for OkGo 3.x (com.lzy.net:okgo, not served): requests run on OkHttp, callbacks on the main thread. */
public class OkGo {
    public static final OkHttpClient client = new OkHttpClient();

    public static <T> PostRequest<T> post(String url) {
        return new PostRequest<>(url);
    }

    public static <T> GetRequest<T> get(String url) {
        return new GetRequest<>(url);
    }
}
