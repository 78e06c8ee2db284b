package com.qiniu.android.storage;

import android.os.Handler;
import android.os.Looper;

import com.qiniu.android.http.ResponseInfo;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the Qiniu SDK's uploader: a form upload ({@code token}, {@code key}, {@code file}) to the
 * zone's host over OkHttp; the server's JSON answer and the result reach the handler on the main thread.
 */
public final class UploadManager {
    private final Configuration config;

    public UploadManager(Configuration config) {
        this.config = config;
    }

    /**
     * The options argument is ignored; Qiniu's UploadOptions carry progress, cancellation, extra
     * params and MIME type.
     */
    public void put(File file, String key, String token, UpCompletionHandler handler, Object options) {
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(config.connectTimeout, TimeUnit.SECONDS)
                .readTimeout(config.responseTimeout, TimeUnit.SECONDS)
                .build();
        RequestBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("token", token)
                .addFormDataPart("key", key)
                .addFormDataPart("file", file.getName(), RequestBody.create(file, null))
                .build();
        Handler main = new Handler(Looper.getMainLooper());
        // One attempt only; the Qiniu SDK retries failed uploads, possibly on a backup host.
        client.newCall(new Request.Builder().url(config.zone.upHost()).post(body).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                main.post(() -> handler.complete(key, new ResponseInfo(-1, e.toString()), null));
            }

            @Override
            public void onResponse(Call call, Response r) throws IOException {
                String text = r.body().string();
                JSONObject json = null;
                String error = null;
                try {
                    json = new JSONObject(text);
                    error = json.optString("error", null);
                } catch (JSONException e) {
                    error = text;
                }
                ResponseInfo info = new ResponseInfo(r.code(), error);
                JSONObject answer = json;
                main.post(() -> handler.complete(key, info, answer));
            }
        });
    }
}
