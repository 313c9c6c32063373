/*
 * Adapts the HTTP helper from the downloadutil package to this package's HttpManager interface.
 * Each call is passed straight on with the same arguments. The callbacks passed in are wrapped in
 * downloadutil callback objects that forward every event unchanged, so callers in this package
 * never see downloadutil types. One helper instance is held per adapter and is used for every
 * request.
 */
package com.cydetec.foreman.infrastructure.utils.update;

import android.support.annotation.NonNull;

import java.io.File;
import java.util.Map;

/**
 * HttpManager 的实现：请求交给 downloadutil 的 OkGoUpdateHttpUtil（OkHttp，回调在主线程），
 * 这里只把它的回调转成本包的回调。
 */
public class OkGoUpdateHttpUtil implements HttpManager {

    /**
     * Fully qualified because the wrapped class has the same simple name as this class.
     */
    private final com.cydetec.downloadutil.infrastructure.update.OkGoUpdateHttpUtil mHttp =
            new com.cydetec.downloadutil.infrastructure.update.OkGoUpdateHttpUtil();

    @Override
    public void asyncGet(@NonNull String url, @NonNull Map<String, String> params, @NonNull Callback callBack) {
        mHttp.asyncGet(url, params, callback(callBack));
    }

    @Override
    public void asyncPost(@NonNull String url, @NonNull Map<String, String> params, @NonNull Callback callBack) {
        mHttp.asyncPost(url, params, callback(callBack));
    }

    @Override
    public void download(@NonNull String url, @NonNull String path, @NonNull String fileName, @NonNull final FileCallback callback) {
        // Forwards each download event, including onBefore, onProgress's progress and total
        // values, the finished File and the error text, to the caller's FileCallback with nothing
        // changed.
        mHttp.download(url, path, fileName, new com.cydetec.downloadutil.infrastructure.update.HttpManager.FileCallback() {
            @Override
            public void onBefore() {
                callback.onBefore();
            }

            @Override
            public void onProgress(float progress, long total) {
                callback.onProgress(progress, total);
            }

            @Override
            public void onResponse(File file) {
                callback.onResponse(file);
            }

            @Override
            public void onError(String error) {
                callback.onError(error);
            }
        });
    }

    /**
     * Shared by asyncGet and asyncPost to wrap a plain-text callback, passing the response body or
     * error string through unchanged.
     */
    private static com.cydetec.downloadutil.infrastructure.update.HttpManager.Callback callback(final Callback callBack) {
        return new com.cydetec.downloadutil.infrastructure.update.HttpManager.Callback() {
            @Override
            public void onResponse(String result) {
                callBack.onResponse(result);
            }

            @Override
            public void onError(String error) {
                callBack.onError(error);
            }
        };
    }
}
