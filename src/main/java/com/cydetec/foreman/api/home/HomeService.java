/*
 * Declares one Retrofit call that posts to foremanorder/latestNews with no body and emits a
 * BaseResult of DynamicNews.
 */
package com.cydetec.foreman.api.home;

import com.cydetec.foreman.bean.home.DynamicNews;
import com.cydetec.foreman.javaBean.model.BaseResult;

import io.reactivex.Observable;

import retrofit2.http.POST;

public interface HomeService {



    /**
     * 最新动态
     */
    @POST("foremanorder/latestNews")
    Observable<BaseResult<DynamicNews>>latestNews();


}
