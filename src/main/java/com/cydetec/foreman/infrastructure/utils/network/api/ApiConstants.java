/*
 * Holds the server paths the app calls. Most entries are relative and are appended to BASE_URL, as
 * VolleyUtil does, or placed in Retrofit @POST annotations, as IForemanService does; a few entries
 * are complete URLs for web pages. Interface fields are implicitly public static final, so each
 * value is a compile-time constant and may appear inside an annotation.
 */
package com.cydetec.foreman.infrastructure.utils.network.api;

/**
 * Description:网络请求地址类
 */
public interface ApiConstants {

    /**
     * Ends with a slash, so the relative paths below start without one; BASE_URL + CHANGE_STATUS
     * gives the host root followed by cydetecCHome/androidForeman/updateForemanAccountStatus.
     */
    String BASE_URL = "https://www.foreman-api.example/";

    /**
     * A separate endpoint from VERIFY_CODE_PATH and GET_CODE; each of the three has its own path.
     */
    String verify_code = "cydetecCHome/androidForeman/sendCodeById";    //获取验证码

    String REGISTER = "cydetecCHome/for/forRegist";    //注册

    /**
     * Differs from UPDATE_FOREMAN_INFO by the new prefix in its last segment, so the two reach
     * different endpoints.
     */
    String UPDATE_INFO = "cydetecCHome/androidForeman/newUpdateForemanInfo";    //更新信息

    String UPDATE_FOREMAN_INFO = "cydetecCHome/androidForeman/updateForemanInfo";    //更新信息

    String GET_FOREMAN_INFO = "cydetecCHome/androidForeman/getForemanInfo";    //获取工长信息

    String CHECK_VERSION = "cydetecCHome/androidForeman/checkVersion";    //检查版本

    String WAIT_CONTACT = "cydetecCHome/foremanorder/queryForemanAppointmentList";    //待联系工单

    /**
     * A trailing version such as /v1.1.0 is part of the path; dropping it addresses a different
     * endpoint.
     */
    String WAIT_ACCEPT = "cydetecCHome/foremanorder/queryForemanRobbingList/v1.1.0";    //待抢工单

    String WAIT_WORKING = "cydetecCHome/foremanorder/queryForemanToConstructedList";    //待开工

    String WORKING_LIST = "cydetecCHome/foremanorder/queryForemanConstructionList";    //工作中

    String OVER_LIST = "cydetecCHome/foremanorder/queryForemanOrderCompletedList";    //已完成

    /**
     * Sits in the same foremanorder group as the order lists above and carries a /v1.1.0 suffix.
     */
    String MAIN_ORDER_PATH = "cydetecCHome/foremanorder/queryForemanToDoorList/v1.1.0";

    String INTERACT_LIST = "cydetecCHome/for/InInterDetail";    //交互消息

    /**
     * Used by IForemanService.changeStatus.
     */
    String CHANGE_STATUS = "cydetecCHome/androidForeman/updateForemanAccountStatus";    //修改账户状态

    /**
     * Same value as QUERY_BALANCE_PATH, so both names reach one endpoint.
     */
    String BALANCE = "cydetecCHome/androidForeman/balance";    //查询余额

    String MY_PROFIT = "cydetecCHome/androidForeman/getForemanIncomeInfo";    //我的收益

    /**
     * Same value as BANK_CARD_LIST_PATH.
     */
    String BANK_LIST = "cydetecCHome/androidForeman/queryBankCardList";    //银行卡列表

    String TAKE_OUT = "cydetecCHome/androidForeman/insertWithdrawDeposit";    //提现

    String TAKE_OUT_RECORD = "cydetecCHome/androidForeman/queryWithdrawDeposit";    //提现记录

    String UPLOAD_LOG = "cydetecCHome/for/uploadLog";    //传日志UID

    String LOG_DETAIL = "cydetecCHome/for/didecom";    //日志详情

    String SEND_LOG_MSG = "cydetecCHome/for/insertComment";    //发送日志消息

    String ORDER_INFO = "cydetecCHome/foremanorder/findOrderDetailById";    //订单详情信息

    String COMMENT_INFO_PATH = "cydetecCHome/order/findOrderEvaluationById";    //订单评价信息

    String AWARD_INFO = "cydetecCHome/androidForeman/getOrderBonusInfo";    //奖金信息

    String PRO_LIST = "cydetecCHome/foremanorder/findOrderProjectListById";    //项目列表

    String SUBMIT_RESULT = "cydetecCHome/foremanorder/insertMakeAppointment";    //提交初次勘测结果

    String SEND_MSG = "cydetecCHome/for/insertInter";    //发送消息

    String ACCEPT_ORDER = "cydetecCHome/foremanorder/updateOrderStatusById";    //抢单

    String INTERACT_INFO = "cydetecCHome/for/orderinter";    //交互信息

