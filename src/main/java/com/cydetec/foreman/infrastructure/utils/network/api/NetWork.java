/*
 * Provides a static gateway to the backend's HTTP API for the app. The private ApiService
 * interface declares each endpoint as an annotated POST whose reply arrives as an RxJava
 * Observable. Each public static wrapper takes a service from createService, invokes one endpoint
 * with its arguments as given, and hands the result to setSubscribe. setSubscribe starts the work
 * on the IO scheduler and delivers every callback to the caller's Observer on the Android main
 * thread. The class has no fields, so it keeps no session; tokens, user ids and paging values
 * travel in each call, and any ordering between calls is left to callers.
 */
package com.cydetec.foreman.infrastructure.utils.network.api;

import com.cydetec.foreman.infrastructure.utils.network.HttpUtil;
import com.cydetec.foreman.model.AllSiteList;
import com.cydetec.foreman.model.AlmanacBean;
import com.cydetec.foreman.model.AwardInfoBean;
import com.cydetec.foreman.model.BalanceDetailBean;
import com.cydetec.foreman.model.BalanceSalaryDetailBean;
import com.cydetec.foreman.model.BankCardListBean;
import com.cydetec.foreman.model.BankListBean;
import com.cydetec.foreman.model.BanlanceBean;
import com.cydetec.foreman.model.BaseBean;
import com.cydetec.foreman.model.BaseModel;
import com.cydetec.foreman.model.BaseResult;
import com.cydetec.foreman.model.CheckVersionBean;
import com.cydetec.foreman.model.CommonObj;
import com.cydetec.foreman.model.CommunityHomeBean;
import com.cydetec.foreman.model.ConstruLog;
import com.cydetec.foreman.model.DayStatistic;
import com.cydetec.foreman.model.DetailBean;
import com.cydetec.foreman.model.EditProjectBean;
import com.cydetec.foreman.model.GetCodeBean;
import com.cydetec.foreman.model.GuidePage;
import com.cydetec.foreman.model.HomeDate;
import com.cydetec.foreman.model.HomePage;
import com.cydetec.foreman.model.HomePostList;
import com.cydetec.foreman.model.HouseBackId;
import com.cydetec.foreman.model.HouseDataInput;
import com.cydetec.foreman.model.HouseDataInputTwoBean;
import com.cydetec.foreman.model.HouseInfoBean;
import com.cydetec.foreman.model.HouseInfoBean1;
import com.cydetec.foreman.model.HouseInfoEditBean;
import com.cydetec.foreman.model.IndexLogBean;
import com.cydetec.foreman.model.IngWorkLgoBean;
import com.cydetec.foreman.model.InteractBean;
import com.cydetec.foreman.model.InteractInfoBean;
import com.cydetec.foreman.model.LogDetailBean;
import com.cydetec.foreman.model.LoginBean;
import com.cydetec.foreman.model.LoginResult;
import com.cydetec.foreman.model.MemberIfExist;
import com.cydetec.foreman.model.MessageListBean;
import com.cydetec.foreman.model.MessageSystemListBean;
import com.cydetec.foreman.model.MyCaseDetailBean;
import com.cydetec.foreman.model.MyProfitBean;
import com.cydetec.foreman.model.MynoticeBean;
import com.cydetec.foreman.model.OrderInfoBean;
import com.cydetec.foreman.model.OrderLogBean;
import com.cydetec.foreman.model.OverOrderBean;
import com.cydetec.foreman.model.OverWorkLogBean;
import com.cydetec.foreman.model.PersonalStatusBean;
import com.cydetec.foreman.model.PostCommentList;
import com.cydetec.foreman.model.PostDetails;
import com.cydetec.foreman.model.PostListBean;
import com.cydetec.foreman.model.ProListFragBean;
import com.cydetec.foreman.model.ProduceDetail;
import com.cydetec.foreman.model.ProduceList;
import com.cydetec.foreman.model.ProjecAcceptBean;
import com.cydetec.foreman.model.ProjectItemList;
import com.cydetec.foreman.model.ProjectQuoteManifestList;
import com.cydetec.foreman.model.ProjectQuoteOther;
import com.cydetec.foreman.model.ProjectQuoteUpload;
import com.cydetec.foreman.model.QualificationOneBean;
import com.cydetec.foreman.model.QualificationTeamJsonBean;
import com.cydetec.foreman.model.QualificationThreeBean;
import com.cydetec.foreman.model.QualificationTwoBean;
import com.cydetec.foreman.model.QuoteListBean;
import com.cydetec.foreman.model.QuoteStatistic;
import com.cydetec.foreman.model.SalaryCloseDetailListBean;
import com.cydetec.foreman.model.SalaryManagerBean;
import com.cydetec.foreman.model.SalaryRecordsBean;
import com.cydetec.foreman.model.SalaryToStayBean;
import com.cydetec.foreman.model.SalaryToStayDetailListBean;
import com.cydetec.foreman.model.SettlementRecordsBean;
import com.cydetec.foreman.model.SignCardSite;
import com.cydetec.foreman.model.SiteDetailBean;
import com.cydetec.foreman.model.SiteList;
import com.cydetec.foreman.model.SiteMember;
import com.cydetec.foreman.model.SiteMemberList;
import com.cydetec.foreman.model.SiteStateLogList;
import com.cydetec.foreman.model.SiteStatisticsBean;
import com.cydetec.foreman.model.SomeWorkersDetailBean;
import com.cydetec.foreman.model.StyleList;
import com.cydetec.foreman.model.SubmitHouseInfo;
import com.cydetec.foreman.model.SubmitHouseInfoBean;
import com.cydetec.foreman.model.TakeOutRecordBean;
import com.cydetec.foreman.model.UploadImgBean;
import com.cydetec.foreman.model.WaitAcceptBean;
import com.cydetec.foreman.model.WaitWorkingBean;
import com.cydetec.foreman.model.WechatPayInfoBean;
import com.cydetec.foreman.model.Worker;
import com.cydetec.foreman.model.WorkerDetail;
import com.cydetec.foreman.model.WorkersSiteBean;
import com.cydetec.foreman.model.WorkingBean;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;

/**
 * 保存全局的网络请求
 */
public class NetWork {
    private interface ApiService {
        @POST("cydetecCHome/quote/addquote")
        @FormUrlEncoded
        Observable<BaseResult<HouseBackId>> putHouseInfo(@Field("id") Integer id, @Field("uid") int uid, @Field("communityName") String communityName,
                                                         @Field("houseArea") double houseArea, @Field("reformTypeRoom") int reformTypeRoom,
                                                         @Field("reformTypeHall") int reformTypeHall, @Field("reformTypeKitchen") int reformTypeKitChen,
                                                         @Field("reformTypeGuard") int reformTypeGuard, @Field("reformTypeBalcony") int reformTypeBalcony);

        /**
         * Shares its Java name with the form version above but posts a different path and
         * serializes the whole SubmitHouseInfo object as the request body. The overload is picked
         * at compile time by argument type, so the wrapper that passes a SubmitHouseInfo always
         * reaches this path.
         */
        @POST("cydetecCHome/quote/addquotationvolumedata")
        Observable<BaseResult> putHouseInfo(@Body SubmitHouseInfo data);

        /**
         * The ProjectQuoteUpload object is serialized by whatever converter the Retrofit instance
         * from HttpUtil carries. The reply type is the raw BaseResult, so no typed payload is
         * parsed out of it.
         */
        @POST("cydetecCHome/foremanorder/adjustmentProject")
        Observable<BaseResult> putQuoteData(@Body ProjectQuoteUpload data);

        /**
         * Each map key becomes a form field name and each value is turned into text and
         * URL-encoded. Retrofit does not allow a null map, key or value here, so the caller must
         * fill every entry before the call is made.
         */
        @POST("cydetecCHome/sitemanage/insertconstrulog")
        @FormUrlEncoded
        Observable<BaseResult> upConstructLog(@FieldMap Map<String, Object> map);

        /**
         * Uses the same map contract as the construction log upload, so a null key or value is
         * rejected. One path serves both adding and editing a site; the only thing that differs
         * between the two uses is which fields the caller puts into the map.
         */
        @POST("cydetecCHome/sitemanage/addsite")
        @FormUrlEncoded
        Observable<BaseResult> addOrEditSite(@FieldMap Map<String, Object> map);

        /**
         * The order of the two annotations does not matter to Retrofit. A call with id 12 and
         * pageNum 1 sends the body userId=12&pageNum=1.
         */
        @FormUrlEncoded
        @POST("cydetecCHome/sitemanage/querymysitelist")
        Observable<BaseResult<SiteList>> getSiteList(@Field("userId") int id, @Field("pageNum") int pageNum);

        @FormUrlEncoded
        @POST("lianjiauser/team/teaminformation")
        Observable<BaseResult<WorkerDetail>> getMembersData(@Field("userId") int id);

        @FormUrlEncoded
        @POST("elandlordsvr/packageReading/detail")
        Observable<BaseResult<ProduceDetail>> getProduceDetail(@Field("id") int id);

        @FormUrlEncoded
        @POST("elandlordsvr/packageReading/style")
        Observable<BaseResult<ProduceList>> getProduceList(@Field("dsId") int dsId);

        @POST("elandlordsvr/packageReading/list")
        Observable<BaseResult<StyleList>> getStyleList();

        /**
         * The token is an ordinary form field. If it is null, Retrofit omits the field rather than
         * sending the word "null".
         */
        @POST("lianjiauser/getdecorationguidelist")
        @FormUrlEncoded
        Observable<BaseResult<HomePage>> homePageByPage(@Field("pageNum") int num, @Field("rememberToken") String rememberToken);

        @FormUrlEncoded
        @POST("lianjiauser/foreman/homepage")
        Observable<BaseResult<HomeDate>> homePage(@Field("userId") int userId, @Field("rememberToken") String rememberToken);

        /**
         * userType goes out as text exactly as the caller supplies it; nothing here limits it to a
         * fixed set of values.
         */
        @FormUrlEncoded
        @POST("lianjiauser/user/switchusertype")
        Observable<BaseResult> changeTypeOfRole(@Field("uid") int uid, @Field("userType") String userType);

        @FormUrlEncoded
        @POST("lianjiauser/user/findusertype")
        Observable<BaseResult<CommonObj>> getUserType(@Field("uid") int uid);

        @FormUrlEncoded
        @POST("lianjiauser/team/getmemberinformation")
        Observable<BaseResult<Worker>> checkMemberData(@Field("id") int id);

        @FormUrlEncoded
        @POST("lianjiauser/team/updatememberinformation")
        Observable<BaseResult> updateMemberInfo(@Field("id") int id, @Field("name") String name, @Field("workType") String workType);

        /**
         * The four values are sent positionally as userId, name, phone and workType. Three of them
         * are Strings, so swapping them at a call site still compiles.
         */
        @FormUrlEncoded
        @POST("lianjiauser/team/addsubaccount")
        Observable<BaseResult> addOtherMemberData(@Field("userId") int userId, @Field("name") String name, @Field("phone") String phone, @Field("workType") String workType);

        @FormUrlEncoded
        @POST("cydetecCHome/sitemanage/construlogdetail")
        Observable<BaseResult<ConstruLog>> construlogdetail(@Field("id") int id);

        /**
         * Unlike most list queries here, the reply is wrapped in BaseBean rather than BaseResult.
         * The matching wrapper's Observer must therefore be typed as BaseBean<SiteStateLogList>.
         */
        @FormUrlEncoded
        @POST("/cydetecCHome/sitemanage/moreconstruloglist")
        Observable<BaseBean<SiteStateLogList>> getSiteStateLogList(@Field("id") int id, @Field("stageType") String stageType,
                                                                   @Field("pageNum") int pageNum);

        /**
         * Starts with a slash while its neighbouring quote paths do not, so it resolves against
         * the host root rather than the base URL's path.
         */
        @FormUrlEncoded
        @POST("/cydetecCHome/quote/deletequote")
        Observable<BaseResult> deleteQuote(@Field("quoteId") int quoteId);

