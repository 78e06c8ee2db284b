package com.lzy.okgo.request.base;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;

/** Stand-in for OkGo's base request: collects params, runs the call on OkHttp and answers on the main thread. */
public abstract class Request<T, R extends Request> {
    protected final String url;
    protected final HttpParams params = new HttpParams();

    protected Request(String url) {
        this.url = url;
    }

    protected abstract okhttp3.Request build();

    @SuppressWarnings("unchecked")
    public R params(HttpParams params) {
        this.params.put(params);
        return (R) this;
    }

    @SuppressWarnings("unchecked")
    public void execute(StringCallback callback) {
        Handler main = new Handler(Looper.getMainLooper());
        main.post(() -> callback.onStart((Request<String, ? extends Request>) this));
        OkGo.client.newCall(build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                main.post(() -> {
                    // This error response carries no exception or status code, unlike OkGo's,
                    // which holds both.
                    callback.onError(Response.error());
                    callback.onFinish();
                });
            }

            @Override
            public void onResponse(Call call, okhttp3.Response r) throws IOException {
                String body = r.body().string();
                boolean ok = r.isSuccessful();
                main.post(() -> {
                    if (ok) callback.onSuccess(Response.success(body));
                    else callback.onError(Response.error());
                    callback.onFinish();
                });
            }
        });
    }
}
