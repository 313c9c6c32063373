/*
 * Holds the server base address and the relative endpoint paths the app posts to. Fields of an
 * interface are implicitly public static final, so each string is a compile-time constant that the
 * Retrofit @POST annotations in IOrderService and IForemanService can name directly. VolleyUtil
 * prefixes BASE_URL to the path it is given. The relative paths start without a slash and the base
 * ends with one, so plain concatenation yields a single separator. USER_REGISTER_PATH and
 * USER_CONTRACT_PATH already include BASE_URL; the contract one ends in an open ownerOrderId=
 * query, so the caller appends an id.
 */
package com.cydetec.foreman.utils.network.api;

public interface ApiConstants {

    /**
     * Must keep its trailing slash: VolleyUtil appends paths by plain string concatenation, and
     * two constants below build full addresses from it the same way.
     */
    String BASE_URL = "https://api.foreman-service.example/home/";

    //检查版本
    String CHECK_VERSION = "androidForeman/checkVersion";

    //获取主页订单信息
    String MAIN_ORDER_PATH = "foremanorder/queryForemanToDoorList/v1.1.0";
    //获取订单详情信息
    String ORDER_INFO = "foremanorder/findOrderDetailById";
    //接单
    String ACCEPT_ORDER = "foremanorder/updateOrderStatusById";
    //获取工长基本信息
    String GET_FOREMAN_INFO = "androidForeman/getForemanInfo";
    //提交面议结果
    String SUBMIT_RESULT = "foremanorder/insertMakeAppointment";
    //提交报价结果
    String SUBMIT_PRICE_PATH = "foremanorder/addOrderSecond";
    //清单配置接口
    String FOREMAN_MANIFEST_PATH = "foremanorder/setMealConfiguration/v1.1.0";
    //提交清单
    String SUBMIT_MANIFEST_PATH = "foremanorder/submitProjectList";
    /**
     * Versioned form of SUBMIT_MANIFEST_PATH. The submitManifest overload in IOrderService that
     * also sends totalDuration posts here, while the four-field overload posts to the unversioned
     * path.
     */
    String NEW_SUBMIT_MANIFEST_PATH ="foremanorder/submitProjectList/v1.1.0";
//新增加清单
    String SUBMIT_ADD_PROJECT_PATH = "foremanorder/addForemanSupplementProject";
    //查看客户清单
    String CLIENT_MANIFEST_PATH = "foremanorder/ownerIntention";

    //查看面积
    String PROJECT_AMOUNT_PATH = "foremanorder/selectProjectAmount/v1.2.0";
    //查看面积
    String HOUSE_INFO_PATH = "foremanorder/toQuantityData";
    //提交面积修改
    String SUBMIT_HOUSE_PATH = "foremanorder/quantityData/v1.1.0";
    //查看和修改装修量
    String ROOM_INFO_PATH = "foremanorder/queryReformTypeById";
    /**
     * Writes the room counts that ROOM_INFO_PATH reads; IOrderService.submitModify with the five
     * reformType fields posts here, keyed by the record id.
     */
    String MODIFY_ROOM_PATH = "foremanorder/updateReformType";
    //获取方案详情
    String HOUSE_INFO = "foremanorder/findVolumeDataById";
    //保证金相关
    String QUERY_GUARANTEE_PATH = "androidForeman/cashDeposit";
    //支付保证金到支付宝
    String ALI_PAY_SIGN_PATH = "appPay/payCashDeposit";
    //支付保证金到账户余额
    String PAY_GURANTEE_ACCOUNT_PATH = "androidForeman/paymentCashDepositByBalance";
    //设置复尺时间
    String SET_CHECK_TIME_PATH = "foremanorder/updateAcceptanceTimeOneById/v1.1.0";
    //查询复尺时间
    String FETCH_TOTAL_DAY_PATH = "foremanorder/selectOrderTemp/v1.1.0";
    //查询账户余额
    String QUERY_BALANCE_PATH = "androidForeman/balance";
    //支付保证金到余额
    String PAY_GUARANTEE_PATH = "androidForeman/paymentCashDeposit";
    //客户授权协议
    String USER_REGISTER_PATH = BASE_URL + "publicOrder/masterAgreement.html";
    //工长套餐
    String COMBO_PATH = "order/toAddOrderSecond/v1.0.1";
    //工长套餐图文介绍
    String COMBO_DETAIL_PATH = "foremanorder/findPackageIntroduce";
    //添加新项目
    String ADD_PROJECT_PATH = "foremanorder/toEditForemanSupplementProject";

