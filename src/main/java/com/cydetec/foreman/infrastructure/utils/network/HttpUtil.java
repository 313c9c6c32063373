/*
 * Holds one Retrofit instance, built on the first getInstance call through the holder class, which
 * the JVM initialises once and thread-safely. The base URL is chosen at that moment, so the system
 * property must be set before the first call. createService returns API proxies that share one
 * OkHttpClient and the Gson and RxJava2 adapters.
 */
package com.cydetec.foreman.infrastructure.utils.network;

import com.cydetec.foreman.infrastructure.utils.network.api.ApiConstants;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit 单例（OkHttp + Gson + RxJava2）。
 * <p>
 * 根地址：设置了 Java 系统属性 foreman.server（如 http://127.0.0.1:8089/）时用它，
 * 否则用 ApiConstants.BASE_URL。
 */
public class HttpUtil {

    public static final String SERVER_PROPERTY = "foreman.server";

    private final Retrofit mRetrofit;

    private HttpUtil() {
        mRetrofit = new Retrofit.Builder()
                .baseUrl(baseUrl())
                .client(new OkHttpClient())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    public static HttpUtil getInstance() {
        return SingletonHolder.HTTP_UTIL;
    }

    public <T> T createService(Class<T> service) {
        // Each call makes a new proxy, but every proxy shares the client and converters above.
        return mRetrofit.create(service);
    }

    public Retrofit getRetrofit() {
        return mRetrofit;
    }

    private static String baseUrl() {
        String server = System.getProperty(SERVER_PROPERTY);
        if (server == null || server.length() == 0) {
            return ApiConstants.BASE_URL;
        }
        return server.endsWith("/") ? server : server + "/";
    }

    private static class SingletonHolder {
        private static final HttpUtil HTTP_UTIL = new HttpUtil();
    }
}
