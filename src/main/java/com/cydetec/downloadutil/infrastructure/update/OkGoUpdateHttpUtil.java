/*
 * Carries out the update module's HTTP work with one shared OkHttpClient: a GET with query
 * parameters, a form POST, and a download that streams a response to a file. Each request is
 * enqueued, so network and disk work run on OkHttp's threads. Results, progress and errors are
 * posted to the main thread through one shared Handler; only download's onBefore runs directly on
 * the caller's thread. A non-2xx status or an I/O failure reaches the caller as an error string,
 * such as "HTTP 404" or the exception message.
 */
package com.cydetec.downloadutil.infrastructure.update;

import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Map;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * HttpManager 的 OkHttp 实现。请求在 OkHttp 的线程里执行，回调都切回主线程。
 */
public class OkGoUpdateHttpUtil implements HttpManager {

    /**
     * One client for all instances, so its connection pool and dispatcher threads are reused
     * across every call.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient();
    /**
     * Bound to the main looper so that every callback posted through it can touch views.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    @Override
    public void asyncGet(@NonNull String url, @NonNull Map<String, String> params, @NonNull final Callback callBack) {
        // HttpUrl.get parses the URL and throws IllegalArgumentException on a malformed one,
        // synchronously and before any callback runs.
        HttpUrl.Builder builder = HttpUrl.get(url).newBuilder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            // addQueryParameter percent-encodes each key and value and appends them after any
            // query string the url already has.
            builder.addQueryParameter(entry.getKey(), entry.getValue());
        }
        enqueue(new Request.Builder().url(builder.build()).build(), callBack);
    }

    @Override
    public void asyncPost(@NonNull String url, @NonNull Map<String, String> params, @NonNull final Callback callBack) {
        // The params become an application/x-www-form-urlencoded body.
        FormBody.Builder body = new FormBody.Builder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            body.add(entry.getKey(), entry.getValue());
        }
        enqueue(new Request.Builder().url(url).post(body.build()).build(), callBack);
    }

    /**
     * GET url，写到 mkdir/mkfile（已有的同名文件被覆盖），过程中报告进度。
     */
    @Override
    public void download(@NonNull String userUrl, @NonNull String mkdir, @NonNull String mkfile, @NonNull final FileCallback mFileCallback) {
        // Runs synchronously on the calling thread before the request is queued; every later
        // callback arrives through MAIN.
        mFileCallback.onBefore();
        // Built once before the request, so the same File object is later handed to onResponse.
        final File file = new File(mkdir, mkfile);
        CLIENT.newCall(new Request.Builder().url(userUrl).build()).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                postError(mFileCallback, String.valueOf(e.getMessage()));
            }

            @Override
            public void onResponse(Call call, Response response) {
                ResponseBody body = response.body();
                // A non-2xx status or a missing body ends the download with "HTTP <code>", and
                // nothing is written to disk.
                if (!response.isSuccessful() || body == null) {
                    postError(mFileCallback, "HTTP " + response.code());
                    // This early return skips the finally below, so the response must be closed
                    // here to release the connection.
                    response.close();
                    return;
                }
                // contentLength is -1 when the server sends no length; no progress is reported
                // then, but the file is still written.
                final long total = body.contentLength();
                try {
                    File dir = file.getParentFile();
                    if (dir != null && !dir.exists()) {
                        // The result of mkdirs is not checked; if the folder cannot be made,
                        // FileOutputStream throws and the catch below reports it.
                        dir.mkdirs();
                    }
                    InputStream in = body.byteStream();
                    // FileOutputStream truncates an existing file, so a file of the same name is
                    // replaced.
                    OutputStream out = new FileOutputStream(file);
                    try {
                        byte[] buf = new byte[8192];
                        long done = 0;
                        long lastPercent = -1;
                        int n;
                        while ((n = in.read(buf)) != -1) {
                            out.write(buf, 0, n);
                            // done is a long, so byte counts above 2 GB do not overflow.
                            done += n;
                            // 每涨 1% 报一次
                            if (total > 0 && done * 100 / total != lastPercent) {
                                lastPercent = done * 100 / total;
                                // This is a fraction of total, not a percent; with the numbers
                                // above it is 0.025.
                                final float progress = (float) done / total;
                                // progress and total are final copies, so each queued Runnable
                                // reports the value it had when it was posted.
                                MAIN.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        mFileCallback.onProgress(progress, total);
                                    }
                                });
                            }
                        }
                    } finally {
                        // Closes the file even when a read or write throws, so the handle is not
                        // left open.
                        out.close();
                    }
                    // Reached only when copying succeeds; on an exception, the response.close in
                    // the outer finally releases the body stream.
                    in.close();
                } catch (IOException e) {
                    // A failed read or write posts the error and returns, so onResponse is not
                    // called.
                    postError(mFileCallback, String.valueOf(e.getMessage()));
                    return;
                } finally {
                    // Runs on both the success path and the error path, releasing the connection.
                    response.close();
                }
                // Queued after every progress post, so on the main thread onResponse follows the
                // last onProgress.
                MAIN.post(new Runnable() {
                    @Override
                    public void run() {
                        mFileCallback.onResponse(file);
                    }
                });
            }
        });
    }

    /**
     * Shared by GET and POST. It delivers the whole body text to onResponse, or an error string to
     * onError, on the main thread.
     */
    private static void enqueue(Request request, final Callback callBack) {
        CLIENT.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                MAIN.post(new Runnable() {
                    @Override
                    public void run() {
                        // getMessage may be null; String.valueOf turns that into the text "null"
                        // rather than passing null on.
                        callBack.onError(String.valueOf(e.getMessage()));
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) {
                boolean success = response.isSuccessful();
                String result;
                try {
                    // string() reads the whole body into memory on OkHttp's thread, and it must do
                    // so before close. A failed status becomes text such as "HTTP 500" for
                    // onError.
                    result = success && response.body() != null ? response.body().string() : "HTTP " + response.code();
                } catch (IOException e) {
                    success = false;
                    result = String.valueOf(e.getMessage());
                } finally {
                    // Frees the connection whether reading succeeded or threw.
                    response.close();
                }
                // success and result are reassigned above, so final copies are needed for the
                // anonymous Runnable to capture them.
                final boolean ok = success;
                final String text = result;
                MAIN.post(new Runnable() {
                    @Override
                    public void run() {
                        if (ok) {
                            callBack.onResponse(text);
                        } else {
                            callBack.onError(text);
                        }
                    }
                });
            }
        });
    }

    /**
     * Delivers a download error to the FileCallback on the main thread.
     */
    private static void postError(final FileCallback callback, final String error) {
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                callback.onError(error);
            }
        });
    }
}
