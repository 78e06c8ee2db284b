package com.lzy.okgo.model;

/** Stand-in for OkGo's Response: the body on success, none on failure. */
public final class Response<T> {
    private T body;

    public static <T> Response<T> success(T body) {
        Response<T> r = new Response<>();
        r.body = body;
        return r;
    }

    public static <T> Response<T> error() {
        return new Response<>();
    }

    public T body() {
        return body;
    }
}
