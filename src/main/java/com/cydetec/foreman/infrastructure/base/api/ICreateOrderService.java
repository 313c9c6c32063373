package com.cydetec.foreman.infrastructure.base.api;

import com.cydetec.foreman.model.BaseBean;
import com.cydetec.foreman.model.DetailBean;
import com.cydetec.foreman.model.WalletBean;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * 用该接口与接单服务器通信（支付返回，钱包信息等）
 **/
public interface ICreateOrderService {

    /**
     * 获取账户余额
     **/
    @FormUrlEncoded
    @POST("lianjiaaccount/androidMember/queryMemberBalanceByUid")
    Observable<BaseBean<WalletBean>> fetchWalletInfo(@Field("uid") int uid);

    /**
     * @param id 接单服务器返回的唯一请求参数（从签名返回)
     **/
    @FormUrlEncoded
    @POST("elandlordsvr/unionpay/query")
    Observable<BaseBean<DetailBean>> unionPayResult(@Field("id") String id,
                                                    @Field("orderCode") String orderCode,
                                                    @Field("txnTime") String txnTime);

    /**
     * 微信预支付结果
     **/
    @FormUrlEncoded
    @POST("lianjiaaccount/weixin/query")
    Observable<BaseBean<DetailBean>> wechatPayResult(@Field("userId") int userId);
}
