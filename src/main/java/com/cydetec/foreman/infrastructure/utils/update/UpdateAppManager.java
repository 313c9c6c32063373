/*
 * Checks the server for a newer build and reports the result through an UpdateCallback. Builder
 * collects the Activity, HttpManager, request method and target directory, and build() fixes them
 * into an immutable manager. checkNewApp sends a GET or POST with empty parameters. toBean turns
 * the JSON reply into an UpdateAppBean by comparing the server's version with this install's
 * versionCode. The bean carries the HttpManager and target path so the code that handles hasNewApp
 * can go on to download.
 */
package com.cydetec.foreman.infrastructure.utils.update;

import android.app.Activity;
import android.content.pm.PackageManager;

import com.cydetec.downloadutil.model.BaseResult;
import com.cydetec.downloadutil.model.VersionModel;
import com.cydetec.foreman.infrastructure.utils.network.HttpUtil;
import com.cydetec.foreman.infrastructure.utils.network.api.ApiConstants;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

/**
 * 版本检查：向服务端的版本接口（ApiConstants.CHECK_VERSION，根地址同 HttpUtil）要最新版本，
 * 与本机 versionCode 比较后通过 UpdateCallback 通知。
 */
public class UpdateAppManager {

    private final Activity mActivity;
    private final HttpManager mHttpManager;
    private final boolean mPost;
    private final String mTargetPath;

    /**
     * Copies the builder's fields as they are; nothing is checked, so a missing Activity or
     * HttpManager fails only when checkNewApp or currentVersionCode uses it.
     */
    private UpdateAppManager(Builder builder) {
        mActivity = builder.mActivity;
        mHttpManager = builder.mHttpManager;
        mPost = builder.mPost;
        mTargetPath = builder.mTargetPath;
    }

    /**
     * 顺序：onBefore，请求结束后 onAfter，然后 hasNewApp 或 noNewApp（请求失败时只有 onAfter）。
     */
    public void checkNewApp(final UpdateCallback callback) {
        callback.onBefore();
        // The check URL is built from the Retrofit base URL, so the version endpoint always sits
        // on the same server as the other API calls.
        String url = HttpUtil.getInstance().getRetrofit().baseUrl() + ApiConstants.CHECK_VERSION;
        HttpManager.Callback result = new HttpManager.Callback() {
            @Override
            public void onResponse(String json) {
                // onAfter fires before parsing, so the caller can close its loading UI even when
                // the reply turns out unusable.
                callback.onAfter();
                UpdateAppBean bean;
                try {
                    // The bean from toBean is passed to the callback's parseJson, and its return
                    // value is what decides the outcome.
                    bean = callback.parseJson(toBean(json));
                } catch (RuntimeException e) {
                    // A RuntimeException from Gson or from parseJson ends the handling here, so
                    // neither hasNewApp nor noNewApp is called for that reply.
                    return;
                }
                // A null bean, or one whose update flag is false (which includes a reply with a
                // non-zero code or missing data), is reported as noNewApp.
                if (bean != null && bean.update) {
                    callback.hasNewApp(bean, UpdateAppManager.this, bean.updateLog, bean.constraint);
                } else {
                    callback.noNewApp();
                }
            }

            @Override
            public void onError(String error) {
                callback.onAfter();
            }
        };
        // mPost defaults to false in Builder, so the check uses GET unless setPost(true) was
        // called.
        if (mPost) {
            mHttpManager.asyncPost(url, new HashMap<String, String>(), result);
        } else {
            mHttpManager.asyncGet(url, new HashMap<String, String>(), result);
        }
    }

    /** 版本接口的返回：{"code":0,"data":{"obj":{"version":..,"url":..,"mustUpdate":..,"content":..}}} */
    private UpdateAppBean toBean(String json) {
        BaseResult<VersionModel> result = new Gson().fromJson(json,
                new TypeToken<BaseResult<VersionModel>>() {
                }.getType());
        // The bean is created and given the HttpManager and target path before the reply is
        // checked, so even a failed reply yields a bean with update left false.
        UpdateAppBean bean = new UpdateAppBean();
        bean.httpManager = mHttpManager;
        bean.targetPath = mTargetPath;
        // Each level of the reply is null-checked and code must be 0. Otherwise the fields keep
        // their defaults and the check counts as "no new app".
        if (result != null && result.getCode() == 0 && result.getData() != null && result.getData().obj != null) {
            VersionModel.ObjBean obj = result.getData().obj;
            // Strict comparison: a server version equal to the installed versionCode does not
            // count as an update.
            bean.update = obj.version > currentVersionCode();
            bean.updateLog = obj.content;
            bean.constraint = obj.mustUpdate;
            bean.apkFileUrl = obj.url;
        }
        return bean;
    }

    private int currentVersionCode() {
        try {
            return mActivity.getPackageManager().getPackageInfo(mActivity.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            // Falling back to 0 means any positive server version counts as newer when the package
            // lookup fails.
            return 0;
        }
    }

    /**
     * Unset fields stay null or false, and build() does not reject them.
     */
    public static class Builder {

        private Activity mActivity;
        private HttpManager mHttpManager;
        private boolean mPost;
        private String mTargetPath;

        public Builder setActivity(Activity activity) {
            mActivity = activity;
            return this;
        }

        public Builder setHttpManager(HttpManager httpManager) {
            mHttpManager = httpManager;
            return this;
        }

        /** true 用 POST，false 用 GET */
        public Builder setPost(boolean post) {
            mPost = post;
            return this;
        }

        /** 安装包保存的目录 */
        public Builder setTargetPath(String targetPath) {
            mTargetPath = targetPath;
            return this;
        }

        public UpdateAppManager build() {
            return new UpdateAppManager(this);
        }
    }
}
