/*
 * Declares two POST endpoints: latestNews fetches DynamicNews with no parameters, and
 * changeFirstUse posts a form-encoded id.
 */
package com.cydetec.foreman.infrastructure.base.api;

import com.cydetec.foreman.model.BaseResult;
import com.cydetec.foreman.model.DynamicNews;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * 工长管家接口
 **/
public interface HomeService {

    @POST("cydetecCHome/foremanorder/latestNews")
    Observable<BaseResult<DynamicNews>> latestNews();

    @FormUrlEncoded
    @POST("cydetecCHome/for/changeFirstUse")
    Observable<BaseResult<String>> changeFirstUse(@Field("id") int id);

}