    String HOUSE_INFO_PATH = "cydetecCHome/foremanorder/toQuantityData";    //工长设置楼层清单

    /**
     * The only entry with a /v1.0.1 suffix.
     */
    String COMBO_PATH = "cydetecCHome/order/toAddOrderSecond/v1.0.1";    //根据工单获取初始化套餐参数

    String FETCH_TOTAL_DAY_PATH = "cydetecCHome/foremanorder/selectOrderTemp/v1.1.0";    //工长套餐详情页面

    String HOUSE_INFO = "cydetecCHome/foremanorder/findVolumeDataById";    //工单签约的楼层清单

    String NOTICE_LIST = "cydetecCHome/notice/foremanNotice";    //公告消息

    String SUBMIT_PRICE_PATH = "cydetecCHome/foremanorder/addOrderSecond";    //提交套餐报价

    String COMBO_DETAIL_PATH = "cydetecCHome/foremanorder/findPackageIntroduce";    //套餐详情

    String ROOM_INFO_PATH = "cydetecCHome/foremanorder/queryReformTypeById";    //房间改动点选项

    String MODIFY_ROOM_PATH = "cydetecCHome/foremanorder/updateReformType";    //房间改动

    String CHANGE_PROJECT_PATH = "cydetecCHome/foremanorder/switchProjectEvents";    //一键切换工程事件

    String CHANGE_ROOM_PATH = "cydetecCHome/foremanorder/switchRoomEvents";    //一键切换房间事件

    String DELETE_PROJECT_PATH = "cydetecCHome/foremanorder/deleteSupplementaryProjectForeman";    //删除增补项目

    String CLIENT_MANIFEST_PATH = "cydetecCHome/foremanorder/ownerIntention";  //获取增补列表

    String UNDER_GO_MANIFEST_PATH = "cydetecCHome/foremanorder/constructionPro";  //获取施工中清单列表

    String ADD_PROJECT_PATH = "cydetecCHome/foremanorder/toEditForemanSupplementProject"; //增项跳转获取清单列表

    String SUBMIT_MANIFEST_PATH = "cydetecCHome/foremanorder/submitProjectList"; //提交增项清单

    /**
     * The same path as SUBMIT_MANIFEST_PATH plus a /v1.1.0 suffix.
     */
    String NEW_SUBMIT_MANIFEST_PATH = "cydetecCHome/foremanorder/submitProjectList/v1.1.0"; //提交增项清单

    String SUBMIT_ADD_PROJECT_PATH = "cydetecCHome/foremanorder/addForemanSupplementProject"; //提交增补清单

    String FOREMAN_MANIFEST_PATH = "cydetecCHome/foremanorder/setMealConfiguration/v1.1.0"; //清单列表

    /**
     * A full URL ending in ownerOrderId=, so the caller appends the order id; passing it to
     * VolleyUtil would prefix BASE_URL a second time, giving a URL that contains the host twice.
     */
    String USER_CONTRACT_PATH = "https://www.foreman-api.example/cydetecCHome/publicOrder/severInformation.html?ownerOrderId="; //服务信息

    /**
     * Also a full URL, meant to be loaded as a page rather than posted through BASE_URL.
     */
    String USER_REGISTER_PATH = "https://www.foreman-api.example/cydetecCHome/publicOrder/masterAgreement.html"; //工长注册协议

    /**
     * Absolute URL under the elandlordsvr root rather than cydetecCHome.
     */
    String USER_LANDLORDDECORATION ="https://www.foreman-api.example/elandlordsvr/protocol/landlordDecoration.html";  //房东注册协议

    /**
     * Back under cydetecCHome after the absolute entries above.
     */
    String SUBMIT_UNDER_MANIFEST_PATH = "cydetecCHome/foremanorder/submitSupplementaryProjectAdd"; //提交施工中的清单

    String SUBMIT_UNDER_ADD_PROJECT_PATH = "cydetecCHome/foremanorder/addConsForemanSupplementProject"; //提交施工中的增项时的添加

    String SET_CHECK_TIME_PATH = "cydetecCHome/foremanorder/updateAcceptanceTimeOneById/v1.1.0"; //设置一阶段验收时间

    /**
     * Used by IForemanService.fetchStatus.
     */
    String PERSON_STATUS = "cydetecCHome/foremanSecondEdition/obtainStatus"; //工人状态验证

    /**
     * STEP_ONE to STEP_THREE pair with GET_STEP_ONE_INFO to GET_STEP_THREE_INFO below, all under
     * foremanSecondEdition.
     */
    String STEP_ONE = "cydetecCHome/foremanSecondEdition/certificationBasis"; //基础认证

    String STEP_TWO = "cydetecCHome/foremanSecondEdition/certificationIdentity"; //身份认证

    String STEP_THREE = "cydetecCHome/foremanSecondEdition/certificationTeamMegs"; //团队认证