    /**
     * IOrderService.deleteProject posts here with the project's id as its single field, id.
     */
    String DELETE_PROJECT_PATH = "foremanorder/deleteSupplementaryProjectForeman";
    //切换项目
    String CHANGE_PROJECT_PATH = "foremanorder/switchProjectEvents";
    //已竞标未跟进
    String WAIT_CONTACT = "foremanorder/queryForemanAppointmentList";
    //已面议未竞标
    String WAIT_ACCEPT = "foremanorder/queryForemanRobbingList/v1.1.0";
    //未开工
    String WAIT_WORKING = "foremanorder/queryForemanToConstructedList";
    //已开工
    String WORKING_LIST = "foremanorder/queryForemanConstructionList";
    //完工已验收
    String OVER_LIST = "foremanorder/queryForemanOrderCompletedList";
    //查询项目列表
    String PRO_LIST = "foremanorder/findOrderProjectListById";
    //进行中日志列表
    String ING_WORK_LOG = "foremanorder/findOrderConstructionLogListById";
    //已完成日志列表
    String OVER_WORK_LOG = "foremanorder/findConstructionLogListById";
    //切换户型/面积
    String CHANGE_ROOM_PATH = "foremanorder/switchRoomEvents";
    //进行中阶段验收信息
    String PROJECT_ACCEPT_INFO = "foremanorder/findOrderStageAcceptanceListById";
    //提交阶段验收
    String PROJECT_ACCEPT = "foremanorder/insertAcceptancePhaseOne/v1.1.0";
    //已完成阶段验收信息
    String PRO_ACCEPT_INFO = "foremanorder/selectAcceptancePhaseOne/v1.1.0";
    //获取评论详情
    String COMMENT_INFO_PATH ="order/findOrderEvaluationById";
    //追加面议
    String SUBMIT_UNDER_MANIFEST_PATH = "foremanorder/submitSupplementaryProjectAdd";
    //施工范围详情
    String UNDER_GO_MANIFEST_PATH = "foremanorder/constructionPro";
    //新增施工项目
    String SUBMIT_UNDER_ADD_PROJECT_PATH = "foremanorder/addConsForemanSupplementProject";
    //订单操作记录
    String ORDER_LOG = "foremanorder/findOperationLogListById";
    //工长提现记录
    String TAKE_OUT_RECORD="androidForeman/queryWithdrawDeposit";
    //查询订单的奖励
    String AWARD_INFO = "androidForeman/getOrderBonusInfo";

    //查询银行卡列表
    String BANK_LIST="androidForeman/queryBankCardList";

    //工长解绑银行卡接口
    String UNBIND_BANK="androidForeman/deleteBankCard";
    //查询银行卡列表
    String BANK_CARD_LIST_PATH = "androidForeman/queryBankCardList";
    //工长绑定银行卡接口
    String ADD_BANK_CARD_PATH = "androidForeman/insertBankCard";

    /**
     * Holds the same path as UNBIND_BANK, so either constant reaches the same endpoint;
     * IOrderService.unBindBankCard names UNBIND_BANK.
     */
    String REMOVE_BANK_CARD_PATH = "androidForeman/deleteBankCard";

    //工长提现申请
    String TAKE_OUT="androidForeman/insertWithdrawDeposit";
    //工长详细收益
    String MY_PROFIT = "androidForeman/getForemanIncomeInfo";
    //根据uid查询工长账户余额
    String BALANCE="androidForeman/balance";
    //验证码登陆
    String CODE_LOGIN="for/phoneLogin";

    //查询公告
    String NOTICE_LIST = "notice/foremanNotice";
    //根据uid修改工长账号状态
    String CHANGE_STATUS = "androidForeman/updateForemanAccountStatus";
    //修改个人信息
    String UPDATE_INFO = "androidForeman/newUpdateForemanInfo";
    //密码登陆
    String PASS_LOGIN="for/forLogin";
    //联系人关系
    String INTERACT_LIST="for/InInterDetail";
    //客户授权协议合同详情
    String USER_CONTRACT_PATH =BASE_URL+"publicOrder/severInformation.html?ownerOrderId=";
    //获取验证码
    String GET_CODE="for/getCoin";
    //注册
    String REGISTER="for/forRegist";
    //找回密码
    String FIND_PASS="for/recover";
    //添加日志信息
    String SEND_LOG_MSG="for/insertComment";
    //联系人交互
    String INTERACT_INFO="for/orderinter";
    //日志列表
    String LOG_LIST="for/diary";
    //查看日志详情
    String LOG_DETAIL="for/didecom";
    //修改密码
    String CHANGE_PASS="for/changePassword";
    //添加联系人
    String SEND_MSG="for/insertInter";
    //上传日志
    String UPLOAD_LOG="for/uploadLog";

    /**
     * Named in lower case unlike the other constants, so references must spell it verify_code
     * exactly; it resolves against BASE_URL like the rest.
     */
    String verify_code = "androidForeman/sendCodeById";
    //工长基本信息认证
    String STEP_ONE="foremanSecondEdition/certificationBasis";
    //工长身份认证
    String STEP_TWO="foremanSecondEdition/certificationIdentity";
    //工长团队认证
    String STEP_THREE="foremanSecondEdition/certificationTeamMegs";
    //工长团队认证-图片上传类型
    String STEP_THREE_UPLOADIMG="foremanSecondEdition/multipartCertificate";
    /**
     * Belongs to the foremanSecondEdition group alongside STEP_THREE and its read path
     * GET_STEP_THREE_INFO.
     */
    String STEP_THREE_UPDATE="foremanSecondEdition/changeTeamInfo";
    //修改信息
    String UPDATE_FOREMAN_INFO="androidForeman/updateForemanInfo";


    //查看认证信息
    String GET_STEP_ONE_INFO="foremanSecondEdition/viewBaseMegs";
    /**
     * Read counterpart of STEP_TWO, in the same foremanSecondEdition group.
     */
    String GET_STEP_TWO_INFO="foremanSecondEdition/viewIdentity";
    /**
     * Read counterpart of STEP_THREE, the last of the three view paths under the heading above.
     */
    String GET_STEP_THREE_INFO="foremanSecondEdition/viewTeamInfo";
    //工长状态获取
    String PERSON_STATUS="foremanSecondEdition/obtainStatus";

}