        @FormUrlEncoded
        @POST("cydetecCHome/quote/selectquotebyid")
        Observable<BaseResult<HouseInfoBean1>> getHouseInfo(@Field("quoteId") int quoteId);

        /**
         * Takes the same quoteId as the selectvolumedata endpoint and returns the same
         * HouseDataInput type, but posts to a different path. The two are reached through
         * different wrappers and are not interchangeable.
         */
        @FormUrlEncoded
        @POST("cydetecCHome/quote/toquoteadddata")
        Observable<BaseResult<HouseDataInput>> getHouseInputData(@Field("quoteId") int quoteId);

        @FormUrlEncoded
        @POST("cydetecCHome/sitemanage/querysitememberlist")
        Observable<BaseResult<SiteMemberList>> querySiteMemberList(@Field("id") int siteId);

        /**
         * memberPhone is URL-encoded as a form value, so a leading "+" is sent as %2B and spaces
         * are escaped.
         */
        @FormUrlEncoded
        @POST("cydetecCHome/sitemanage/querysitememberifexist")
        Observable<BaseResult<MemberIfExist>> querySiteMemberIfExist(@Field("siteId") int siteId, @Field("memberPhone") String memberPhone);

        @FormUrlEncoded
        @POST("cydetecCHome/sitemanage/deletesitemember")
        Observable<BaseResult> deleteSiteMember(@Field("siteId") int siteId, @Field("userId") int userId);

        /**
         * The fourth parameter, named Type, is bound to the memberPostType field. Only the
         * annotation decides the wire name.
         */
        @FormUrlEncoded
        @POST("cydetecCHome/sitemanage/addsitemember")
        Observable<BaseResult> addOtherSiteMember(@Field("siteId") int siteId, @Field("memberName") String name, @Field("memberPhone") String phone,
                                                  @Field("memberPostType") String Type);

        @FormUrlEncoded
        @POST("cydetecCHome/sitemanage/findsitedetailbyid")
        Observable<BaseResult<HouseInfoEditBean>> getSiteInfoForEdit(@Field("id") int id);

        /**
         * The reply is nested two generic levels deep, so the wrapper's Observer must match
         * BaseResult<BaseModel<EditProjectBean>> exactly. projectType and type are Strings here
         * but ints in selectionProject below, so callers format them differently for the two
         * calls.
         */
        @POST("cydetecCHome/foremanorder/toEditingProject")
        @FormUrlEncoded
        Observable<BaseResult<BaseModel<EditProjectBean>>> toEditingProject(@Field("moduleType") int moduleType, @Field("projectType") String projectType, @Field("type") String type,
                                                                            @Field("quotePackageId") int quotePackageId, @Field("ownerOrderId") int ownerOrderId, @Field("itemId") int itemId);

        /**
         * All five values are ints and are sent in the order projectType, type, itemCategory,
         * quotePackageId, ownerOrderId. Because they share one type, an argument swap would not be
         * caught at compile time.
         */
        @POST("cydetecCHome/foremanorder/selectionProject")
        @FormUrlEncoded
        Observable<BaseResult<ProjectItemList>> selectionProject(@Field("projectType") int projectType, @Field("type") int type, @Field("itemCategory") int itemCategory,
                                                                 @Field("quotePackageId") int quotePackageId, @Field("ownerOrderId") int ownerOrderId);

        /**
         * actualAmount is a double, so an amount of 2500 is sent as "2500.0". An amount of
         * 10000000 or more is sent in exponent form, for example "1.0E7".
         */
        @POST("cydetecCHome/quote/costadjustment")
        @FormUrlEncoded
        Observable<BaseResult> putFeeQuote(@Field("actualAmount") double actualAmount, @Field("id") int id, @Field("adjustmentRemark") String adjustmentRemark);

        /**
         * Sends a whole SiteMember object as the request body. The same type is what
         * queryNeverAddMemberList returns, so a fetched list can be passed back here.
         */
        @POST("cydetecCHome/sitemanage/batchaddsitemember")
        Observable<BaseResult> batchAddSiteMember(@Body SiteMember list);

        /**
         * Keyed by ownerOrderId and moduleType, unlike the view-only variant below, which is keyed
         * by quoteId. Both return ProjectQuoteManifestList.
         */
        @POST("cydetecCHome/foremanorder/selelctQuoteItem")
        @FormUrlEncoded
        Observable<BaseResult<ProjectQuoteManifestList>> getQuoteManifestNormal(@Field("ownerOrderId") int id, @Field("type") String type, @Field("quoteType") String quoteType, @Field("moduleType") int moduleType);

        /**
         * The view-only quote calls send only an id and a type; the order-based calls send
         * quoteType and moduleType as well.
         */
        @POST("cydetecCHome/quote/selectcompreprojectquotation")
        @FormUrlEncoded
        Observable<BaseResult<ProjectQuoteOther>> getQuoteManifestOtherOnlyView(@Field("quoteId") int id, @Field("type") String type);

        @POST("cydetecCHome/quote/selectprojectquotation")
        @FormUrlEncoded
        Observable<BaseResult<ProjectQuoteManifestList>> getQuoteManifestNormalOnlyView(@Field("quoteId") int id, @Field("type") String type);

        /**
         * Has the same field set as getQuoteManifestNormal but a different path and reply type
         * (ProjectQuoteOther). Callers choose between the two by which result they need.
         */
        @POST("cydetecCHome/foremanorder/selelctComprehensivePro")
        @FormUrlEncoded
        Observable<BaseResult<ProjectQuoteOther>> getQuoteManifestOther(@Field("ownerOrderId") int id, @Field("type") String type, @Field("quoteType") String quoteType, @Field("moduleType") int moduleType);

        @POST("cydetecCHome/quote/queryquotelist")
        @FormUrlEncoded
        Observable<BaseResult<QuoteListBean>> quoteList(@Field("userId") int id, @Field("pageNum") int pageNum, @Field("pageSize") int pageSize);

        @POST("/cydetecCHome/notice/queryUserSiteCount")
        @FormUrlEncoded
        Observable<BaseResult<SiteStatisticsBean>> queryUserSiteCount(@Field("rememberToken") String rememberToken);

        @POST("/lianjiaaccount/bankCardModule/addCard")
        @FormUrlEncoded()
        Observable<BaseResult> addCard(@Field("rememberToken") String rememberToken, @Field("settleAcctNm") String bankUserName, @Field("bankCardName") String bankName, @Field("bankCardNum") String bankCardNumber);

        @POST("/elandlordsvr/bankCardModule/viewCardList1")
        @FormUrlEncoded()
        Observable<BaseResult<BankCardListBean>> getCardList(@Field("rememberToken") String rememberToken, @Field("pageNum") int pageNum, @Field("pageSize") int pageSize);

        //微信充值
        @POST("/lianjiaaccount/weixin/app/pay2")
        @FormUrlEncoded
        Observable<BaseResult<WechatPayInfoBean>> wechatRecharge(@Field("userId") int userId, @Field("amount") double amount, @Field("orderCode") String orderCode,
                                                                 @Field("title") String title, @Field("type") int type, @Field("operationLogId") Long operationLogId);

        /**
         * The two comment lines between the annotations and the method do not affect Retrofit,
         * which reads only the annotations. The only payload besides the token is a single
         * cipherText field, prepared entirely by the caller.
         */
        @POST("lianjiaaccount/appPay/pay")
        @FormUrlEncoded
        //支付宝充值
        Observable<BaseResult<DetailBean>> aliRecharge(@Field("rememberToken") String rememberToken, @Field("cipherText") String cipherText);

        /**
         * Returns BaseResult<SiteMember>, the same payload type that batchAddSiteMember posts as
         * its body.
         */
        @FormUrlEncoded
        @POST("cydetecCHome/sitemanage/queryneveraddmemberlist")
        Observable<BaseResult<SiteMember>> queryNeverAddMemberList(@Field("userId") int userId, @Field("siteId") int siteId, @Field("pageNum") int pageNum);

        /**
         * Form fields follow parameter order, so this body reads rememberToken, encryptedChecksum,
         * cipherText. Note that BalanceSalary and ALiPaySalary take cipherText before
         * encryptedChecksum.
         */
        @POST("/lianjiaaccount/appPay/withdraw")
        @FormUrlEncoded
        Observable<BaseResult> aLiPayWithdrawDeposit(@Field("rememberToken") String rememberToken, @Field("encryptedChecksum") String encryptedChecksum, @Field("cipherText") String cipherText);


        /**
         * The pay password travels as a URL-encoded form field, in whatever form the caller
         * already put it.
         */
        @FormUrlEncoded
        @POST("/cydetecCHome/pay/checkPayPassword")
        Observable<BaseResult> checkPayPassword(@Field("payPassword") String payPassword, @Field("uid") int uid);

        /**
         * The reply is a raw BaseResult, so the answer can only be read from its untyped fields.
         */
        @FormUrlEncoded
        @POST("/cydetecCHome/pay/queryPayPassword")
        Observable<BaseResult> checkPayPasswordIsExists(@Field("uid") int uid);

        @FormUrlEncoded
        @POST("/cydetecCHome/pay/updatePayPassword")
        Observable<BaseResult> updatePayPassword(@Field("payPassword") String payPassword, @Field("uid") int uid);

        /**
         * Each login variant here sends a single cipherText field and returns
         * BaseResult<LoginResult>. How the text is produced is left entirely to the caller.
         */
        @POST("/lianjiauser/user/tokenlogin")
        @FormUrlEncoded
        Observable<BaseResult<LoginResult>> tokenLogin(@Field("cipherText") String cipherText);

        /**
         * Also sends avatar. A null avatar drops that field, leaving only cipherText.
         */
        @POST("/lianjiauser/secondlandlord/wechatlogin")
        @FormUrlEncoded
        Observable<BaseResult<LoginResult>> checkWechatLoginBindPhone(@Field("cipherText") String cipherText, @Field("avatar") String avatar);

        /**
         * The id is a long while userId is an int, and both are written as plain decimal text, for
         * example id=9000000000&userId=3.
         */
        @FormUrlEncoded
        @POST("cydetecCHome/sitemanage/deletesite")
        Observable<BaseResult> deleteSiteById(@Field("id") long id, @Field("userId") int userId);

        @FormUrlEncoded
        @POST("cydetecCHome/sitemanage/sitedetail")
        Observable<BaseResult<SiteDetailBean>> getSiteDetailData(@Field("id") long id);

        @POST("cydetecCHome/foremanorder/addDecorationData")
        Observable<BaseBean> addRoomOrder(@Body SubmitHouseInfoBean house);

        @POST("cydetecCHome/foremanorder/toAddData")
        @FormUrlEncoded
        Observable<BaseResult<HouseDataInputTwoBean>> getOrderHouseInputData(@Field("ownerOrderId") long ownerOrderId);

        /**
         * The reply payload is the nested GetCodeBean.DataBean, whereas getCoin and sendCodeById
         * return a whole GetCodeBean. Observers for the two are not interchangeable.
         */
        @POST("/lianjiauser/getcode")
        @FormUrlEncoded()
        Observable<BaseResult<GetCodeBean.DataBean>> getPhoneCode(@Field("phone") String phone, @Field("phoneMd") String phoneMd);

        @POST("/lianjiauser/user/codelogin")
        @FormUrlEncoded()
        Observable<BaseResult<LoginResult>> loginByCode(@Field("cipherText") String ciphertext);

        @POST("lianjiauser/user/accountlogin")
        @FormUrlEncoded
        Observable<BaseResult<LoginResult>> loginNew(@Field("cipherText") String cipherText);

        /**
         * Each map key becomes the part name inside the Content-Disposition header, and each
         * RequestBody is sent as-is with its own content type. Any filename must therefore already
         * be inside the key or the body the caller builds, and Retrofit does not allow null keys
         * or values.
         */
        @POST("/picturesvr/upload")
        @Multipart
        Observable<UploadImgBean> uploadImages(@PartMap Map<String, RequestBody> rb);

