/*
 * Declares two form-encoded POSTs on an owner order: one confirms that work has started, and one
 * submits a delay reason with a note.
 */
package com.cydetec.foreman.infrastructure.base.api;

import com.cydetec.foreman.model.BaseResult;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * 订单详情接口
 **/
public interface OrderService {

    /**
     * Sends only the order id and returns BaseResult<String>.
     */
    @FormUrlEncoded
    @POST("cydetecCHome/foremanorder/confirmedStart")
    Observable<BaseResult<String>> confirmedStart(@Field("ownerOrderId") int ownerOrderId);

    @FormUrlEncoded
    @POST("cydetecCHome/foremanorder/submitReasonExtension")
    Observable<BaseResult<String>> submitReasonExtension(@Field("ownerOrderId") int ownerOrderId,
                                                         @Field("reasonDelay") String reasonDelay,
                                                         @Field("deferredNote") String deferredNote);
}
