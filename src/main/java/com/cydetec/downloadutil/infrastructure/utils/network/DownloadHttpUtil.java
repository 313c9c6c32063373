/*
 * Holds one Retrofit instance for the whole process in a lazily built singleton. setRetrofit must
 * run before getRetrofit is used, because until then getRetrofit returns null.
 */
package com.cydetec.downloadutil.infrastructure.utils.network;

import retrofit2.Retrofit;

public class DownloadHttpUtil {
    private Retrofit mRetrofit;

    public void setRetrofit(Retrofit retrofit) {
        mRetrofit = retrofit;
    }
    private DownloadHttpUtil() {
    }

    public Retrofit getRetrofit() {
        return mRetrofit;
    }

    public static DownloadHttpUtil getInstance() {
        return DownloadHttpUtil.SingletonHolder.HTTP_UTIL;
    }

    private static class SingletonHolder {
        private static final DownloadHttpUtil HTTP_UTIL = new DownloadHttpUtil();
    }

}