        ///是否显示引导页
        @POST("/lianjiauser/public/queryGuidePage")
        @FormUrlEncoded()
        Observable<BaseResult<GuidePage>> guidePage(@Field("appType") Integer appType);

        /**
         * uid and source are boxed Integers, so a null for either one simply omits that field from
         * the body.
         */
        @POST("/lianjiauser/public/insertCommentsAndFeedback")//建议反馈
        @FormUrlEncoded()
        Observable<BaseResult> commentsAndFeedback(@Field("uid") Integer uid, @Field("content") String content, @Field("source") Integer source);

        /**
         * The reply is parsed directly as PersonalStatusBean with no BaseResult wrapper, and uid
         * is a String here although most other endpoints take an int.
         */
        @POST("cydetecCHome/foremanSecondEdition/obtainStatus")
        @FormUrlEncoded
        Observable<PersonalStatusBean> obtainStatus(@Field("uid") String uid);

        /**
         * Sixteen String fields are sent positionally. Because they share one type, a misordered
         * argument in the wrapper or at a call site still compiles and is sent under the wrong
         * field name.
         */
        @POST("cydetecCHome/foremanSecondEdition/certificationBasis")
        @FormUrlEncoded
        Observable<BaseResult> certificationBasis(
                @Field("foremanUsersId") String uid,
                @Field("originAddress") String originAddress,
                @Field("decorationType") String decorationType,
                @Field("serviceMod") String serviceMod,
                @Field("emergencyContact") String emergencyContact,
                @Field("emergencyContactPhone") String emergencyContactPhone,
                @Field("education") String education,
                @Field("maritalStatus") String maritalStatus,
                @Field("workingYears") String workingYears,
                @Field("workingYearsCity") String workingYearsCity,
                @Field("acceptanceQuantity") String acceptanceQuantity,
                @Field("businessProfit") String businessProfit,
                @Field("serviceProvince") String serviceProvince,
                @Field("serviceCity") String serviceCity,
                @Field("serviceArea") String serviceArea,
                @Field("identityNumber") String identityNumber
        );

        @POST("cydetecCHome/foremanSecondEdition/viewBaseMegs")
        @FormUrlEncoded
        Observable<QualificationOneBean> viewBaseMegs(@Field("uid") String uid);//获取基础资质


        /**
         * The blank line between the annotation and the method is harmless. Page number and size
         * are Strings, so the caller decides their exact text, for example "1" and "20".
         */
        @POST("cydetecCHome/foremanorder/queryForemanOrderCompletedList")
        @FormUrlEncoded

        Observable<OverOrderBean> getForemanOrderCompletedList(@Field("id") String id, @Field("pageNum") String pageNum, @Field
                ("pageSize") String pageSize);

        /**
         * Posts the QualificationTeamJsonBean as a serialized body. changeTeamInfo below posts the
         * same type to a different path, so one built object can feed either the first submission
         * or a later change.
         */
        @POST("cydetecCHome/foremanSecondEdition/certificationTeamMegs")
        Observable<BaseResult> certificationTeamMegs(
                @Body QualificationTeamJsonBean requestBody
        );

        @POST("cydetecCHome/foremanSecondEdition/changeTeamInfo")
        Observable<BaseResult> changeTeamInfo(
                @Body QualificationTeamJsonBean requestBody
        );

        @POST("cydetecCHome/foremanSecondEdition/viewTeamInfo")
        @FormUrlEncoded
        Observable<QualificationThreeBean> viewTeamInfo(@Field("uid") String uid);   //获取团队资质信息


        @POST("cydetecCHome/foremanSecondEdition/viewIdentity")
        @FormUrlEncoded
        Observable<QualificationTwoBean> viewIdentity(@Field("uid") String uid);   //实名资质信息


        /**
         * Every value, including longitude and latitude, is a String, so coordinates go out with
         * exactly the digits the caller formatted. The password travels as an ordinary form field.
         */
        @POST("cydetecCHome/for/forRegist")
        @FormUrlEncoded
        Observable<BaseResult> forRegist(@Field("phone") String phone, @Field("password") String password, @Field
                ("city") String city, @Field("teamAddress") String teamAddress, @Field("longitude") String longitude, @Field
                                                 ("latitude") String latitude, @Field("truename") String truename);

        @POST("cydetecCHome/for/forLogin")
        @FormUrlEncoded
        Observable<LoginBean> forLogin(@Field("phone") String phone, @Field("password") String password);

        /**
         * The second field is named md5, whereas getPhoneCode sends the comparable value as
         * phoneMd. The two endpoints also expect different reply shapes.
         */
        @POST("cydetecCHome/for/getCoin")
        @FormUrlEncoded
        Observable<GetCodeBean> getCoin(@Field("phone") String phone, @Field("md5") String md5);

        @POST("cydetecCHome/for/recover")
        @FormUrlEncoded
        Observable<BaseResult> findPassWord(@Field("phone") String phone, @Field("password") String
                password);

        @POST("cydetecCHome/for/changePassword")
        @FormUrlEncoded
        Observable<BaseResult> changePassWord(@Field("id") String id, @Field("password") String
                password);

        /**
         * Uses the same three String fields as the completed-order list (id, pageNum, pageSize)
         * but parses the reply as WaitAcceptBean.
         */
        @POST("cydetecCHome/foremanorder/queryForemanRobbingList/v1.1.0")
        @FormUrlEncoded
        Observable<WaitAcceptBean> getForemanRobbingList(@Field("id") String id, @Field("pageNum") String pageNum, @Field
                ("pageSize") String pageSize);

        @POST("cydetecCHome/foremanorder/updateOrderStatusById")
        @FormUrlEncoded
        Observable<BaseResult> updateOrderStatusById(@Field("orderId") String orderId, @Field
                ("commonId") String commonId, @Field("commonName") String commonName);

        @POST("cydetecCHome/androidForeman/getForemanIncomeInfo")
        @FormUrlEncoded
        Observable<MyProfitBean> getForemanIncomeInfo(@Field("uid") String uid);

        @POST("cydetecCHome/androidForeman/queryWithdrawDeposit")
        @FormUrlEncoded
        Observable<TakeOutRecordBean> getWithdrawDeposit(@Field("uid") String id);

        /**
         * withdrawCash is a String here, so the amount text is sent exactly as given.
         * insertWithdrawDeposit, further down, takes a double and a cardId instead.
         */
        @POST("cydetecCHome/androidForeman/insertWithdrawDeposit")
        @FormUrlEncoded
        Observable<BaseResult> uploadWithdrawDeposit(@Field("uid") String uid, @Field("bankAccount") String bankAccount, @Field
                ("bankName") String bankName, @Field("withdrawCash") String withdrawCash);

        @POST("cydetecCHome/androidForeman/queryBankCardList")
        @FormUrlEncoded
        Observable<BankListBean> getBankCardList(@Field("uid") String uid);

        @POST("cydetecCHome/androidForeman/deleteBankCard")
        @FormUrlEncoded
        Observable<BaseResult> deleteBankCard(@Field("id") String id);

        /**
         * Unlike most paged calls, pageSize comes before pageNum in both this signature and the
         * wrapper. A call with "10" then "1" asks for page 1 with ten entries.
         */
        @POST("cydetecCHome/for/diary")
        @FormUrlEncoded
        Observable<IndexLogBean> getLogList(@Field("uid") String uid, @Field("pageSize") String pageSize, @Field("pageNum") String pageNum);

        @POST("cydetecCHome/for/didecom")
        @FormUrlEncoded
        Observable<LogDetailBean> getLogDetail(@Field("uid") String uid, @Field("cid") String cid);

        /**
         * Six String fields go out in the order constructionLogId, ownerOrderId, speakerId,
         * speakerName, type, content. The content value is URL-encoded, so "a&b" is sent as a%26b.
         */
        @POST("cydetecCHome/for/insertComment")
        @FormUrlEncoded
        Observable<BaseResult> uploadLogDetail(@Field("constructionLogId") String constructionLogId, @Field("ownerOrderId") String ownerOrderId,
                                               @Field("speakerId") String speakerId,
                                               @Field("speakerName") String speakerName, @Field("type") String type, @Field("content") String content);

        @POST("cydetecCHome/for/orderinter")
        @FormUrlEncoded
        Observable<InteractInfoBean> getOrderinter(@Field("uid") String uid, @Field("oid") String oid);

        /**
         * Shares its path with the overload below. This one sends only id and truename, so each
         * overload carries a different subset of the foreman fields.
         */
        @POST("cydetecCHome/androidForeman/newUpdateForemanInfo")
        @FormUrlEncoded
        Observable<BaseResult> updateForemanInfo(@Field("id") String id, @Field("truename") String truename);

        /**
         * The same path as the name-only overload, but this one sends the address, city and
         * coordinates and no truename.
         */
        @POST("cydetecCHome/androidForeman/newUpdateForemanInfo")
        @FormUrlEncoded
        Observable<BaseResult> updateForemanInfo(@Field("id") String id, @Field("teamAddress") String teamAddress, @Field("city") String city, @Field("longitude") String longitude, @Field("latitude") String latitude);

        @POST("cydetecCHome/for/insertInter")
        @FormUrlEncoded
        Observable<BaseResult> uploadOrderinter(@Field("ownerOrderId") String ownerOrderId, @Field("type") String type, @Field
                ("speakerId") String speakerId, @Field("speakerName") String speakerName, @Field("content") String content);

        /**
         * Eight String fields are sent positionally. causeFailure and status are plain text fields
         * like the others, and a null in any of them drops that field.
         */
        @POST("cydetecCHome/foremanorder/insertMakeAppointment")
        @FormUrlEncoded
        Observable<BaseResult> uploadMakeAppointment(@Field("ownerOrderId") String ownerOrderId, @Field("usersId") String usersId,
                                                     @Field("foremanId") String foremanId,
                                                     @Field("reservationType") String reservationType, @Field("doorTimeStr") String doorTimeStr, @Field("causeFailure") String causeFailure,
                                                     @Field("operatorName") String operatorName, @Field("status") String status);

        /**
         * The stage completion time is a String, so its date format is whatever the caller builds.
         */
        @POST("cydetecCHome/foremanorder/insertAcceptancePhaseOne/v1.1.0")
        @FormUrlEncoded
        Observable<BaseResult> uploadAcceptancePhaseOneInfo(@Field("ownerOrderId") String ownerOrderId, @Field("usersId") String usersId, @Field("foremanId") String foremanId,
                                                            @Field("phaseName") String phaseName, @Field("stageCompletionTime") String stageCompletionTime);


        @POST("cydetecCHome/foremanorder/selectAcceptancePhaseOne/v1.1.0")
        @FormUrlEncoded
        Observable<ProjecAcceptBean> getAcceptancePhaseOneInfo(@Field("ownerOrderId") String ownerOrderId);

        @POST("cydetecCHome/androidForeman/getOrderBonusInfo")
        @FormUrlEncoded
        Observable<AwardInfoBean> getOrderBonusInfo(@Field("uid") String uid);

        @POST("cydetecCHome/androidForeman/balance")
        @FormUrlEncoded
        Observable<BanlanceBean> getBalance(@Field("uid") String uid);

        @POST("cydetecCHome/androidForeman/sendCodeById")
        @FormUrlEncoded
        Observable<GetCodeBean> sendCodeById(@Field("uid") String uid);

        @POST("cydetecCHome/foremanorder/findOperationLogListById")
        @FormUrlEncoded
        Observable<OrderLogBean> getOperationLogListById(@Field("id") String id);

        /**
         * Takes no parameters and is not form-encoded, so it sends an empty POST body. The reply
         * is parsed straight into CheckVersionBean.
         */
        @POST("cydetecCHome/androidForeman/checkVersion")
        Observable<CheckVersionBean> checkVersion();


