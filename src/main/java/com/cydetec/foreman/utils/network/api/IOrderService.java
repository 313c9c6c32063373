/*
 * Declares order, quotation, house, deposit and bank-card calls as a Retrofit service; Retrofit
 * builds the implementation, and because every method returns an Observable, the Retrofit instance
 * needs an RxJava 2 call adapter. Most methods are form-encoded and send each argument under the
 * field name given in its @Field, which can differ from the Java parameter name. Two methods send
 * a whole bean as the request body instead. Boxed Long and Integer parameters may be null, and
 * Retrofit leaves a null @Field out of the form. Two method names are overloaded and are told
 * apart by their parameter lists.
 */
package com.cydetec.foreman.utils.network.api;

import com.cydetec.foreman.javaBean.VersionBean;
import com.cydetec.foreman.javaBean.bean.BalanceBean;
import com.cydetec.foreman.javaBean.bean.GuaranteeBean;
import com.cydetec.foreman.javaBean.bean.ProjectAmountBean;
import com.cydetec.foreman.javaBean.bean.RoomInfoBean;
import com.cydetec.foreman.javaBean.bean.SimpleBean;
import com.cydetec.foreman.javaBean.bean.SubmitTimeBean;
import com.cydetec.foreman.javaBean.model.AddProjectModel;
import com.cydetec.foreman.javaBean.model.BankCardModel;
import com.cydetec.foreman.javaBean.model.BaseBean;
import com.cydetec.foreman.javaBean.model.BaseModel;
import com.cydetec.foreman.javaBean.model.ChangeProjectModel;
import com.cydetec.foreman.javaBean.model.ChangeRoomModel;
import com.cydetec.foreman.javaBean.model.ComboModel;
import com.cydetec.foreman.javaBean.model.CommentDetailModel;
import com.cydetec.foreman.javaBean.model.FetchTimeModel;
import com.cydetec.foreman.javaBean.model.HouseInfoModel;
import com.cydetec.foreman.javaBean.model.ManifestModel;
import com.cydetec.foreman.javaBean.model.OrderMainModel;
import com.cydetec.foreman.javaBean.model.SubmitHouseInfoBean;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface IOrderService {

    /**
     * Both fields are primitives, so they are always sent, even when zero.
     */
    @FormUrlEncoded
    @POST(ApiConstants.MAIN_ORDER_PATH)
    Observable<BaseBean<OrderMainModel>> fetchMainOrder(
            @Field(value = "foremanId") long foremanId,
            @Field(value = "pageNum") int pageNum
    );

    @FormUrlEncoded
    @POST(ApiConstants.COMMENT_INFO_PATH)
    Observable<BaseBean<CommentDetailModel>> fetchComment(
            @Field(value = "ownerOrderId") long orderId
    );

    /**
     * The Java parameter pageType goes out as quoteType and packageId as quotePackageId; passing
     * null for packageId leaves that field out of the form.
     */
    @FormUrlEncoded
    @POST(ApiConstants.SUBMIT_PRICE_PATH)
    Observable<BaseBean> submitPrice(
            @Field(value = "ownerOrderId") long orderId,
            @Field(value = "quoteType") int pageType,
            @Field(value = "quotePackageId") Long packageId
    );

    /**
     * A null quoteType is left out of the form, so only ownerOrderId is posted.
     */
    @FormUrlEncoded
    @POST(ApiConstants.FOREMAN_MANIFEST_PATH)
    Observable<BaseBean<ManifestModel>> fetchForemanManifest(
            @Field(value = "ownerOrderId") long orderId,
            @Field(value = "quoteType") Integer quoteType
    );
    @POST(ApiConstants.CHECK_VERSION)
    Observable<BaseBean<BaseModel<VersionBean>>> checkVersion(

    );

    /**
     * Five-field overload that adds totalDuration and posts to the versioned path; Java picks
     * between the two submitManifest methods by their parameter lists at compile time.
     */
    @FormUrlEncoded
    @POST(ApiConstants.NEW_SUBMIT_MANIFEST_PATH)
    Observable<BaseBean> submitManifest(
         @Field(value = "ownerOrderId")long orderId,
         @Field(value = "projectAmount")double projectAmount,
         @Field(value = "totalDuration")int totalDuration,
         @Field(value = "operatorId")long operatorId,
         @Field(value = "operatorName") String operatorName
    );
    /**
     * Four-field overload without totalDuration, posting to the unversioned SUBMIT_MANIFEST_PATH.
     */
    @FormUrlEncoded
    @POST(ApiConstants.SUBMIT_MANIFEST_PATH)
    Observable<BaseBean> submitManifest(
            @Field(value = "ownerOrderId")long orderId,
            @Field(value = "projectAmount")double projectAmount,
            @Field(value = "operatorId")long operatorId,
            @Field(value = "operatorName") String operatorName
    );

    @FormUrlEncoded
    @POST(ApiConstants.CLIENT_MANIFEST_PATH)
    Observable<BaseBean<ManifestModel>> fetchClientManifest(
            @Field(value = "ownerOrderId") long orderId
    );

    @FormUrlEncoded
    @POST(ApiConstants.PROJECT_AMOUNT_PATH)
    Observable<BaseBean<ProjectAmountBean>> fetchAmount(
            @Field(value = "ownerOrderId") long orderId
    );

    @FormUrlEncoded
    @POST(ApiConstants.HOUSE_INFO_PATH)
    Observable<BaseBean<HouseInfoModel>> fetchHouseInfo(
            @Field(value = "ownerOrderId") long orderId
    );

    @POST(ApiConstants.SUBMIT_HOUSE_PATH)
    Observable<BaseBean> submitHouseInfo(
            @Body SubmitHouseInfoBean bean
    );

    @FormUrlEncoded
    @POST(ApiConstants.ROOM_INFO_PATH)
    Observable<BaseBean<BaseModel<RoomInfoBean>>> fetchRoomInfo(
            @Field(value = "ownerOrderId") long ownerOrderId
    );

    /**
     * Posts the record id and five reform-type counts; a call with arguments of types (long, int,
     * int, int, int, int) resolves to this overload, not the project overload below.
     */
    @FormUrlEncoded
    @POST(ApiConstants.MODIFY_ROOM_PATH)
    Observable<BaseBean> submitModify(
            @Field(value = "id") long id,
            @Field(value = "reformTypeRoom") int reformTypeRoom,
            @Field(value = "reformTypeHall") int reformTypeHall,
            @Field(value = "reformTypeKitchen") int reformTypeKitchen,
            @Field(value = "reformTypeGuard") int reformTypeGuard,
            @Field(value = "reformTypeBalcony") int reformTypeBalcony
    );

    @FormUrlEncoded
    @POST(ApiConstants.QUERY_GUARANTEE_PATH)
    Observable<BaseBean<BaseModel<GuaranteeBean>>> fetchGuarantee(
            @Field(value = "uid") long uid
    );

    /**
     * payment is a double sent in its string form, so an amount of 100 is posted as 100.0.
     */
    @FormUrlEncoded
    @POST(ApiConstants.ALI_PAY_SIGN_PATH)
    Observable<BaseBean<BaseModel<String>>> fetchSignInfo(
            @Field(value = "uid") long uid,
            @Field(value = "payment") double amount
    );

    @FormUrlEncoded
    @POST(ApiConstants.PAY_GURANTEE_ACCOUNT_PATH)
    Observable<BaseBean> payGuaranteeByAccount(
            @Field(value = "uid") long uid,
            @Field(value = "payment") double amount
    );

    /**
     * Like submitHouseInfo, this sends the SubmitTimeBean as the body rather than as form fields.
     */
    @POST(ApiConstants.SET_CHECK_TIME_PATH)
    Observable<BaseBean> submitTime(
            @Body SubmitTimeBean bean
    );

    @FormUrlEncoded
    @POST(ApiConstants.FETCH_TOTAL_DAY_PATH)
    Observable<BaseBean<FetchTimeModel>> fetchTotalDay(
            @Field(value = "ownerOrderId") long orderId
    );

    @FormUrlEncoded
    @POST(ApiConstants.QUERY_BALANCE_PATH)
    Observable<BaseBean<BaseModel<BalanceBean>>> fetchBalance(
            @Field(value = "uid") long uid
    );

    /**
     * The parameter orderId is posted under the field name id; passing null leaves it out.
     */
    @FormUrlEncoded
    @POST(ApiConstants.COMBO_PATH)
    Observable<BaseBean<ComboModel>> fetchCombo(
            @Field(value = "id") Long orderId
    );

    /**
     * The parameter orderId is posted under the field name quotePackageId.
     */
    @FormUrlEncoded
    @POST(ApiConstants.COMBO_DETAIL_PATH)
    Observable<BaseBean<SimpleBean>> fetchComboDetail(
            @Field(value = "quotePackageId") long orderId
    );

    /**
     * projectId may be null, which drops supplementProjectId from the form.
     */
    @FormUrlEncoded
    @POST(ApiConstants.ADD_PROJECT_PATH)
    Observable<BaseBean<AddProjectModel>> fetchProjectInfo(
            @Field(value = "ownerOrderId") long orderId,
            @Field(value = "supplementProjectId") Long projectId
    );

    /**
     * Shares its name with the room submitModify above; this (long, long, double, long, Long)
     * overload posts to SUBMIT_ADD_PROJECT_PATH, and a null supplementaryProjectId is left out.
     */
    @FormUrlEncoded
    @POST(ApiConstants.SUBMIT_ADD_PROJECT_PATH)
    Observable<BaseBean> submitModify(
            @Field(value = "ownerOrderId") long ownerOrderId,
            @Field(value = "plfId") long plfId,
            @Field(value = "num") double num,
            @Field(value = "id") long id,
            @Field(value = "supplementaryProjectId") Long supplementaryProjectId
    );

    @FormUrlEncoded
    @POST(ApiConstants.DELETE_PROJECT_PATH)
    Observable<BaseBean> deleteProject(
            @Field(value = "id") long id
    );

    /**
     * Length, width and height are doubles posted in Java's decimal form, so 3 is sent as 3.0, for
     * the item with this id.
     */
    @FormUrlEncoded
    @POST(ApiConstants.CHANGE_PROJECT_PATH)
    Observable<BaseBean<ChangeProjectModel>> changeProject(
            @Field(value = "id") long id,
            @Field(value = "length") double length,
            @Field(value = "width") double width,
            @Field(value = "height") double height
    );

    /**
     * type is a String, so a null value is dropped from the form the same way as the boxed fields.
     */
    @FormUrlEncoded
    @POST(ApiConstants.CHANGE_ROOM_PATH)
    Observable<BaseBean<ChangeRoomModel>> changeRoom(
            @Field(value = "ownerOrderId") long orderId,
            @Field(value = "plfId") long plfId,
            @Field(value = "type") String type
    );

    /**
     * Sends the same four fields as the four-field submitManifest, but posts them to
     * SUBMIT_UNDER_MANIFEST_PATH.
     */
    @FormUrlEncoded
    @POST(ApiConstants.SUBMIT_UNDER_MANIFEST_PATH)
    Observable<BaseBean> submitUnderManifest(
            @Field(value = "ownerOrderId") long orderId,
            @Field(value = "projectAmount") double projectAmount,
            @Field(value = "operatorId") long operatorId,
            @Field(value = "operatorName") String operatorName
    );

    @FormUrlEncoded
    @POST(ApiConstants.UNDER_GO_MANIFEST_PATH)
    Observable<BaseBean<ManifestModel>> fetchUnderManifest(
            @Field(value = "ownerOrderId") long orderId
    );

    /**
     * Like the project submitModify but without ownerOrderId or supplementaryProjectId; every
     * field is a primitive, so all three are always sent.
     */
    @FormUrlEncoded
    @POST(ApiConstants.SUBMIT_UNDER_ADD_PROJECT_PATH)
    Observable<BaseBean> submitUnderModify(
            @Field(value = "plfId") long plfId,
            @Field(value = "num") double num,
            @Field(value = "id") long id
    );
    /**
     * name, bankAccount and bankName are form-encoded by Retrofit, so non-ASCII text in them
     * arrives percent-encoded.
     */
    @FormUrlEncoded
    @POST(ApiConstants.ADD_BANK_CARD_PATH)
    Observable<BaseBean> bindBankCard(
            @Field(value = "uid")long uid,
            @Field(value = "name") String name,
            @Field(value = "bankAccount") String bankAccount,
            @Field(value = "bankName") String bankName
    );
    /**
     * Posts to UNBIND_BANK, which holds the same path as REMOVE_BANK_CARD_PATH.
     */
    @FormUrlEncoded
    @POST(ApiConstants.UNBIND_BANK)
    Observable<BaseBean> unBindBankCard(
           @Field(value ="id") long id
    );
    /**
     * Uses BANK_CARD_LIST_PATH, whose path string equals BANK_LIST.
     */
    @FormUrlEncoded
    @POST(ApiConstants.BANK_CARD_LIST_PATH)
    Observable<BaseBean<BankCardModel>> fetchBankCardList(
            @Field(value ="uid") long uid
    );

}
