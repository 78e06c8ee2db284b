/*
 * A bound service whose binder starts downloads with OkHttp. Each download streams the body into a
 * hidden part file in the folder, renames it to the final name once complete, and reports through
 * EventBus by way of post. Progress events are sent per chunk, and only when the length is known.
 * A failed request, an unsuccessful status or any IOException while writing or renaming ends in
 * the failure event.
 */
package com.zentanex.social.yehi.service;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.Environment;
import android.os.IBinder;

import com.zentanex.social.yehi.bean.activity.DownEvent;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads files into the app's Downloads folder, subfolder "cutechat", under the name given.
 * Posts DownEvents: state 0 with the percentage done, 1 with the saved file's path, 2 on failure.
 */
public class DownloadService extends Service {
    /**
     * The same binder is returned on every bind; callers cast it to DownloadBinder to start
     * downloads.
     */
    private final DownloadBinder binder = new DownloadBinder();
    /**
     * One client is shared by all downloads from this service.
     */
    private final OkHttpClient client = new OkHttpClient();

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    /**
     * Static, so the OkHttp worker thread can call it directly; EventBus delivers the event to
     * each subscriber according to that subscriber's thread mode.
     */
    private static void post(int state, int progress, String path) {
        DownEvent event = new DownEvent();
        event.setState(state);
        event.setOnProgress(progress);
        event.setOnSuccess(path);
        EventBus.getDefault().post(event);
    }

    public class DownloadBinder extends Binder {
        public void startDownload(String url, String fileName) {
            // The folder path is worked out on the caller's thread, but the folder is only created
            // once a response succeeds.
            File dir = new File(getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "cutechat");
            // enqueue returns at once, and both callbacks run on OkHttp's worker threads, not the
            // main thread.
            client.newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    post(2, 0, null);
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    // try-with-resources closes the body on every path, including the early return
                    // for an unsuccessful status.
                    try (ResponseBody body = response.body()) {
                        if (!response.isSuccessful()) {
                            post(2, 0, null);
                            return;
                        }
                        dir.mkdirs();
                        // Written under a hidden name first, so that the list never takes a part file for the track.
                        File part = new File(dir, "." + fileName), file = new File(dir, fileName);
                        // contentLength is -1 when the server sends no length; the loop then sends
                        // no progress events, only the final one.
                        long total = body.contentLength(), done = 0;
                        try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(part)) {
                            byte[] buffer = new byte[8192];
                            // read returns -1 at the end of the stream, which ends the loop.
                            for (int n; (n = in.read(buffer)) > 0; ) {
                                out.write(buffer, 0, n);
                                done += n;
                                // Computes the percentage in long arithmetic before the cast:
                                // 3,000,000 of 8,000,000 bytes gives 300,000,000 / 8,000,000 = 37.
                                // An event is sent per chunk of up to 8 KB, so the same percentage
                                // can repeat.
                                if (total > 0) post(0, (int) (done * 100 / total), null);
                            }
                        }
                        // A failed rename becomes an IOException, so the catch below reports
                        // failure, and the data stays under the hidden name.
                        if (!part.renameTo(file)) throw new IOException("cannot save " + file);
                        post(1, 100, file.getPath());
                    } catch (IOException e) {
                        // Read, write and rename errors all land here alike, and any part file is
                        // left as it was written.
                        post(2, 0, null);
                    }
                }
            });
        }
    }
}
