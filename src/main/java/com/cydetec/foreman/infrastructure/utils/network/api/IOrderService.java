/*
 * Declares the Retrofit calls for foreman orders, quotes, supplementary projects, payments, bank
 * cards and the version check. Each method maps to one POST path that is resolved against the base
 * URL of the Retrofit instance that builds the interface. All but three methods are form-encoded,
 * with each @Field sent as a name=value pair. Of the other three, two post a whole object as the
 * body and one sends no parameters. Each call returns an RxJava Observable of a response envelope,
 * so no request is made until a caller subscribes.
 */
package com.cydetec.foreman.infrastructure.utils.network.api;

import com.cydetec.foreman.model.AddProjectModel;
import com.cydetec.foreman.model.BalanceBean;
import com.cydetec.foreman.model.BankCardModel;
import com.cydetec.foreman.model.BaseBean;
import com.cydetec.foreman.model.BaseModel;
import com.cydetec.foreman.model.BaseResult;
import com.cydetec.foreman.model.ChangeProjectModel;
import com.cydetec.foreman.model.ChangeRoomModel;
import com.cydetec.foreman.model.CheckLogBean;
import com.cydetec.foreman.model.ComboModel;
import com.cydetec.foreman.model.CommentDetailModel;
import com.cydetec.foreman.model.DetailBean;
import com.cydetec.foreman.model.FetchTimeModel;
import com.cydetec.foreman.model.GuaranteeBean;
import com.cydetec.foreman.model.HouseInfoModel;
import com.cydetec.foreman.model.ManifestModel;
import com.cydetec.foreman.model.NewProjectAmountBean;
import com.cydetec.foreman.model.OrderMainModel;
import com.cydetec.foreman.model.ProjectAmountBean;
import com.cydetec.foreman.model.RoomInfoBean;
import com.cydetec.foreman.model.SimpleBean;
import com.cydetec.foreman.model.SubmitHouseInfoBean;
import com.cydetec.foreman.model.SubmitTimeBean;
import com.cydetec.foreman.model.VersionBean;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Every method needs an HTTP annotation, because Retrofit rejects an unannotated method, so a new
 * endpoint must follow the same pattern.
 */
public interface IOrderService {
    @FormUrlEncoded
    @POST("cydetecCHome/foremanorder/addOrderSecond")
    Observable<BaseBean> submitPrice(@Field("ownerOrderId") long id, @Field("quoteType") int quoteType, @Field("quotePackageId") Long packageId);

    /**
     * The double goes through its string form unless a converter factory supplies another, so a
     * cash value of 200.0 is sent as payment=200.0.
     */
    @FormUrlEncoded
    @POST("cydetecCHome/androidForeman/paymentCashDepositByBalance")
    Observable<BaseBean> payGuaranteeByAccount(@Field("uid") long id, @Field("payment") double cash);

    /**
     * Only the order id is sent. The /v1.1.0 suffix is part of the literal path, so reaching
     * another server version takes a new method rather than a parameter.
     */
    @FormUrlEncoded
    @POST("cydetecCHome/foremanorder/selectOrderTemp/v1.1.0")
    Observable<BaseBean<FetchTimeModel>> fetchTotalDay(@Field("ownerOrderId") long id);

    /**
     * quoteType is a boxed Integer, so a null leaves the quoteType pair out and only ownerOrderId
     * is posted.
     */
    @FormUrlEncoded
    @POST("cydetecCHome/foremanorder/setMealConfiguration/v1.1.0")
    Observable<BaseBean<ManifestModel>> fetchForemanManifest(@Field("ownerOrderId") long id, @Field("quoteType") Integer quoteType);

    @FormUrlEncoded
    @POST("cydetecCHome/foremanorder/ownerIntention")
    Observable<BaseBean<ManifestModel>> fetchClientManifest(@Field("ownerOrderId") long id);

    /**
     * This overload and the next share a name. Java picks between them by argument count: four
     * arguments post here, and five post to the v1.1.0 path, which adds totalDuration.
     */
    @FormUrlEncoded
    @POST("cydetecCHome/foremanorder/submitProjectList")
    Observable<BaseBean> submitManifest(@Field("ownerOrderId") long id, @Field("projectAmount") double cash, @Field("operatorId") long operatorId,
                                        @Field("operatorName") String name);

