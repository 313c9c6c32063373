package com.cydetec.foreman.infrastructure.utils.update;

import android.support.annotation.NonNull;

import java.io.File;
import java.io.Serializable;
import java.util.Map;

public interface HttpManager extends Serializable {

    /**
     * 异步get
     *
     * @param url      请求的地址
     * @param params   参数
     * @param callBack 结果回调
     */
    void asyncGet(@NonNull String url, @NonNull Map<String, String> params, @NonNull Callback callBack);

    /**
     * 异步post
     *
     * @param url      请求的地址
     * @param params   参数
     * @param callBack 结果回调
     */
    void asyncPost(@NonNull String url, @NonNull Map<String, String> params, @NonNull Callback callBack);

    /**
     * 下载
     *
     * @param url      请求的地址
     * @param path     保存路径
     * @param fileName 文件名
     * @param callback 结果回调
     */
    void download(@NonNull String url, @NonNull String path, @NonNull String fileName, @NonNull FileCallback callback);

    /**
     * 执行请求回调接口
     */
    interface Callback {

        void onResponse(String result);

        void onError(String error);
    }

    /**
     * 下载回调
     */
    interface FileCallback {
        /**
         * 下载前
         */
        void onBefore();

        /**
         * 下载进度
         *
         * @param progress 进度 0~1
         * @param total    总长度 byte
         */
        void onProgress(float progress, long total);

        /**
         * 下载完成
         *
         * @param file 最终返回的文件
         */
        void onResponse(File file);

        /**
         * 下载异常
         *
         * @param error 异常信息
         */
        void onError(String error);
    }
}