        /**
         * accountStatus is sent as text exactly as passed in; nothing here restricts its values.
         */
        @POST("cydetecCHome/androidForeman/updateForemanAccountStatus")
        @FormUrlEncoded
        Observable<BaseResult> updateForemanAccountStatus(@Field("uid") String uid, @Field
                ("accountStatus") String accountStatus);


        @POST("cydetecCHome/foremanorder/findOrderConstructionLogListById")
        @FormUrlEncoded
        Observable<IngWorkLgoBean> getOrderConstructionLogListById(@Field("id") String id);

        @POST("cydetecCHome/foremanorder/findOrderDetailById")
        @FormUrlEncoded
        Observable<OrderInfoBean> getOrderDetailById(@Field("id") String id);

        @POST("cydetecCHome/foremanorder/findConstructionLogListById")
        @FormUrlEncoded
        Observable<OverWorkLogBean> getConstructionLogListById(@Field("id") String id);

        @POST("cydetecCHome/foremanorder/queryForemanToConstructedList")
        @FormUrlEncoded
        Observable<WaitWorkingBean> getForemanToConstructedList(@Field("id") String id);

        /**
         * The Java parameters are named pagenum and pagesize, but the wire names come from the
         * annotations, pageNum and pageSize.
         */
        @POST("cydetecCHome/foremanorder/queryForemanConstructionList")
        @FormUrlEncoded
        Observable<WorkingBean> getOrderProjectingListById(@Field("id") String id, @Field("pageNum") String pagenum, @Field
                ("pageSize") String pagesize);

        @POST("cydetecCHome/foremanorder/findOrderProjectListById")
        @FormUrlEncoded
        Observable<ProListFragBean> getOrderProjectListById(@Field("id") String id);

        @POST("cydetecCHome/foremanorder/findVolumeDataById")
        @FormUrlEncoded
        Observable<HouseInfoBean> getVolumeDataById(@Field("id") String id);

        /**
         * The uids parameter is sent under the field name foremanUid.
         */
        @POST("cydetecCHome/notice/foremanNotice")
        @FormUrlEncoded
        Observable<MynoticeBean> getForemanNotice(@Field("foremanUid") String uids, @Field
                ("pageNum") String pageNum, @Field("pageSize") String pageSize);

        /**
         * picture and remark are single String fields. If a list of pictures is needed, the caller
         * must combine it into one string before the call.
         */
        @POST("cydetecCHome/foremanorder/uploadProject")
        @FormUrlEncoded
        Observable<BaseBean> uploadProject(@Field("ownerOrderId") String orderId, @Field
                ("picture") String picture, @Field("remark") String remark);

        /**
         * Reached through getHouseInputDataReal. It shares the quoteId field and the
         * HouseDataInput reply type with toquoteadddata but posts to a different path.
         */
        @POST("cydetecCHome/quote/selectvolumedata")
        @FormUrlEncoded
        Observable<BaseResult<HouseDataInput>> getHouseInputDataReal(@Field("quoteId") int quoteId);

        /**
         * topicType is an int while the content, token and picture list are Strings, and all four
         * are URL-encoded in parameter order.
         */
        @POST("/cydetecCHome/community/addForumPost")
        @FormUrlEncoded
        Observable<BaseResult> addForumPost(@Field("topicType") int topicType, @Field("postContent") String postContent,
                                            @Field("rememberToken") String rememberToken, @Field("pictureUrls") String pictureUrls);

        @POST("/cydetecCHome/community/queryForumPostList")
        @FormUrlEncoded
        Observable<BaseResult<HomePostList>> postList(@Field("topicType") int topicType, @Field("pageNum") int pageNum);


        @POST("/cydetecCHome/community/querypersonalhomepage")
        @FormUrlEncoded
        Observable<BaseResult<CommunityHomeBean>> getPersonalHomepage(@Field("uid") int uid);

        @POST("/cydetecCHome/community/deleteForumPost")
        @FormUrlEncoded
        Observable<BaseResult> deleteForumPost(@Field("postId") int postId);

        /**
         * Pages are requested by userId and pageNum only; no page size is sent, so the page length
         * is not set by this app.
         */
        @POST("/cydetecCHome/community/queryUserPostList ")
        @FormUrlEncoded
        Observable<BaseResult<PostListBean>> getUserPostList(@Field("userId") int userId, @Field("pageNum") int pageNum);

        /**
         * This call sends its token under the field name "token", whereas the other community
         * calls name the same kind of value rememberToken.
         */
        @POST("/cydetecCHome/community/queryPostList")
        @FormUrlEncoded
        Observable<BaseResult<PostListBean>> getPostList(@Field("token") String token, @Field("postType") int postType, @Field("pageNum") int pageNum);

        @POST("/cydetecCHome/community/queryPostDetailsById")
        @FormUrlEncoded
        Observable<BaseResult<PostDetails>> getPostDetails(@Field("rememberToken") String token, @Field("postId") int postId);

        @POST("/cydetecCHome/community/queryCommentList")
        @FormUrlEncoded
        Observable<BaseResult<PostCommentList>> getCommentsList(@Field("rememberToken") String token, @Field("postId") int postId, @Field("pageNum") int pageNum);

        /**
         * flag is an int, sent as its decimal text, with the same token and postId fields as the
         * other community calls.
         */
        @POST("/cydetecCHome/community/addOrCancelLike")
        @FormUrlEncoded
        Observable<BaseResult> likeOpera(@Field("rememberToken") String token, @Field("postId") int postId, @Field("flag") int flag);

        @POST("/cydetecCHome/community/addComment")
        @FormUrlEncoded
        Observable<BaseResult> postComment(@Field("rememberToken") String token, @Field("postId") int postId, @Field("content") String content, @Field("pictureUrls") String pictureUrls);

        ///收藏和取消收藏文章
        @POST("/cydetecCHome/community/favoritePost")
        @FormUrlEncoded
        Observable<BaseResult> favoritePost(@Field("rememberToken") String token, @Field("postId") int postId,
                                            @Field("isFavorite") int isFavorite);

        @POST("/cydetecCHome/quote/queryprojectquotation")
        @FormUrlEncoded
        Observable<BaseResult<QuoteStatistic>> getQuoteStatistic(@Field("quoteId") int quoteId);

        /**
         * The date is a String sent as-is, so the caller fixes its format.
         */
        @POST("/cydetecCHome/sitemanage/queryCalendarRecordByDate")
        @FormUrlEncoded
        Observable<BaseResult<AlmanacBean>> getCalendarRecordByDate(@Field("date") String date);

        /**
         * Sends only the rememberToken field and returns the user's whole site list, with no
         * paging fields.
         */
        @POST("/cydetecCHome/sitemanage/queryusersitelist")
        @FormUrlEncoded
        Observable<BaseResult<AllSiteList>> getSiteAllList(
                @Field("rememberToken") String token
        );

        @POST("lianjiauser/secondlandlord/wechatbindphone")
        @FormUrlEncoded()
        Observable<BaseResult<LoginResult>> wechatBindPhone(@Field("cipherText") String cipherText, @Field("avatar") String avatar);

        @POST("/lianjiaaccount/bankCardModule/queryAccountDetails")
        @FormUrlEncoded
        Observable<BaseResult<BalanceDetailBean>> queryAccountDetails(@Field("rememberToken") String rememberToken, @Field("userType") int userType);

        /**
         * The attendance queries pass userId and siteId as ints plus an optional date String. A
         * null attendanceDate omits that field.
         */
        @POST("cydetecCHome/sitemanage/queryclocktimebydate")
        @FormUrlEncoded()
        Observable<BaseResult<SignCardSite>> getSignHome(
                @Field("userId") int userId,
                @Field("siteId") int siteId,
                @Field("attendanceDate") String attendanceDate
        );

        /**
         * Has the same userId and siteId fields as the by-date query below but no date, and it
         * returns the same DayStatistic type.
         */
        @POST("cydetecCHome/sitemanage/queryallmembersattendancerecordbysite")
        @FormUrlEncoded()
        Observable<BaseResult<DayStatistic>> getSignSiteStatistics(
                @Field("userId") int userId,
                @Field("siteId") int siteId
        );

        @POST("cydetecCHome/sitemanage/queryallmembersattendancerecordbydate")
        @FormUrlEncoded()
        Observable<BaseResult<DayStatistic>> getSignDayStatistics(
                @Field("userId") int userId,
                @Field("siteId") int siteId,
                @Field("attendanceDate") String attendanceDate
        );


        /**
         * clockOnTime and clockType are Strings, so both the time format and the clock type value
         * come from the caller unchanged.
         */
        @POST("cydetecCHome/sitemanage/uploadattendancerecord")
        @FormUrlEncoded()
        Observable<BaseResult> upSignData(
                @Field("userId") int userId,
                @Field("siteId") int siteId,
                @Field("clockOnTime") String clockOnTime,
                @Field("clockType") String clockType
        );

        @POST("lianjiauser/team/deletemember")
        @FormUrlEncoded()
        Observable<BaseResult> deleteChildAccount(@Field("id") int id);

        /**
         * The Java parameter is called id, but it is sent as caseId.
         */
        @POST("/cydetecCHome/foremanorder/querycase")
        @FormUrlEncoded()
        Observable<BaseResult<MyCaseDetailBean>> myCaseDetail(@Field("caseId") int id);

        @POST("/lianjiaaccount/androidMember/querySystemMessage")
        @FormUrlEncoded
        Observable<BaseResult<MessageSystemListBean>> MessageSystemList(@Field("foremanId") int foremanId, @Field("type") int type);

        @POST("/cydetecCHome/salary/querySettlementRecordList")
        @FormUrlEncoded
        Observable<BaseResult<SalaryRecordsBean>> SalaryRecords(@Field("userId") int userId);

        /**
         * foremanId is a String here but an int in SalarySettled, so each call site formats it to
         * match.
         */
        @POST("/cydetecCHome/salary/queryForemanSettlementDetail")
        @FormUrlEncoded
        Observable<BaseResult<SalaryToStayDetailListBean>> SalaryToStayDetail(@Field("userId") int userId, @Field("foremanId") String foremanId, @Field("createTime") String createTime);

        /**
         * The wrapper's amount parameter is sent as amountSettled, separately from
         * settlementAmount. Both are doubles, so 300 becomes "300.0".
         */
        @POST("/cydetecCHome/salary/updateAmountSettledById")
        @FormUrlEncoded
        Observable<BaseResult> SalarySettled(@Field("bId") int bId, @Field("amountSettled") double amountSettled,
                                             @Field("uid") int uid,
                                             @Field("foremanId") int foremanId,
                                             @Field("foremanName") String foremanName,
                                             @Field("foremanPhone") String foremanPhone,
                                             @Field("settlementAmount") double settlementAmount, @Field("settlementType") int settlementType);

        @POST("/cydetecCHome/salary/querySiteList")
        @FormUrlEncoded
        Observable<BaseResult<WorkersSiteBean>> WorkersSite(@Field("userId") int userId);

        /**
         * Most numbers are Strings and go out exactly as formatted, but totalWage is a double, so
         * 1600 becomes "1600.0". The Java parameter wages is sent under the field name unitPrice,
         * and a null id omits the id field.
         */
        @POST("/cydetecCHome/salary/addAndUpdateBookKeeping")
        @FormUrlEncoded
        Observable<BaseResult> RecordWorkpoints(@Field(value = "id")String id,
                                                @Field("uid") int uid,
                                                @Field("foremanId") String foremanId,
                                                @Field("foremanName") String foremanName,
                                                @Field("foremanPhone") String foremanPhone,
                                                @Field("bookDate") String bookDate,
                                                @Field("unitPrice") String wages,
                                                @Field("workingHours") String workingHours,
                                                @Field("workSite") String workSite,
                                                @Field("quantity") String quantity,
                                                @Field("unit") String unit,
                                                @Field("accountType") int accountType,
                                                @Field("totalWage") double totalWage);

        @POST("/cydetecCHome/salary/deleteBookKeeping")
        @FormUrlEncoded
        Observable<BaseResult> deleteBookKeeping(@Field("bId") int bId);