    String PAY_GUARANTEE_PATH = "cydetecCHome/androidForeman/paymentCashDeposit"; //支付保证金

    String GET_CODE = "cydetecCHome/for/getCoin";  // 获取密码验证码

    String FIND_PASS = "cydetecCHome/for/recover"; //找回密码

    String PASS_LOGIN = "cydetecCHome/for/forLogin"; //密码登陆

    String CHANGE_PASS = "cydetecCHome/for/changePassword"; //修改密码

    /**
     * Same value as BALANCE.
     */
    String QUERY_BALANCE_PATH = "cydetecCHome/androidForeman/balance";// 查询账户余额

    /**
     * Same value as BANK_LIST.
     */
    String BANK_CARD_LIST_PATH = "cydetecCHome/androidForeman/queryBankCardList"; //查询银行卡列表

    String GET_STEP_ONE_INFO = "cydetecCHome/foremanSecondEdition/viewBaseMegs"; //获取第一步信息

    String GET_STEP_TWO_INFO = "cydetecCHome/foremanSecondEdition/viewIdentity"; //获取第二步信息

    String GET_STEP_THREE_INFO = "cydetecCHome/foremanSecondEdition/viewTeamInfo"; //获取第三步信息

    /**
     * Same value as REMOVE_BANK_CARD_PATH.
     */
    String UNBIND_BANK = "cydetecCHome/androidForeman/deleteBankCard"; //解绑银行卡

    String UPLOAD_MANIFEST_IMAGE ="cydetecCHome/foremanorder/uploadPic";

    String UPLOAD_MANIFEST_COMMIT = "cydetecCHome/foremanorder/uploadProject";

    String STEP_THREE_UPDATE = "cydetecCHome/foremanSecondEdition/changeTeamInfo";

    String STEP_THREE_UPLOADIMG = "cydetecCHome/foremanSecondEdition/multipartCertificate";

    /**
     * From here several paths sit under other service roots (appPay, elandlordsvr, lianjiaaccount)
     * on the same host instead of cydetecCHome.
     */
    String ALI_PAY_SIGN_PATH = "appPay/aliPayForeman";

    String UNION_PAY_QUERY_PATH = "elandlordsvr/unionpay/query"; // 银联银行卡验证接口

    String WECHAT_QUERY_PATH = "lianjiaaccount/weixin/query"; //微信支付状态查询

    String WALLET_PATH = "lianjiaaccount/androidMember/queryMemberBalanceByUid"; // 获取房东余额

    String ADD_BANK_CARD_PATH = "cydetecCHome/androidForeman/insertBankCard"; // 添加银行卡

    String VERIFY_BANK_PATH = "lianjiaaccount/bankCardModule/bankName"; // 根据银行卡号认证银行

    String REMOVE_BANK_CARD_PATH = "cydetecCHome/androidForeman/deleteBankCard"; //删除银行卡

    /**
     * Used by IForemanService.getVerifyCode.
     */
    String VERIFY_CODE_PATH = "elandlordsvr/androidRegister/getCodeInfo"; // 获取验证码

    /**
     * Differs from PAY_GUARANTEE_PATH by the ByBalance suffix, so the two are separate endpoints.
     */
    String PAY_GURANTEE_ACCOUNT_PATH = "cydetecCHome/androidForeman/paymentCashDepositByBalance";//余额支付

    String QUERY_GUARANTEE_PATH = "cydetecCHome/androidForeman/cashDeposit"; //查询保证金

    String SUBMIT_HOUSE_PATH = "cydetecCHome/foremanorder/quantityData/v1.1.0"; //提交楼层清单

    String PRO_ACCEPT_INFO ="cydetecCHome/foremanorder/selectAcceptancePhaseOne/v1.1.0"; //查询一阶段验收list

    /**
     * Not versioned, unlike PRO_ACCEPT_INFO and PROJECT_ACCEPT around it.
     */
    String PROJECT_ACCEPT_INFO ="cydetecCHome/foremanorder/findOrderStageAcceptanceListById"; //三阶段验收list

    String PROJECT_ACCEPT = "cydetecCHome/foremanorder/insertAcceptancePhaseOne/v1.1.0"; //提交一阶段验收

    /**
     * The only entry with a /v1.2.0 suffix.
     */
    String PROJECT_AMOUNT_PATH = "cydetecCHome/foremanorder/selectProjectAmount/v1.2.0"; // 查询二次报价可选项

    /**
     * ING_WORK_LOG and OVER_WORK_LOG share a comment but point to different endpoints.
     */
    String ING_WORK_LOG = "cydetecCHome/foremanorder/findOrderConstructionLogListById"; //施工日志

    String ORDER_LOG = "cydetecCHome/foremanorder/findOperationLogListById"; //交易日志

    String OVER_WORK_LOG = "cydetecCHome/foremanorder/findConstructionLogListById"; //施工日志

}
