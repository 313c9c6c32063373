/*
 * Bound service that downloads an update APK through the HttpManager carried in UpdateAppBean and
 * reports each stage to a DownloadCallback. A client binds with bindService, receives the
 * DownloadBinder in its ServiceConnection, and calls start; progress, completion and errors then
 * arrive through the callback, after which the service stops itself. The static isRunning flag is
 * set when start begins and cleared on completion or error.
 */
package com.cydetec.foreman.infrastructure.utils.update;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Binder;
import android.os.IBinder;

import com.yanzhenjie.permission.AndPermission;

import java.io.File;

/**
 * 下载新版安装包的服务：绑定后通过 DownloadBinder.start 开始下载，
 * 下载完成且回调 onFinish 返回 true 时打开安装界面。
 */
public class DownloadService extends Service {

    /** 安装包的文件名 */
    private static final String APK_NAME = "foreman.apk";

    /** 正在下载 */
    public static boolean isRunning = false;

    private final DownloadBinder mBinder = new DownloadBinder();

    public static void bindService(Context context, ServiceConnection connection) {
        // BIND_AUTO_CREATE creates the service if it is not running, so binding alone is enough to
        // get a binder.
        context.bindService(new Intent(context, DownloadService.class), connection, Context.BIND_AUTO_CREATE);
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Every binding receives the same binder instance.
        return mBinder;
    }

    public class DownloadBinder extends Binder {

        public void start(UpdateAppBean updateApp, final DownloadCallback callback) {
            // Set before any callback runs so other code reading isRunning sees the download as in
            // progress from onStart on.
            isRunning = true;
            callback.onStart();
            // The download is requested with the fixed APK_NAME alongside updateApp.targetPath,
            // and progress is relayed to the caller's callback.
            updateApp.httpManager.download(updateApp.apkFileUrl, updateApp.targetPath, APK_NAME, new HttpManager.FileCallback() {
                // Lets setMax run once, with the total from the first progress report, before the
                // matching onProgress call.
                private boolean mMaxSet;

                @Override
                public void onBefore() {
                }

                @Override
                public void onProgress(float progress, long total) {
                    if (!mMaxSet) {
                        mMaxSet = true;
                        callback.setMax(total);
                    }
                    callback.onProgress(progress, total);
                }

                @Override
                public void onResponse(File file) {
                    isRunning = false;
                    // The installer opens only when the caller's onFinish returns true, so the
                    // caller can keep the file without installing it.
                    if (callback.onFinish(file)) {
                        // Opens the system installer for the downloaded file through
                        // AndPermission.
                        AndPermission.with(DownloadService.this).install().file(file).start();
                    }
                    // stopSelf is called on both success and error; a service that still has bound
                    // clients keeps running until they unbind.
                    stopSelf();
                }

                @Override
                public void onError(String error) {
                    isRunning = false;
                    callback.onError(error);
                    stopSelf();
                }
            });
        }
    }

    public interface DownloadCallback {

        void onStart();

        /**
         * @param progress  0~1
         * @param totalSize 总字节数
         */
        void onProgress(float progress, long totalSize);

        /**
         * Called once, before the first onProgress, with the total size from the first progress
         * report.
         */
        void setMax(long totalSize);

        /** 返回 true 时打开安装界面 */
        boolean onFinish(File file);

        void onError(String msg);
    }
}
