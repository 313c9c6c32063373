/*
 * Declares one form-encoded POST that submits an adjusted budget and schedule for an owner order,
 * tagged with the foreman id. It returns an Observable of BaseResult<String>.
 */
package com.cydetec.foreman.infrastructure.base.api;

import com.cydetec.foreman.model.BaseResult;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Each argument goes as form text. projectAmount uses Float.toString, so 12000.5f is sent as
 * "12000.5" but 1.0E7f is sent as "1.0E7". expectedStartTime is passed through as given, so the
 * caller must format it before the call.
 */
public interface MyOrderService {
    /**
     * 调整预算
     *
     * @param ownerOrderId        订单id
     * @param totalDuration       预计总工期
     * @param projectAmount       项目预算
     * @param expectedStartTime   预计开工时间
     * @param hydropowerWarranty  水电质保
     * @param other               其它质保
     * @param foremanId           工长id
     */
    @FormUrlEncoded
    @POST("cydetecCHome/foremanorder/adjustmentProjectRenovation")
    Observable<BaseResult<String>> adjustmentProjectRenovation(@Field("ownerOrderId") int ownerOrderId,
                                                               @Field("totalDuration") int totalDuration,
                                                               @Field("projectAmount") float projectAmount,
                                                               @Field("expectedStartTime") String expectedStartTime,
                                                               @Field("hydropowerWarranty") int hydropowerWarranty,
                                                               @Field("other") int other,
                                                               @Field("foremanId") int foremanId);

}
