package com.cydetec.downloadutil.infrastructure.update;

import android.support.annotation.NonNull;

import java.io.File;
import java.io.Serializable;
import java.util.Map;

/**
 * http对外接口
 */

public interface HttpManager extends Serializable {
    /**
     * 异步get
     *
     * @param url
     * @param params
     * @param callBack
     */
    void asyncGet(@NonNull String url, @NonNull Map<String, String> params, @NonNull Callback callBack);

    /**
     * 异步post
     *
     * @param url
     * @param params
     * @param callBack
     */
    void asyncPost(@NonNull String url, @NonNull Map<String, String> params, @NonNull Callback callBack);

    /**
     * 文件下载
     *
     * @param userUrl       文件下载地址
     * @param mkdir         新文件夹
     * @param mkfile        新文件名
     * @param mFileCallback 文件下载回调
     */
    void download(@NonNull String userUrl, @NonNull String mkdir, @NonNull String mkfile, @NonNull FileCallback mFileCallback);

    interface FileCallback {
        /**
         * 下载前回调
         */
        void onBefore();

        /**
         * 下载进度
         *
         * @param progress
         * @param total
         */
        void onProgress(float progress, long total);

        /**
         * 下载完成
         *
         * @param file
         */
        void onResponse(File file);

        /**
         * 下载失败
         *
         * @param error
         */
        void onError(String error);
    }

    interface Callback {
        void onResponse(String result);

        void onError(String error);
    }
}
