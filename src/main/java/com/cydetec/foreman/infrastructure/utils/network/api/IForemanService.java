/*
 * Retrofit service whose methods each send a form-encoded POST to an ApiConstants path, with each
 * @Field becoming one form field, and return an RxJava Observable of the parsed reply; the paths
 * are relative and resolve against the Retrofit instance's base URL.
 */
package com.cydetec.foreman.infrastructure.utils.network.api;

import com.cydetec.foreman.model.BaseBean;
import com.cydetec.foreman.model.BaseModel;
import com.cydetec.foreman.model.VerifyCodeBean;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface IForemanService {

    @FormUrlEncoded
    @POST(ApiConstants.CHANGE_STATUS)
    Observable<BaseBean> changeStatus(@Field("uid") long uid, @Field("accountStatus") int accountStatus);

    @FormUrlEncoded
    @POST(ApiConstants.VERIFY_CODE_PATH)
    Observable<BaseBean<VerifyCodeBean>> getVerifyCode(@Field("phone") String phone, @Field("md5") String md5);

    @FormUrlEncoded
    @POST(ApiConstants.PERSON_STATUS)
    Observable<BaseBean<BaseModel>> fetchStatus(@Field("uid") long uid);
}
