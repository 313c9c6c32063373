/*
 * Sends version-check POST requests through Retrofit and hands the parsed BaseResult<VersionModel>
 * to the caller's RxJava Observer. Each public call builds a service from the shared Retrofit in
 * DownloadHttpUtil, so that Retrofit must be set first. It then subscribes so that the request
 * runs on the IO scheduler and the results arrive on the Android main thread.
 */
package com.cydetec.downloadutil.infrastructure.utils.network;

import com.cydetec.downloadutil.model.BaseResult;
import com.cydetec.downloadutil.model.VersionModel;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * http网络请求
 */

public class UpdateNetUtil {
    /**
     * Builds a new service proxy on every call. If setRetrofit has not run, getRetrofit returns
     * null and this call throws a NullPointerException.
     */
    private static UpdateNetUtil.ApiService createService() {
        return DownloadHttpUtil.getInstance().getRetrofit().create(UpdateNetUtil.ApiService.class);
    }
    public static void checkForeman(String url, Observer<BaseResult<VersionModel>> observer) {
        setSubscribe(createService().checkForeman(url), observer);
    }
    /**
     * 检查版本
     */
    public static void checkVersion(String url, Observer<BaseResult<VersionModel>> observer) {
        setSubscribe(createService().checkVersion(url), observer);
    }

    private static <T> void setSubscribe(Observable<T> observable, Observer<T> subscriber) {
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    private interface ApiService {


        /**
         * The url argument fills the entire relative path, which is resolved against the Retrofit
         * base URL. Both methods post to it without a request body.
         */
        @POST("{url}")
        Observable<BaseResult<VersionModel>> checkForeman(@Path("url") String url);
        /**
         * 检查版本
         */
        @POST("{url}")
        Observable<BaseResult<VersionModel>> checkVersion(@Path("url") String url);

    }
}