    /**
     * days sits between cash and operatorId, and both neighbours are numeric, so swapped arguments
     * would still compile and would send wrong values.
     */
    @FormUrlEncoded
    @POST("cydetecCHome/foremanorder/submitProjectList/v1.1.0")
    Observable<BaseBean> submitManifest(@Field("ownerOrderId") long id, @Field("projectAmount") double cash, @Field("totalDuration") int days, @Field("operatorId") long operatorId,
                                        @Field("operatorName") String name);

    /**
     * This five-argument submitModify posts to the supplementary-project path. A null proId drops
     * supplementaryProjectId from the form.
     */
    @FormUrlEncoded
    @POST("cydetecCHome/foremanorder/addForemanSupplementProject")
    Observable<BaseBean> submitModify(@Field("ownerOrderId") long orderId, @Field("plfId") long projectId, @Field("num") double quantity,
                                      @Field("id") long foremanId, @Field("supplementaryProjectId") Long proId);

    /**
     * Only the record id is sent, under the generic key id. The reply is read as a BaseBean
     * envelope with no typed payload.
     */
    @FormUrlEncoded
    @POST("cydetecCHome/foremanorder/deleteSupplementaryProjectForeman")
    Observable<BaseBean> deleteProject(@Field("id") long id);

    /**
     * conId is an int, unlike the long ids used elsewhere. The reply uses the BaseResult envelope
     * rather than BaseBean.
     */
    @FormUrlEncoded
    @POST("cydetecCHome/foremanorder/findconstructionLogById")
    Observable<BaseResult<CheckLogBean>> fetchCheckLog(@Field("conId") int id);

    /**
     * This six-argument submitModify sends each count as its own reformType field. For example, 2
     * rooms and 1 hall send reformTypeRoom=2 and reformTypeHall=1 alongside the other three
     * fields.
     */
    @FormUrlEncoded
    @POST("cydetecCHome/foremanorder/updateReformType")
    Observable<BaseBean> submitModify(@Field("id") long id, @Field("reformTypeRoom") int room, @Field("reformTypeHall") int hall,
                                      @Field("reformTypeKitchen") int kitchen, @Field("reformTypeGuard") int guard, @Field("reformTypeBalcony") int balcony);

    @FormUrlEncoded
    @POST("cydetecCHome/androidForeman/cashDeposit")
    Observable<BaseBean<BaseModel<GuaranteeBean>>> fetchGuarantee(@Field("uid") long id);

    @FormUrlEncoded
    @POST("cydetecCHome/foremanorder/queryReformTypeById")
    Observable<BaseBean<BaseModel<RoomInfoBean>>> fetchRoomInfo(@Field("ownerOrderId") long id);

    @FormUrlEncoded
    @POST("cydetecCHome/foremanorder/selectProjectAmount/v1.2.0")
    Observable<BaseBean<ProjectAmountBean>> fetchAmount(@Field("ownerOrderId") long id);

    /**
     * It takes the same uid and payment pair as payGuaranteeByAccount but posts to a payment path
     * outside cydetecCHome, and it returns a String payload inside BaseModel.
     */
    @FormUrlEncoded
    @POST("appPay/aliPayForeman")
    Observable<BaseBean<BaseModel<String>>> fetchSignInfo(@Field("uid") long id, @Field("payment") double cash);

    @FormUrlEncoded
    @POST("cydetecCHome/androidForeman/balance")
    Observable<BaseBean<BaseModel<BalanceBean>>> fetchBalance(@Field("uid") long id);

    @FormUrlEncoded
    @POST("cydetecCHome/androidForeman/queryBankCardList")
    Observable<BaseBean<BankCardModel>> fetchBankCardList(@Field("uid") long id);

    /**
     * The account number is a String, so leading zeros and long digit runs are sent intact, which
     * a numeric type would not keep.
     */
    @FormUrlEncoded
    @POST("cydetecCHome/androidForeman/insertBankCard")
    Observable<BaseBean> bindBankCard(@Field("uid") long uid, @Field("name") String user, @Field("bankAccount") String account, @Field("bankName") String bank);

    @FormUrlEncoded
    @POST("cydetecCHome/androidForeman/deleteBankCard")
    Observable<BaseBean> unBindBankCard(@Field("id") long id);

