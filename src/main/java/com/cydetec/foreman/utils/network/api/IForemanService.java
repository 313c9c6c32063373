/*
 * Retrofit service posting form-encoded foreman account requests, each returned as an RxJava
 * Observable wrapping a BaseBean.
 */
package com.cydetec.foreman.utils.network.api;

import com.cydetec.foreman.javaBean.model.BaseBean;
import com.cydetec.foreman.javaBean.model.BaseModel;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface IForemanService {


    /**
     * Sends uid and the new accountStatus as form fields; the reply comes back as a raw BaseBean
     * with no typed payload.
     */
    @FormUrlEncoded
    @POST(ApiConstants.CHANGE_STATUS)
    Observable<BaseBean> changeStatus(
            @Field(value = "uid") long uid,
            @Field(value = "accountStatus") int status
    );

    //工长状态获取
    @FormUrlEncoded
    @POST(ApiConstants.PERSON_STATUS)
    Observable<BaseBean<BaseModel>> fetchStatus(
            @Field(value = "uid")long uid
    );

}