        /**
         * The body order is rememberToken, cipherText, encryptedChecksum, which is the reverse of
         * aLiPayWithdrawDeposit for the last two fields.
         */
        @POST("/lianjiaaccount/appPay/settlementWages")
        @FormUrlEncoded
        Observable<BaseResult> BalanceSalary(@Field("rememberToken") String rememberToken, @Field("cipherText") String cipherText, @Field("encryptedChecksum") String encryptedChecksum);

        /**
         * Takes the same three fields in the same order as BalanceSalary, but parses the reply
         * payload as DetailBean rather than leaving it raw.
         */
        @POST("/lianjiaaccount/appPay/aliPayForeman")
        @FormUrlEncoded
        Observable<BaseResult<DetailBean>> ALiPaySalary(@Field("rememberToken") String rememberToken, @Field("cipherText") String cipherText, @Field("encryptedChecksum") String encryptedChecksum);

        /**
         * cardId is an int and withdrawCash a double, so 50 is sent as "50.0". bankName comes
         * before bankAccount in this body.
         */
        @POST("/lianjiaaccount/androidMember/insertWithdrawDeposit")
        @FormUrlEncoded
        Observable<BaseResult> insertWithdrawDeposit(@Field("uid") int uid, @Field("bankName") String bankName, @Field
                ("bankAccount") String bankAccount, @Field("cardId") int cardId, @Field("withdrawCash") double withdrawCash);

        @POST("/lianjiaaccount/androidMember/queryForemanBalance")
        @FormUrlEncoded
        Observable<BaseResult<BalanceSalaryDetailBean>> BalanceDetail(@Field("foremanId") int foremanId);

        @POST("/cydetecCHome/salary/queryForemanAlreadySettlementDetail")
        @FormUrlEncoded
        Observable<BaseResult<SalaryCloseDetailListBean>> SalaryCloseDetail(@Field("userId") int userId, @Field("foremanId") String foremanId, @Field("createTime") String createTime);

        /**
         * The reply is parsed straight into SettlementRecordsBean, with no BaseResult wrapper.
         */
        @POST("/lianjiaaccount/androidMember/queryPersonalTransfer")
        @FormUrlEncoded
        Observable<SettlementRecordsBean> SettlementRecords(@Field("userId") int userId, @Field("foremanId") String foremanId);

        @POST("/lianjiaaccount/androidMember/queryPendingWorkersList")
        @FormUrlEncoded
        Observable<BaseResult<SalaryToStayBean>> SalaryToStay(@Field("userId") int userId);

        @POST("/cydetecCHome/salary/queryBookKeepingDetail")
        @FormUrlEncoded
        Observable<BaseResult<SomeWorkersDetailBean>> SomeWorkersDeatil(@Field("bId") int bId);

        @POST("/lianjiaaccount/androidMember/queryMessage")
        @FormUrlEncoded
        Observable<BaseResult<MessageListBean>> MessageList(@Field("foremanId") int foremanId);

        /**
         * messageId and type are both ints, sent in that order.
         */
        @POST("/lianjiaaccount/androidMember/updateMessage")
        @FormUrlEncoded
        Observable<BaseResult> MessageIsRead(@Field("messageId") int messageId, @Field("type") int type);

        /**
         * Returns SalaryManagerBean directly, and unlike the String-paged calls its pageNum and
         * pageSize are ints.
         */
        @POST("/cydetecCHome/salary/queryBookKeepingList")
        @FormUrlEncoded
        Observable<SalaryManagerBean> SalaryManager(@Field("uid") int uid,
                                                    @Field("bookDate") String bookDate,
                                                    @Field("pageNum") int pageNum,
                                                    @Field("pageSize") int pageSize);

        @POST("cydetecCHome/for/InInterDetail")
        @FormUrlEncoded
        Observable<InteractBean> InInterDetail(@Field("uid") String uid);
    }

    /**
     * No service is kept in a field; each wrapper asks HttpUtil again, so whether service
     * instances are shared or rebuilt depends on HttpUtil.
     */
    private static ApiService createService() {
        return HttpUtil.getInstance().createService(ApiService.class);
    }

    /**
     * Each wrapper follows the same two steps: build the endpoint Observable, then subscribe the
     * caller's Observer through setSubscribe. Nothing is checked or returned, so the Observer is
     * the only way to see the result.
     */
    public static void checkVersion(Observer<CheckVersionBean> observer) {
        Observable<CheckVersionBean> observable = createService().checkVersion();
        setSubscribe(observable, observer);
    }

    /**
     * picture and remark are passed on untouched, so any joining or encoding of image references
     * must be done by the caller.
     */
    public static void uploadProject(String orderId, String picture, String remark, Observer<BaseBean> observer) {
        Observable<BaseBean> observable = createService().uploadProject(orderId, picture, remark);
        setSubscribe(observable, observer);
    }

    public static void getForemanNotice(String uid, String pageNum, String pageSize, Observer<MynoticeBean>
            observer) {
        Observable<MynoticeBean> observable = createService().getForemanNotice(uid, pageNum, pageSize);
        setSubscribe(observable, observer);

    }

    /**
     * Forwards the five String arguments in the same order the endpoint declares them. Because all
     * five are Strings, a swapped argument here would still compile.
     */
    public static void uploadOrderinter(String ownerOrderId, String type, String speakerId, String speakerName, String
            content, Observer<BaseResult> observer) {
        Observable<BaseResult> observable = createService().uploadOrderinter(ownerOrderId, type, speakerId, speakerName,
                content);
        setSubscribe(observable, observer);
    }

    public static void getOrderinter(String uid, String oid, Observer<InteractInfoBean> observer) {
        Observable<InteractInfoBean> observable = createService().getOrderinter(uid, oid);
        setSubscribe(observable, observer);
    }

    public static void updateForemanInfo(String id, String truename, Observer<BaseResult> observer) {
        Observable<BaseResult> observable = createService().updateForemanInfo(id, truename);
        setSubscribe(observable, observer);
    }

    public static void getOrderBonusInfo(String uid, Observer<AwardInfoBean> observer) {
        Observable<AwardInfoBean> observable = createService().getOrderBonusInfo(uid);
        setSubscribe(observable, observer);
    }

    public static void getLogList(String uid, String pageSize, String pageNum, Observer<IndexLogBean> observer) {
        Observable<IndexLogBean> observable = createService().getLogList(uid, pageSize, pageNum);
        setSubscribe(observable, observer);
    }

    public static void viewIdentity(String uid, Observer<QualificationTwoBean> observer) {
        Observable<QualificationTwoBean> observable = createService().viewIdentity(uid);
        setSubscribe(observable, observer);
    }

    /**
     * Forwards the values in the declared order: ownerOrderId, usersId, foremanId, phaseName,
     * stageCompletionTime.
     */
    public static void uploadAcceptancePhaseOneInfo(String ownerOrderId, String usersId, String foremanId, String
            phaseName, String stageCompletionTime, Observer<BaseResult> observer) {
        Observable<BaseResult> observable = createService().uploadAcceptancePhaseOneInfo(ownerOrderId, usersId,
                foremanId, phaseName, stageCompletionTime);
        setSubscribe(observable, observer);
    }

    public static void getAcceptancePhaseOneInfo(String ownerOrderId, Observer<ProjecAcceptBean> observer) {
        Observable<ProjecAcceptBean> observable = createService().getAcceptancePhaseOneInfo(ownerOrderId);
        setSubscribe(observable, observer);
    }

    public static void getBalance(String uid, Observer<BanlanceBean> observer) {
        Observable<BanlanceBean> observable = createService().getBalance(uid);
        setSubscribe(observable, observer);
    }

    public static void getOrderDetailById(String id, Observer<OrderInfoBean> observer) {
        Observable<OrderInfoBean> observable = createService().getOrderDetailById(id);
        setSubscribe(observable, observer);
    }

    /**
     * Keeps the six Strings in endpoint order; swapping speakerName and type would compile but
     * send each value under the wrong field.
     */
    public static void uploadLogDetail(String constructionLogId, String ownerOrderId, String speakerId, String
            speakerName, String
                                               type, String content, Observer<BaseResult> observer) {
        Observable<BaseResult> observable = createService().uploadLogDetail(constructionLogId, ownerOrderId,
                speakerId, speakerName, type, content);
        setSubscribe(observable, observer);
    }

    public static void getLogDetail(String uid, String cid, Observer<LogDetailBean> observer) {
        Observable<LogDetailBean> observable = createService().getLogDetail(uid, cid);
        setSubscribe(observable, observer);
    }

    public static void viewTeamInfo(String uid, Observer<QualificationThreeBean> observer) {
        Observable<QualificationThreeBean> observable = createService().viewTeamInfo(uid);
        setSubscribe(observable, observer);
    }

    /**
     * The same QualificationTeamJsonBean type feeds both this call and changeTeamInfo; only the
     * endpoint path differs.
     */
    public static void certificationTeamMegs(QualificationTeamJsonBean jsonbean, Observer<BaseResult> observer) {
        Observable<BaseResult> observable = createService().certificationTeamMegs(jsonbean);
        setSubscribe(observable, observer);
    }

    public static void changeTeamInfo(QualificationTeamJsonBean jsonbean, Observer<BaseResult> observer) {
        Observable<BaseResult> observable = createService().changeTeamInfo(jsonbean);
        setSubscribe(observable, observer);
    }

    public static void deleteBankCard(String id, Observer<BaseResult> observer) {
        Observable<BaseResult> observable = createService().deleteBankCard(id);
        setSubscribe(observable, observer);
    }

    public static void getBankCardList(String uid, Observer<BankListBean> observer) {
        Observable<BankListBean> observable = createService().getBankCardList(uid);
        setSubscribe(observable, observer);
    }

    public static void getForemanToConstructedList(String id, Observer<WaitWorkingBean> observer) {
        Observable<WaitWorkingBean> observable = createService().getForemanToConstructedList(id);
        setSubscribe(observable, observer);
    }

    public static void getOrderProjectingListById(String id, String pageNum, String pageSize, Observer<WorkingBean>
            observer) {
        Observable<WorkingBean> observable = createService().getOrderProjectingListById(id, pageNum, pageSize);
        setSubscribe(observable, observer);
    }

    public static void getOrderProjectListById(String id, Observer<ProListFragBean> observer) {
        Observable<ProListFragBean> observable = createService().getOrderProjectListById(id);
        setSubscribe(observable, observer);
    }

    public static void getVolumeDataById(String id, Observer<HouseInfoBean> observer) {
        Observable<HouseInfoBean> observable = createService().getVolumeDataById(id);
        setSubscribe(observable, observer);
    }

    public static void getForemanIncomeInfo(String uid, Observer<MyProfitBean> observer) {
        Observable<MyProfitBean> observable = createService().getForemanIncomeInfo(uid);
        setSubscribe(observable, observer);
    }

    /**
     * The Observer must be typed as OverOrderBean, because this endpoint's reply is not wrapped in
     * BaseResult.
     */
    public static void getForemanOrderCompletedList(String id, String pageNum, String pageSize, Observer<OverOrderBean>
            observer) {
        Observable<OverOrderBean> observable = createService().getForemanOrderCompletedList(id, pageNum, pageSize);
        setSubscribe(observable, observer);
    }

    public static void getWithdrawDeposit(String id, Observer<TakeOutRecordBean> observer) {
        Observable<TakeOutRecordBean> observable = createService().getWithdrawDeposit(id);
        setSubscribe(observable, observer);
    }

    public static void getOrderConstructionLogListById(String id, Observer<IngWorkLgoBean> observer) {
        Observable<IngWorkLgoBean> observable = createService().getOrderConstructionLogListById(id);
        setSubscribe(observable, observer);
    }

    public static void getConstructionLogListById(String id, Observer<OverWorkLogBean> observer) {
        Observable<OverWorkLogBean> observable = createService().getConstructionLogListById(id);
        setSubscribe(observable, observer);
    }

