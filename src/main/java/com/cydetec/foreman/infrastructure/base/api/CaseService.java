/*
 * Retrofit declarations for a foreman's case records, each a form-encoded POST that returns an
 * RxJava Observable. addCase and updateCase send the same descriptive fields, and updateCase adds
 * a leading caseId to pick the record. selectCase and selectLiteCase both return a
 * CommonCaseItemList for one foreman. selectLiteCase sends its foreman id under the form key
 * foremanId and its case kind under source rather than caseType. deleteCase and toUpdateCase need
 * only a caseId, and toUpdateCase returns one CommonCaseItem wrapped in BaseModel.
 */
package com.cydetec.foreman.infrastructure.base.api;

import com.cydetec.foreman.model.BaseModel;
import com.cydetec.foreman.model.BaseResult;
import com.cydetec.foreman.model.CommonCaseItem;
import com.cydetec.foreman.model.CommonCaseItemList;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface CaseService {
    /**
     * @param caseType        1设计案例；2施工案例
     */

    @FormUrlEncoded
    @POST("cydetecCHome/foremanorder/addCase")
    Observable<BaseResult<String>> addCase(@Field("foremanId") int foremanId,
                                           @Field("caseType") int caseType,
                                           @Field("address") String address,
                                           @Field("style") int style,
                                           @Field("decorationType") int decorationType,
                                           @Field("houseArea") float houseArea,
                                           @Field("undertake") int undertake,
                                           @Field("cost") float cost,
                                           @Field("finishedPicture") String finishedPicture,
                                           @Field("caseDescription") String caseDescription);

    /**
     * @param caseType  1设计案例；2施工案例
     */

    @FormUrlEncoded
    @POST("cydetecCHome/foremanorder/selectCase")
    Observable<BaseResult<CommonCaseItemList>> selectCase(@Field("foremanId") int foremanId,
                                                          @Field("caseType") int caseType);

    /**
     * @param id     工长id
     * @param source 1 查设计案例； 2 施工案例
     */

    @FormUrlEncoded
    @POST("cydetecCHome/foremanorder/selectLiteCase")
    Observable<BaseResult<CommonCaseItemList>> selectLiteCase(@Field("foremanId") int id,
                                                              @Field("source") int source);

    /**
     * Declared with the raw BaseResult type, so no payload type is given and callers can read only
     * what BaseResult exposes without a type argument.
     */
    @FormUrlEncoded
    @POST("cydetecCHome/foremanorder/deleteMyCase")
    Observable<BaseResult> deleteCase(@Field("caseId") int id);

    /**
     * The Java parameter is named id, but the server receives it under the form key caseId.
     */
    @FormUrlEncoded
    @POST("cydetecCHome/foremanorder/toUpdateCase")
    Observable<BaseResult<BaseModel<CommonCaseItem>>> toUpdateCase(@Field("caseId") int id);

    @FormUrlEncoded
    @POST("cydetecCHome/foremanorder/updateCase")
    Observable<BaseResult<String>> updateCase(@Field("caseId") int caseId,
                                              @Field("foremanId") int foremanId,
                                              @Field("caseType") int caseType,
                                              @Field("address") String address,
                                              @Field("style") int style,
                                              @Field("decorationType") int decorationType,
                                              @Field("houseArea") float houseArea,
                                              @Field("undertake") int undertake,
                                              @Field("cost") float cost,
                                              @Field("finishedPicture") String finishedPicture,
                                              @Field("caseDescription") String caseDescription);


}
