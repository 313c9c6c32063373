/*
 * Checks a server for a newer app version and downloads the APK, reporting each step to a
 * DownloadListener. A caller builds it with a type, sets the request url, the installed version
 * code and the listener, then calls checkVersion. A response with code 0 is stored in versionBean,
 * and onFetchVersion then compares versions. downloadApp reads versionBean, so it depends on an
 * earlier successful check. The type decides the endpoint, which version and URL fields are read,
 * and the file name.
 */
package com.cydetec.downloadutil;

import android.os.Environment;

import com.cydetec.downloadutil.infrastructure.LogUtil;
import com.cydetec.downloadutil.infrastructure.update.HttpManager;
import com.cydetec.downloadutil.infrastructure.update.OkGoUpdateHttpUtil;
import com.cydetec.downloadutil.infrastructure.utils.network.UpdateNetUtil;
import com.cydetec.downloadutil.model.BaseResult;
import com.cydetec.downloadutil.model.VersionModel;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;

/**
 * description：版本更新工具类
 */
@SuppressWarnings("ALL")
public class DownloadUtils {
    /**
     * A type equal to ELAND_TYPE takes the owner path; any other value, FOREMAN_TYPE included,
     * takes the foreman path.
     */
    public static final int ELAND_TYPE = 0;
    public static final int FOREMAN_TYPE = 1;

    private VersionModel versionBean;

    /**
     * Set on the first checkVersion call and cleared only in onError, so once any response has
     * been delivered, later calls do nothing.
     */
    private boolean isShow = false;

    /**
     * Installed version to compare with the server's; if never set it stays 0, so any positive
     * server version counts as newer.
     */
    private int mVersionCode;

    private int type;

    private String url;

    private DownloadListener listener;

    public DownloadUtils(int type){
        this.type = type;
    }

    public void setVersionCode(int versionCode){
        mVersionCode = versionCode;
    }

    public void setUrl(String urlRequest){
        this.url = urlRequest;
    }

    public void checkVersion() {
        if (!isShow) {
            isShow = true;
            if (type == ELAND_TYPE) {
                UpdateNetUtil.checkVersion(url, new Observer<BaseResult<VersionModel>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResult<VersionModel> data) {
                        // Only code 0 keeps the data and triggers the comparison; other codes are
                        // just logged.
                        if (data.getCode() == 0) {
                            versionBean = data.getData();
                            onFetchVersion();
                        } else {
                            LogUtil.d("check update failed ");
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtil.d("check update failed " + e);
                        // Clearing the flag lets checkVersion run again after a network failure.
                        isShow = false;
                    }

                    @Override
                    public void onComplete() {

                    }
                });

            } else {
                UpdateNetUtil.checkForeman(url, new Observer<BaseResult<VersionModel>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResult<VersionModel> data) {
                        if (data.getCode() == 0) {
                            versionBean = data.getData();
                            onFetchVersion();
                        } else {
                            LogUtil.d("check update failed ");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtil.d("check update failed " + e);
                        isShow = false;
                    }

                    @Override
                    public void onComplete() {

                    }
                });

            }

        }

    }

    /**
     * check the versionCode to notify the UI to show
     *
     */
    private void onFetchVersion() {
        if (type == ELAND_TYPE) {
            // Strictly lower means an update. A local 5 against server 6 reports content and
            // mustUpdate, while 6 against 6 reports isNewestVersion.
            if (mVersionCode < versionBean.obj.versionCode) {
                if (listener != null) {
                    listener.fetchVersionStatus(versionBean.obj.content, versionBean.obj.mustUpdate);

                }
            } else {
                if (listener != null) {
                    listener.isNewestVersion();
                }
            }

        } else {
            // The foreman path compares against the version field and sends fixed text in place of
            // server content.
            if (mVersionCode < versionBean.obj.version) {
                if (listener != null) {
                    listener.fetchVersionStatus("没有更新内容，", versionBean.obj.mustUpdate);
                }
            } else {
                if (listener != null) {
                    listener.isNewestVersion();
                }
            }
        }
    }

    /**
     * download apk
     */
    public void downloadApp() {
        String apkurl ;
        if(type == ELAND_TYPE){
            apkurl = versionBean.obj.apkUrl;
        }else{
            apkurl = versionBean.obj.url;
        }

        String filename = (type == ELAND_TYPE)?"owner.apk":"foreman.apk";
        OkGoUpdateHttpUtil httpUtil = new OkGoUpdateHttpUtil();
        File file = new File(Environment
                .getExternalStorageDirectory().getAbsolutePath(), filename);
        // Any APK already at the same path is removed before downloading; the result of delete is
        // ignored.
        if (file.exists()) {
            file.delete();
        }

        httpUtil.download(apkurl, Environment.getExternalStorageDirectory()
                .getAbsolutePath(), filename, new HttpManager.FileCallback() {
            @Override
            public void onBefore() {

            }

            @Override
            public void onProgress(float progress, long total) {
                LogUtil.d("eland", "download progress :" + progress + ",total:" + total);

                if(listener != null){
                    // progress is treated as a fraction, scaled to percent and truncated by the
                    // cast, so 0.427 becomes 42.
                    listener.downloadProcess((int) (progress * 100.0));
                }
            }

            @Override
            public void onResponse(File response) {
                if(listener != null){
                    listener.downloadSuccess(response);
                }
            }

            @Override
            public void onError(String e) {
                if(listener != null){
                    listener.downloadFailed();
                }
            }
        });
    }

    /**
     * The listener may stay null; every callback checks it before use.
     */
    public void setListener(DownloadListener listener) {
        this.listener = listener;
    }

    /**
     * Receives the version check outcome, either fetchVersionStatus or isNewestVersion, and the
     * download events from downloadApp.
     */
    public interface DownloadListener {
        void fetchVersionStatus(String content, Boolean mustUpdate);

        void isNewestVersion();

        void downloadProcess(int process);

        void downloadSuccess(File file);

        void downloadFailed();
    }
}