    public static void viewBaseMegs(String uid, Observer<QualificationOneBean> observer) {
        Observable<QualificationOneBean> observable = createService().viewBaseMegs(uid);
        setSubscribe(observable, observer);
    }

    /**
     * Passes all sixteen values straight through in declaration order. Keeping this parameter list
     * aligned with the interface is the only thing that pairs each value with its field name.
     */
    public static void certificationBasis(String uid, String originAddress, String decorationType, String serviceMod, String emergencyContact, String emergencyContactPhone,
                                          String education,
                                          String maritalStatus,
                                          String workingYears,
                                          String workingYearsCity,
                                          String acceptanceQuantity,
                                          String businessProfit,
                                          String serviceProvince,
                                          String serviceCity,
                                          String serviceArea,
                                          String identityNumber,
                                          Observer<BaseResult> observer) {
        Observable<BaseResult> observable = createService().certificationBasis(uid, originAddress, decorationType, serviceMod, emergencyContact, emergencyContactPhone,
                education, maritalStatus, workingYears, workingYearsCity
                , acceptanceQuantity, businessProfit, serviceProvince, serviceCity, serviceArea, identityNumber);
        setSubscribe(observable, observer);
    }

    public static void updateForemanAccountStatus(String uid, String status, Observer<BaseResult> observer) {
        Observable<BaseResult> observable = createService().updateForemanAccountStatus(uid, status);
        setSubscribe(observable, observer);
    }

    public static void obtainStatus(String uid, Observer<PersonalStatusBean> observer) {
        Observable<PersonalStatusBean> observable = createService().obtainStatus(uid);
        setSubscribe(observable, observer);
    }

    /**
     * Forwards eight Strings positionally, with the Observer last. A null in any of them drops
     * that field from the form body.
     */
    public static void uploadMakeAppointment(String ownerOrderId, String usersId, String foremanId, String
            reservationType, String doorTimeStr, String causeFailure, String operatorName, String status,
                                             Observer<BaseResult> observer) {
        Observable<BaseResult> observable = createService().uploadMakeAppointment(ownerOrderId, usersId, foremanId,
                reservationType, doorTimeStr, causeFailure, operatorName, status);
        setSubscribe(observable, observer);
    }

    public static void InInterDetail(String uid, Observer<InteractBean> observer) {
        Observable<InteractBean> observable = createService().InInterDetail(uid);
        setSubscribe(observable, observer);
    }

    public static void forLogin(String phone, String pass, Observer<LoginBean> observer) {
        Observable<LoginBean> observable = createService().forLogin(phone, pass);
        setSubscribe(observable, observer);
    }

    public static void getCoin(String phone, String md5, Observer<GetCodeBean> observer) {
        Observable<GetCodeBean> observable = createService().getCoin(phone, md5);
        setSubscribe(observable, observer);
    }

    /**
     * Passes the coordinates through as the caller's Strings; no numeric formatting happens here.
     */
    public static void forRegist(String phone, String password, String city, String teamAddress, String longitude,
                                 String
                                         latitude, String truename, Observer<BaseResult> observer) {
        Observable<BaseResult> observable = createService().forRegist(phone, password, city, teamAddress, longitude,
                latitude, truename);
        setSubscribe(observable, observer);
    }

    public static void getOperationLogListById(String id, Observer<OrderLogBean> observer) {
        Observable<OrderLogBean> observable = createService().getOperationLogListById(id);
        setSubscribe(observable, observer);
    }

    public static void sendCodeById(String uid, Observer<GetCodeBean> observer) {
        Observable<GetCodeBean> observable = createService().sendCodeById(uid);
        setSubscribe(observable, observer);
    }

    public static void uploadWithdrawDeposit(String uid, String bankAccount, String bankName, String withdrawCash,
                                             Observer<BaseResult> observer) {
        Observable<BaseResult> observable = createService().uploadWithdrawDeposit(uid, bankAccount, bankName,
                withdrawCash);
        setSubscribe(observable, observer);
    }

    public static void updateOrderStatusById(String orderId, String commonId, String commonName, Observer<BaseResult>
            observer) {
        Observable<BaseResult> observable = createService().updateOrderStatusById(orderId, commonId, commonName);
        setSubscribe(observable, observer);
    }

    public static void getForemanRobbingList(String id, String pageNum, String pageSize, Observer<WaitAcceptBean>
            observer) {
        Observable<WaitAcceptBean> observable = createService().getForemanRobbingList(id, pageNum, pageSize);
        setSubscribe(observable, observer);
    }

    public static void changePassWord(String id, String pass, Observer<BaseResult> observer) {
        Observable<BaseResult> observable = createService().changePassWord(id, pass);
        setSubscribe(observable, observer);
    }

    public static void findPassWord(String phone, String pass, Observer<BaseResult> observer) {
        Observable<BaseResult> observable = createService().findPassWord(phone, pass);
        setSubscribe(observable, observer);
    }

    /**
     * Differs from the two-argument updateForemanInfo only in which fields it sends. Both
     * overloads share one path.
     */
    public static void updateForemanInfo(String id, String address, String city, String longitude, String latitude,
                                         Observer<BaseResult> observer) {
        Observable<BaseResult> observable = createService().updateForemanInfo(id, address, city, longitude, latitude);
        setSubscribe(observable, observer);
    }

    /**
     * The map is handed to the multipart endpoint unchanged, so the caller supplies the part names
     * and the bodies.
     */
    public static void uploadImages(Map<String, RequestBody> rb, Observer<UploadImgBean> observer) {
        Observable<UploadImgBean> observable = createService().uploadImages(rb);
        setSubscribe(observable, observer);
    }

    public static void postComment(String token, int postId, String content, String pictureUrls, Observer<BaseResult>
            observer) {
        Observable<BaseResult> observable = createService().postComment(token, postId, content, pictureUrls);
        setSubscribe(observable, observer);
    }

    public static void favoritePost(String token, int postId, int isFavorite, Observer<BaseResult> observer) {
        Observable<BaseResult> observable = createService().favoritePost(token, postId, isFavorite);
        setSubscribe(observable, observer);
    }

    /**
     * The Observer is typed BaseResult<PostListBean>. Java generics are invariant, so an
     * Observer<BaseResult> would not compile here.
     */
    public static void getUserPostList(int uid, int pageNum, Observer<BaseResult<PostListBean>> observer) {
        Observable<BaseResult<PostListBean>> observable = createService().getUserPostList(uid, pageNum);
        setSubscribe(observable, observer);
    }

    public static void likeOpera(String token, int postId, int flag, Observer<BaseResult> observer) {
        Observable<BaseResult> observable = createService().likeOpera(token, postId, flag);
        setSubscribe(observable, observer);
    }

    public static void getCommentsList(String token, int postId, int pageNum, Observer<BaseResult<PostCommentList>>
            observer) {
        Observable<BaseResult<PostCommentList>> observable = createService().getCommentsList(token, postId, pageNum);
        setSubscribe(observable, observer);

    }

    public static void getPostDetails(String token, int postId, Observer<BaseResult<PostDetails>> observer) {
        Observable<BaseResult<PostDetails>> observable = createService().getPostDetails(token, postId);
        setSubscribe(observable, observer);
    }

    public static void getPostList(String token, int postType, int pageNum, Observer<BaseResult<PostListBean>>
            observer) {
        Observable<BaseResult<PostListBean>> observable = createService().getPostList(token, postType, pageNum);
        setSubscribe(observable, observer);
    }

    public static void deleteForumPost(int postId, Observer<BaseResult> observer) {
        Observable<BaseResult> observable = createService().deleteForumPost(postId);
        setSubscribe(observable, observer);
    }

    public static void getPersonalHomepage(int uid, Observer<BaseResult<CommunityHomeBean>> observer) {
        Observable<BaseResult<CommunityHomeBean>> observable = createService().getPersonalHomepage(uid);
        setSubscribe(observable, observer);
    }

    public static void postList(int topicType, int pageNum, Observer<BaseResult<HomePostList>> observer) {
        Observable<BaseResult<HomePostList>> observable = createService().postList(topicType, pageNum);
        setSubscribe(observable, observer);
    }

    public static void addForumPost(int topicType, String postContent, String rememberToken, String pictureUrls,
                                    Observer<BaseResult> observer) {
        Observable<BaseResult> observable = createService().addForumPost(topicType, postContent, rememberToken, pictureUrls);
        setSubscribe(observable, observer);
    }

    public static void getQuoteStatistic(int id, Observer<BaseResult<QuoteStatistic>> observer) {
        Observable<BaseResult<QuoteStatistic>> observable = createService().getQuoteStatistic(id);
        setSubscribe(observable, observer);
    }

    public static void getCalendarRecordByDate(String date, Observer<BaseResult<AlmanacBean>> observer) {
        Observable<BaseResult<AlmanacBean>> observable = createService().getCalendarRecordByDate(date);
        setSubscribe(observable, observer);
    }

    /**
     * Pairs with the one endpoint that answers in BaseBean, which is why this Observer type
     * differs from the others around it.
     */
    public static void getSiteStateLogList(int id, String stageType, int pageNum, Observer<BaseBean<SiteStateLogList>>
            observer) {
        Observable<BaseBean<SiteStateLogList>> observable = createService().getSiteStateLogList(id, stageType, pageNum);
        setSubscribe(observable, observer);
    }

    public static void deleteQuote(int id, Observer<BaseResult> observer) {
        Observable<BaseResult> observable = createService().deleteQuote(id);
        setSubscribe(observable, observer);
    }

    public static void getSiteAllList(String token, Observer<BaseResult<AllSiteList>> observer) {
        Observable<BaseResult<AllSiteList>> observable = createService().getSiteAllList(token);
        setSubscribe(observable, observer);
    }

    public static void tokenLogin(String cipherText, Observer<BaseResult<LoginResult>> observer) {
        Observable<BaseResult<LoginResult>> observable = createService().tokenLogin(cipherText);
        setSubscribe(observable, observer);
    }

    public static void checkWechatLoginBindPhone(String cipherText, String avatar, Observer<BaseResult<LoginResult>>
            observer) {
        Observable<BaseResult<LoginResult>> observable = createService().checkWechatLoginBindPhone(cipherText, avatar);
        setSubscribe(observable, observer);
    }

    /**
     * The md5 argument is sent under the field name phoneMd.
     */
    public static void getPhoneCode(String phone, String md5,
                                    Observer<BaseResult<GetCodeBean.DataBean>> observer) {
        Observable<BaseResult<GetCodeBean.DataBean>> observable = createService().getPhoneCode(phone, md5);
        setSubscribe(observable, observer);
    }


    public static void loginByCode(String ciphertext, Observer<BaseResult<LoginResult>> observer) {
        Observable<BaseResult<LoginResult>> observable = createService().loginByCode(ciphertext);
        setSubscribe(observable, observer);
    }

    public static void loginNew(String cipherText, Observer<BaseResult<LoginResult>> observer) {
        Observable<BaseResult<LoginResult>> observable = createService().loginNew(cipherText);
        setSubscribe(observable, observer);
    }

    /**
     * Uses the quoteId-based view-only path, whereas getQuoteManifestOther below uses the
     * ownerOrderId-based path.
     */
    public static void getQuoteManifestOtherOnlyView(int id, String type, Observer<BaseResult<ProjectQuoteOther>>
            observer) {
        Observable<BaseResult<ProjectQuoteOther>> observable = createService().getQuoteManifestOtherOnlyView(id, type);
        setSubscribe(observable, observer);
    }

    public static void getQuoteManifestNormalOnlyView(int id, String type,
                                                      Observer<BaseResult<ProjectQuoteManifestList>> observer) {
        Observable<BaseResult<ProjectQuoteManifestList>> observable = createService().getQuoteManifestNormalOnlyView
                (id, type);
        setSubscribe(observable, observer);
    }

    public static void putQuoteData(ProjectQuoteUpload data, Observer<BaseResult> observer) {
        Observable<BaseResult> observable = createService().putQuoteData(data);
        setSubscribe(observable, observer);
    }