    /**
     * pageNum is passed through unchanged. Whether paging starts at 0 or 1 is not fixed here, so
     * callers must match the server.
     */
    @FormUrlEncoded
    @POST("cydetecCHome/foremanorder/queryForemanToDoorList/v1.1.0")
    Observable<BaseBean<OrderMainModel>> fetchMainOrder(@Field("foremanId") long id, @Field("pageNum") int page);

    @FormUrlEncoded
    @POST("cydetecCHome/order/findOrderEvaluationById")
    Observable<BaseBean<CommentDetailModel>> fetchComment(@Field("ownerOrderId") long id);

    /**
     * id is a boxed Long. A null omits the only field, so the form is posted with no pairs.
     */
    @FormUrlEncoded
    @POST("cydetecCHome/order/toAddOrderSecond/v1.0.1")
    Observable<BaseBean<ComboModel>> fetchCombo(@Field("id") Long id);

    @FormUrlEncoded
    @POST("cydetecCHome/foremanorder/findPackageIntroduce")
    Observable<BaseBean<SimpleBean>> fetchComboDetail(@Field("quotePackageId") long id);

    /**
     * Unlike submitModify, this call sends no order id, only the project, the quantity and the
     * foreman id.
     */
    @FormUrlEncoded
    @POST("cydetecCHome/foremanorder/addConsForemanSupplementProject")
    Observable<BaseBean> submitUnderModify(@Field("plfId") long projectId, @Field("num") double quantity, @Field("id") long foremanId);

    @FormUrlEncoded
    @POST("cydetecCHome/foremanorder/constructionPro")
    Observable<BaseBean<ManifestModel>> fetchUnderManifest(@Field("ownerOrderId") long id);

    @FormUrlEncoded
    @POST("cydetecCHome/foremanorder/submitSupplementaryProjectAdd")
    Observable<BaseBean> submitUnderManifest(@Field("ownerOrderId") long id, @Field("projectAmount") double cash, @Field("operatorId") long operatorId,
                                             @Field("operatorName") String name);

    /**
     * A null sid omits supplementProjectId, so the same method works with or without a chosen
     * supplementary project.
     */
    @FormUrlEncoded
    @POST("cydetecCHome/foremanorder/toEditForemanSupplementProject")
    Observable<BaseBean<AddProjectModel>> fetchProjectInfo(@Field("ownerOrderId") long id, @Field("supplementProjectId") Long sid);

    @POST("cydetecCHome/androidForeman/checkVersion")
    Observable<BaseBean<BaseModel<VersionBean>>> checkVersion();

    @POST("cydetecCHome/foremanorder/addDecorationData")
    Observable<BaseBean> addDecorationData(@Body SubmitHouseInfoBean bean);

    @POST("cydetecCHome/foremanorder/updateAcceptanceTimeOneById/v1.1.0")
    Observable<BaseBean> submitTime(@Body SubmitTimeBean bean);

    /**
     * Each dimension is sent as its own double field. For example, 3.5 by 2.0 by 2.8 sends
     * length=3.5, width=2.0 and height=2.8.
     */
    @FormUrlEncoded
    @POST("cydetecCHome/foremanorder/switchProjectEvents")
    Observable<BaseBean<ChangeProjectModel>> changeProject(@Field("id") long id, @Field("length") double length,
                                                           @Field("width") double width, @Field("height") double height);

    /**
     * roomType is sent verbatim under the key type.
     */
    @FormUrlEncoded
    @POST("cydetecCHome/foremanorder/switchRoomEvents")
    Observable<BaseBean<ChangeRoomModel>> changeRoom(@Field("ownerOrderId") long id, @Field("plfId") long project, @Field("type") String roomType);

    @FormUrlEncoded
    @POST("cydetecCHome/foremanorder/toAddData")
    Observable<BaseBean<HouseInfoModel>> toAddData(@Field("ownerOrderId") long id);

    @FormUrlEncoded
    @POST("cydetecCHome/foremanorder/projectListPage")
    Observable<BaseResult<NewProjectAmountBean>> projectListPage(@Field("ownerOrderId") long id);

    /**
     * The path has its own top-level prefix, but it is still relative, so it resolves against the
     * same base URL as every other call here.
     */
    @FormUrlEncoded
    @POST("lianjiaaccount/bankCardModule/bankName")
    Observable<BaseBean<DetailBean>> verifyBank(@Field("cardNum") String num);
}
