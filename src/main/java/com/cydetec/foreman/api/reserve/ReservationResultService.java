/*
 * Declares one Retrofit call that sends a reservation outcome as a form-encoded POST to
 * foremanorder/insertMakeAppointment and emits a BaseResult of String.
 */
package com.cydetec.foreman.api.reserve;

import com.cydetec.foreman.javaBean.model.BaseResult;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface ReservationResultService {

    /**
     * 提交预约结果
     */
    @FormUrlEncoded
    @POST("foremanorder/insertMakeAppointment")
    Observable<BaseResult<String>> makeAppointment(
            @Field("ownerOrderId") int ownerOrderId,
            @Field("usersId") int usersId,
            @Field("foremanId") int foremanId,
            @Field("reservationType") String reservationType,
            @Field("doorTimeStr") String doorTimeStr,
            @Field("causeFailure") String causeFailure
    );

}