    public static void putFeeQuote(double actualAmount, int id, String adjustmentRemark, Observer<BaseResult> observer) {
        Observable<BaseResult> observable = createService().putFeeQuote(actualAmount, id, adjustmentRemark);
        setSubscribe(observable, observer);
    }

    public static void getHouseInputDataReal(int quoteId, Observer<BaseResult<HouseDataInput>> observer) {
        Observable<BaseResult<HouseDataInput>> observable = createService().getHouseInputDataReal(quoteId);
        setSubscribe(observable, observer);
    }

    public static void construlogdetail(int id, Observer<BaseResult<ConstruLog>> observer) {
        Observable<BaseResult<ConstruLog>> observable = createService().construlogdetail(id);
        setSubscribe(observable, observer);
    }

    public static void getQuoteManifestOther(int id, String type, String quoteType, int moduleType,
                                             Observer<BaseResult<ProjectQuoteOther>> observer) {
        Observable<BaseResult<ProjectQuoteOther>> observable = createService().getQuoteManifestOther(id, type,
                quoteType, moduleType);
        setSubscribe(observable, observer);
    }

    public static void deleteSiteMember(int siteId, int userId, Observer<BaseResult> observer) {
        Observable<BaseResult> observable = createService().deleteSiteMember(siteId, userId);
        setSubscribe(observable, observer);
    }

    public static void querySiteMemberList(int siteId, Observer<BaseResult<SiteMemberList>> observer) {
        Observable<BaseResult<SiteMemberList>> observable = createService().querySiteMemberList(siteId);
        setSubscribe(observable, observer);
    }

    public static void querySiteMemberIfExist(int siteId, String memberPhone, Observer<BaseResult<MemberIfExist>>
            observer) {
        Observable<BaseResult<MemberIfExist>> observable = createService().querySiteMemberIfExist(siteId, memberPhone);
        setSubscribe(observable, observer);
    }

    public static void addOtherSiteMember(int siteId, String memberName, String memberPhone, String
            memberPostType, Observer<BaseResult> observer) {
        Observable<BaseResult> observable = createService().addOtherSiteMember(siteId, memberName, memberPhone,
                memberPostType);
        setSubscribe(observable, observer);
    }


    /**
     * Forwards six arguments in endpoint order. ownerOrderId and itemId are both ints, so their
     * order is not checked by the compiler.
     */
    public static void toEditingProject(int moduleType, String projectType, String type, int quotePackageId, int
            ownerOrderId, int itemId, Observer<BaseResult<BaseModel<EditProjectBean>>> observer) {
        Observable<BaseResult<BaseModel<EditProjectBean>>> observable = createService().toEditingProject(moduleType,
                projectType,
                type, quotePackageId, ownerOrderId, itemId);
        setSubscribe(observable, observer);
    }

    /**
     * The parameter names apartmentType and productId map to the fields projectType and
     * quotePackageId, by position alone.
     */
    public static void selectionProject(int apartmentType, int type, int itemCategory, int productId, int
            ownerOrderId, Observer<BaseResult<ProjectItemList>> observer) {
        Observable<BaseResult<ProjectItemList>> observable = createService().selectionProject(apartmentType,
                type, itemCategory, productId,
                ownerOrderId);
        setSubscribe(observable, observer);
    }

    /**
     * The SiteMember object goes out as a serialized body rather than as form fields.
     */
    public static void batchAddSiteMember(SiteMember siteMember, Observer<BaseResult> observer) {
        Observable<BaseResult> observable = createService().batchAddSiteMember(siteMember);
        setSubscribe(observable, observer);
    }

    public static void queryNeverAddMemberList(int userId, int siteId, int pageNum, Observer<BaseResult<SiteMember>>
            observer) {
        Observable<BaseResult<SiteMember>> observable = createService().queryNeverAddMemberList(userId, siteId,
                pageNum);
        setSubscribe(observable, observer);
    }

    public static void updateMemberInfo(int id, String name, String workType, Observer<BaseResult> observer) {
        Observable<BaseResult> observable = createService().updateMemberInfo(id, name, workType);
        setSubscribe(observable, observer);
    }

    public static void deleteChildAccount(int id, Observer<BaseResult> observer) {
        Observable<BaseResult> observable = createService().deleteChildAccount(id);
        setSubscribe(observable, observer);
    }

    public static void getQuoteManifestNormal(int id, String type, String quoteType, int moduleType,
                                              Observer<BaseResult<ProjectQuoteManifestList>> observer) {
        Observable<BaseResult<ProjectQuoteManifestList>> observable = createService().getQuoteManifestNormal(id, type,
                quoteType, moduleType);
        setSubscribe(observable, observer);
    }

    /**
     * Overload resolution picks the body-based endpoint because the argument is a SubmitHouseInfo.
     */
    public static void putHouseInfo(SubmitHouseInfo bean, Observer<BaseResult> observer) {
        Observable<BaseResult> observable = createService().putHouseInfo(bean);
        setSubscribe(observable, observer);
    }

    /**
     * Reaches the form-based addquote endpoint, and a null id leaves the id field out of the
     * request. reformTypeKitchen here feeds the interface parameter spelled reformTypeKitChen,
     * which is still sent as reformTypeKitchen.
     */
    public static void putHouseInfo(Integer id, int userId, String communityName, double houseArea, int reformTypeRoom,
            int reformTypeHall, int reformTypeKitchen, int reformTypeGuard, int reformTypeBalcony,
            Observer<BaseResult<HouseBackId>> observer) {
        Observable<BaseResult<HouseBackId>> observable = createService().putHouseInfo(id, userId, communityName,
                houseArea, reformTypeRoom, reformTypeHall, reformTypeKitchen, reformTypeGuard, reformTypeBalcony);
        setSubscribe(observable, observer);
    }

    /**
     * The Observer type is split across lines but is the raw BaseResult, matching the upload
     * endpoint's reply.
     */
    public static void upSignData(int userId, int siteId, String clockOnTime, String clockType, Observer<
            BaseResult> observer) {
        Observable<BaseResult> observable = createService().upSignData(userId, siteId, clockOnTime, clockType);
        setSubscribe(observable, observer);
    }

    public static void getSignSiteStatistics(int uid, int siteId, Observer<BaseResult<DayStatistic>> observer) {
        Observable<BaseResult<DayStatistic>> observable = createService().getSignSiteStatistics(uid, siteId);
        setSubscribe(observable, observer);
    }

    public static void getSignDayStatistics(int uid, int siteId, String date, Observer<BaseResult<DayStatistic>>
            observer) {
        Observable<BaseResult<DayStatistic>> observable = createService().getSignDayStatistics(uid, siteId, date);
        setSubscribe(observable, observer);
    }

    public static void getSignHome(int uid, int siteId, String date, Observer<BaseResult<SignCardSite>> observer) {
        Observable<BaseResult<SignCardSite>> observable = createService().getSignHome(uid, siteId, date);
        setSubscribe(observable, observer);
    }

    public static void getHouseInfo(int id, Observer<BaseResult<HouseInfoBean1>> observer) {
        Observable<BaseResult<HouseInfoBean1>> observable = createService().getHouseInfo(id);
        setSubscribe(observable, observer);
    }

    public static void getHouseInputData(int id, Observer<BaseResult<HouseDataInput>> observer) {
        Observable<BaseResult<HouseDataInput>> observable = createService().getHouseInputData(id);
        setSubscribe(observable, observer);
    }

    public static void getSiteInfoForEdit(int id, Observer<BaseResult<HouseInfoEditBean>> observer) {
        Observable<BaseResult<HouseInfoEditBean>> observable = createService().getSiteInfoForEdit(id);
        setSubscribe(observable, observer);
    }

    public static void addOtherMemberData(int id, String name, String phone, String workType, Observer<BaseResult>
            observer) {
        Observable<BaseResult> observable = createService().addOtherMemberData(id, name, phone, workType);
        setSubscribe(observable, observer);
    }

    public static void checkMemberData(int id, Observer<BaseResult<Worker>> observer) {
        Observable<BaseResult<Worker>> observable = createService().checkMemberData(id);
        setSubscribe(observable, observer);
    }

    public static void getMembersData(int id, Observer<BaseResult<WorkerDetail>> observer) {
        Observable<BaseResult<WorkerDetail>> observable = createService().getMembersData(id);
        setSubscribe(observable, observer);
    }

    /**
     * The map reaches the FieldMap endpoint unchanged, so any null key or value the caller leaves
     * in it is rejected.
     */
    public static void upConstructLog(Map<String, Object> map, Observer<BaseResult> observer) {
        Observable<BaseResult> observable = createService().upConstructLog(map);
        setSubscribe(observable, observer);
    }

    /**
     * id is a long while userId stays an int, matching the interface, so a site id larger than an
     * int can still be sent.
     */
    public static void deleteSiteById(long id, int userId, Observer<BaseResult> observer) {
        Observable<BaseResult> observable = createService().deleteSiteById(id, userId);
        setSubscribe(observable, observer);
    }

    public static void getSiteDetailData(long id, Observer<BaseResult<SiteDetailBean>> observer) {
        Observable<BaseResult<SiteDetailBean>> observable = createService().getSiteDetailData(id);
        setSubscribe(observable, observer);
    }

    /**
     * Shares the map contract of upConstructLog; what gets added or edited depends only on the
     * fields the caller puts in the map.
     */
    public static void addOrEditSite(Map<String, Object> map, Observer<BaseResult> observer) {
        Observable<BaseResult> observable = createService().addOrEditSite(map);
        setSubscribe(observable, observer);
    }

    public static void changeTypeOfRole(int uid, String userType, Observer<BaseResult> observer) {
        Observable<BaseResult> observable = createService().changeTypeOfRole(uid, userType);
        setSubscribe(observable, observer);
    }

    /**
     * With pageNum 2 and pageSize 20 the body carries userId, pageNum=2 and pageSize=20, leaving
     * the paging maths to the server.
     */
    public static void quoteList(int userId, int pageNum, int pageSize, Observer<BaseResult<QuoteListBean>> observer) {
        Observable<BaseResult<QuoteListBean>> observable = createService().quoteList(userId, pageNum, pageSize);
        setSubscribe(observable, observer);
    }

    public static void getSiteList(int id, int pageNum, Observer<BaseResult<SiteList>> observer) {
        Observable<BaseResult<SiteList>> observable = createService().getSiteList(id, pageNum);
        setSubscribe(observable, observer);
    }

    public static void getProduceDetail(int id, Observer<BaseResult<ProduceDetail>> observer) {
        Observable<BaseResult<ProduceDetail>> observable = createService().getProduceDetail(id);
        setSubscribe(observable, observer);
    }

    public static void getProduceList(int dsId, Observer<BaseResult<ProduceList>> observer) {
        Observable<BaseResult<ProduceList>> observable = createService().getProduceList(dsId);
        setSubscribe(observable, observer);
    }

    public static void getStyleList(Observer<BaseResult<StyleList>> observer) {
        Observable<BaseResult<StyleList>> observable = createService().getStyleList();
        setSubscribe(observable, observer);
    }

    public static void getUserType(int uid, Observer<BaseResult<CommonObj>> observer) {
        Observable<BaseResult<CommonObj>> observable = createService().getUserType(uid);
        setSubscribe(observable, observer);
    }

    public static void homePage(int uid, String rememberToken, Observer<BaseResult<HomeDate>> observer) {
        Observable<BaseResult<HomeDate>> observable = createService().homePage(uid, rememberToken);
        setSubscribe(observable, observer);
    }

    public static void homePageByPage(int pageNum, String rememberToken, Observer<BaseResult<HomePage>> observer) {
        Observable<BaseResult<HomePage>> observable = createService().homePageByPage(pageNum, rememberToken);
        setSubscribe(observable, observer);
    }

