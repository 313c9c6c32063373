package com.cydetec.foreman.infrastructure.base.api;

import com.cydetec.foreman.model.BaseResult;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface ReservationResultService {
    /**
     * 提交预约结果
     *
     * @param ownerOrderId    业主订单id
     * @param usersId         用户id
     * @param foremanId       工长id
     * @param reservationType 结果（成功 失败 推迟）
     * @param doorTimeStr     上门预约时间
     * @param causeFailure    失败原因
     * @param deferredTimeStr 推迟上门预约时间
     */
    @FormUrlEncoded
    @POST("cydetecCHome/foremanorder/insertMakeAppointment")
    Observable<BaseResult<String>> makeAppointment(@Field("ownerOrderId") int ownerOrderId,
                                                   @Field("usersId") int usersId,
                                                   @Field("foremanId") int foremanId,
                                                   @Field("reservationType") String reservationType,
                                                   @Field("doorTimeStr") String doorTimeStr,
                                                   @Field("causeFailure") String causeFailure,
                                                   @Field("deferredTimeStr") String deferredTimeStr);
}