    /**
     * subscribeOn(Schedulers.io()) moves the subscription, and with it the start of the request,
     * off the calling thread. observeOn(mainThread) then delivers onNext, onError and onComplete
     * on the Android main thread, so an Observer can update views directly. onSubscribe still runs
     * synchronously on the caller's thread before any network work. Because no Disposable is
     * returned, the Disposable passed to onSubscribe is the only handle for cancelling the call.
     * Observer<T> must match Observable<T> exactly, which is why each wrapper's Observer type
     * repeats its endpoint's reply type.
     */
    private static <T> void setSubscribe(Observable<T> observable, Observer<T> observer) {
        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }

    /**
     * Sent as the "ownerOrderId" field; a long where most other IDs here are int.
     */
    public static void getOrderHouseInputData(long ownerOrderId, Observer<BaseResult<HouseDataInputTwoBean>> observer) {
        Observable<BaseResult<HouseDataInputTwoBean>> observable = createService().getOrderHouseInputData(ownerOrderId);
        setSubscribe(observable, observer);
    }

    /**
     * A null appType drops the field, so the request then carries an empty form body.
     */
    public static void guidePage(Integer appType, Observer<BaseResult<GuidePage>> observer) {
        Observable<BaseResult<GuidePage>> observable = createService().guidePage(appType);
        setSubscribe(observable, observer);
    }

    public static void commentsAndFeedback(Integer uid, String content, Integer source, Observer<BaseResult> observer) {
        Observable<BaseResult> observable = createService().commentsAndFeedback(uid, content, source);
        setSubscribe(observable, observer);

    }

    /**
     * The caller prepares the cipherText; the wrapper adds nothing to it beyond pairing it with
     * the token.
     */
    public static void aliRecharge(String token, String cipherText, Observer<BaseResult<DetailBean>> observer) {
        Observable<BaseResult<DetailBean>> observable = createService().aliRecharge(token, cipherText);
        setSubscribe(observable, observer);
    }

    /**
     * Forwards encryptedChecksum before cipherText, the order this endpoint declares.
     * BalanceSalary and ALiPaySalary take the same two values the other way round.
     */
    public static void aLiPayWithdrawDeposit(String rememberToken, String encryptedChecksum,
                                             String cipherText, Observer<BaseResult> observer) {
        Observable<BaseResult> observable = createService().aLiPayWithdrawDeposit(rememberToken, encryptedChecksum, cipherText);
        setSubscribe(observable, observer);
    }

    public static void checkPayPassword(String payPassword, int uid, Observer<BaseResult> observer) {
        Observable<BaseResult> observable = createService().checkPayPassword(payPassword, uid);
        setSubscribe(observable, observer);

    }

    public static void updatePayPassword(String payPassword, int uid, Observer<BaseResult> observer) {
        Observable<BaseResult> observable = createService().updatePayPassword(payPassword, uid);
        setSubscribe(observable, observer);

    }

    public static void checkPayPasswordIsExists(int uid, Observer<BaseResult> observer) {
        Observable<BaseResult> observable = createService().checkPayPasswordIsExists(uid);
        setSubscribe(observable, observer);
    }

    /**
     * amount is a double and operationLogId a boxed Long. A null operationLogId omits that field,
     * and 99.9 is sent as "99.9".
     */
    public static void wechatRecharge(int userId, double amount,
                                      String orderCode,
                                      String title, int
                                              type, Long operationLogId,
                                      Observer<BaseResult<WechatPayInfoBean>>
                                              observer) {
        Observable<BaseResult<WechatPayInfoBean>> observable = createService().wechatRecharge(userId, amount, orderCode, title, type, operationLogId);
        setSubscribe(observable, observer);
    }

    public static void myCaseDetail(int id, Observer<BaseResult<MyCaseDetailBean>> observer) {
        Observable<BaseResult<MyCaseDetailBean>> observable = createService().myCaseDetail(id);
        setSubscribe(observable, observer);
    }

    public static void MessageList(int foremanId, Observer<BaseResult<MessageListBean>> observer) {
        Observable<BaseResult<MessageListBean>> observable = createService().MessageList(foremanId);
        setSubscribe(observable, observer);
    }

    /**
     * foremanId and type are passed on as ints, in that order.
     */
    public static void MessageSystemList(int foremanId,int type, Observer<BaseResult<MessageSystemListBean>> observer) {
        Observable<BaseResult<MessageSystemListBean>> observable = createService().MessageSystemList(foremanId,type);
        setSubscribe(observable, observer);
    }

    public static void MessageIsRead(int messageId,int type, Observer<BaseResult> observer) {
        Observable<BaseResult> observable = createService().MessageIsRead(messageId,type);
        setSubscribe(observable, observer);
    }

    public static void SalaryManager(int uid, String bookDate, int pageNum, int pageSize, Observer<SalaryManagerBean> observer) {
        Observable<SalaryManagerBean> observable = createService().SalaryManager(uid,bookDate,pageNum,pageSize);
        setSubscribe(observable, observer);
    }

    public static void WorkersSite(int uid, Observer<BaseResult<WorkersSiteBean>> observer) {
        Observable<BaseResult<WorkersSiteBean>> observable = createService().WorkersSite(uid);
        setSubscribe(observable, observer);
    }

    /**
     * Thirteen values are forwarded positionally. Ten of them are Strings, so this list and the
     * interface must stay aligned by hand, and wages is what lands in the unitPrice field.
     */
    public static void RecordWorkpoints(String id,int uid, String foremanId, String
            foremanName, String foremanPhone, String bookDate, String wages, String workingHours, String workSite, String
            quantity, String unit,int accountType, double totalWage, Observer<BaseResult> observer) {
        Observable<BaseResult> observable = createService().RecordWorkpoints(id,uid,foremanId,foremanName,foremanPhone,bookDate,wages,workingHours,workSite,quantity,unit,accountType,totalWage);
        setSubscribe(observable, observer);
    }

    public static void SomeWorkersDeatil(int bId, Observer<BaseResult<SomeWorkersDetailBean>> observer) {
        Observable<BaseResult<SomeWorkersDetailBean>> observable = createService().SomeWorkersDeatil(bId);
        setSubscribe(observable, observer);
    }

    public static void deleteBookKeeping(int bId, Observer<BaseResult> observer) {
        Observable<BaseResult> observable = createService().deleteBookKeeping(bId);
        setSubscribe(observable, observer);
    }

    public static void SalaryToStay(int userId, Observer<BaseResult<SalaryToStayBean>> observer) {
        Observable<BaseResult<SalaryToStayBean>> observable = createService().SalaryToStay(userId);
        setSubscribe(observable, observer);
    }

    /**
     * amount becomes amountSettled, while settlementAmount and settlementType follow it. Both
     * amounts are doubles and are sent with a trailing ".0" when whole.
     */
    public static void SalarySettled(int bId, double amount,
                                     int uid,
                                     int foremanId,
                                     String foremanName, String foremanPhone, double settlementAmount,int settlementType, Observer<BaseResult> observer) {
        Observable<BaseResult> observable = createService().SalarySettled(bId,amount,uid,foremanId,foremanName,foremanPhone,settlementAmount,settlementType);
        setSubscribe(observable, observer);
    }

    /**
     * id is sent as userId. createTime and foremanId are Strings passed through without
     * formatting.
     */
    public static void SalaryCloseDetail(int id,String foremanId, String createTime, Observer<BaseResult<SalaryCloseDetailListBean>> observer) {
        Observable<BaseResult<SalaryCloseDetailListBean>> observable = createService().SalaryCloseDetail(id,foremanId,createTime);
        setSubscribe(observable, observer);
    }

    public static void BalanceDetail(int foremanId, Observer<BaseResult<BalanceSalaryDetailBean>> observer) {
        Observable<BaseResult<BalanceSalaryDetailBean>> observable = createService().BalanceDetail(foremanId);
        setSubscribe(observable, observer);
    }

    /**
     * The argument order, token then cipherText then checksum, must match the endpoint, because
     * all three are Strings.
     */
    public static void BalanceSalary(String rememberToken, String cipherText, String encryptedChecksum,
                                     Observer<BaseResult> observer) {
        Observable<BaseResult> observable = createService().BalanceSalary(rememberToken,cipherText,encryptedChecksum);
        setSubscribe(observable, observer);
    }

    /**
     * Has the same three Strings and the same order as BalanceSalary, but the Observer is typed
     * with DetailBean because this endpoint parses a payload.
     */
    public static void ALiPaySalary(String rememberToken, String cipherText, String encryptedChecksum,
                                    Observer<BaseResult<DetailBean>> observer) {
        Observable<BaseResult<DetailBean>> observable = createService().ALiPaySalary(rememberToken,cipherText,encryptedChecksum);
        setSubscribe(observable, observer);
    }

    /**
     * The Observer must accept SettlementRecordsBean itself, because this endpoint has no
     * BaseResult wrapper.
     */
    public static void SettlementRecords(int userId, String foremanId, Observer<SettlementRecordsBean> observer) {
        Observable<SettlementRecordsBean> observable = createService().SettlementRecords(userId,foremanId);
        setSubscribe(observable, observer);
    }

    public static void SalaryRecords(int id, Observer<BaseResult<SalaryRecordsBean>> observer) {
        Observable<BaseResult<SalaryRecordsBean>> observable = createService().SalaryRecords(id);
        setSubscribe(observable, observer);
    }

    /**
     * userType is an int here, whereas changeTypeOfRole sends a user type as a String.
     */
    public static void queryAccountDetails(String rememberToken, int userType, Observer<BaseResult<BalanceDetailBean>> observer) {
        Observable<BaseResult<BalanceDetailBean>> observable = createService().queryAccountDetails(rememberToken, userType);
        setSubscribe(observable, observer);
    }

    public static void SalaryToStayDetail(int id, String foremanId, String createTime, Observer<BaseResult<SalaryToStayDetailListBean>> observer) {
        Observable<BaseResult<SalaryToStayDetailListBean>> observable = createService().SalaryToStayDetail(id, foremanId, createTime);
        setSubscribe(observable, observer);
    }

    /**
     * Forwards cardId and withdrawCash as numbers, unlike uploadWithdrawDeposit, which sends its
     * amount as text.
     */
    public static void insertWithdrawDeposit(int uid, String bankName, String bankAccount, int cardId, double withdrawCash, Observer<BaseResult> observer) {
        Observable<BaseResult> observable = createService().insertWithdrawDeposit(uid, bankName, bankAccount, cardId, withdrawCash);
        setSubscribe(observable, observer);
    }

    /**
     * Takes the same two fields as checkWechatLoginBindPhone and returns the same LoginResult
     * type, but posts to a different path.
     */
    public static void wechatBindPhone(String cipherText, String avatar, Observer<BaseResult<LoginResult>> observer) {
        Observable<BaseResult<LoginResult>> observable = createService().wechatBindPhone(cipherText, avatar);
        setSubscribe(observable, observer);
    }

    /**
     * The only input is the token; the blank line inside the method has no effect.
     */
    public static void queryUserSiteCount(String rememberToken, Observer<BaseResult<SiteStatisticsBean>> observer) {

        Observable<BaseResult<SiteStatisticsBean>> observable = createService().queryUserSiteCount(rememberToken);
        setSubscribe(observable, observer);
    }

    /**
     * The argument names here follow the wire names, while the interface's own parameter names
     * differ. Values still pair up by position.
     */
    public static void addCard(String token, String settleAcctNm, String bankCardName, String bankCardNum, Observer<BaseResult> observer) {
        Observable<BaseResult> observable = createService().addCard(token, settleAcctNm, bankCardName, bankCardNum);
        setSubscribe(observable, observer);
    }

    /**
     * pageNum and pageSize are ints, so page 1 of 10 is sent as pageNum=1&pageSize=10, together
     * with the token.
     */
    public static void getCardList(String token, int pageNum, int pageSize, Observer<BaseResult<BankCardListBean>> observer) {
        Observable<BaseResult<BankCardListBean>> observable = createService().getCardList(token, pageNum, pageSize);
        setSubscribe(observable, observer);
    }
}
