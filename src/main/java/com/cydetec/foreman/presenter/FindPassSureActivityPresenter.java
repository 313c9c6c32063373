/*
 * Submits a new password to the server and tells the screen when it was accepted. changePass picks
 * one of two endpoints depending on whether a phone number was given. It posts the form through
 * VolleyUtil. The callback hides the loading dialog on every outcome, but calls success() only on
 * the success path.
 */
package com.cydetec.foreman.presenter;

import com.cydetec.foreman.activity.login.FindPassSureActivity;
import com.cydetec.foreman.general.HttpCallBack;
import com.cydetec.foreman.utils.SpUtil;
import com.cydetec.foreman.utils.network.VolleyUtil;

import java.util.HashMap;

import org.json.JSONObject;

public class FindPassSureActivityPresenter extends BasePresenter<FindPassSureActivity> {

    /**
     * 修改密码
     */
    public void changePass(String phone, String passAgain) {
        //显示加载框
        if (getContext() != null) {
            getContext().showLoadingDialog();
        }
        String url;
        //创建键值对
        HashMap<String, String> map = new HashMap<>();
        //有手机号时按手机号找回密码，否则按当前登录用户修改密码
        if (!phone.isEmpty()) {
            map.put("phone", phone);
            url = "for/recover";
        } else {
            map.put("id", "" + SpUtil.getUserId());
            url = "for/changePassword";
        }
        // Both branches send the password under the same key, so it is added after the branch.
        map.put("password", passAgain);
        //使用封装好的VolleyUtil工具类进行Post请求
        VolleyUtil volleyUtil = new VolleyUtil(getContext());
        volleyUtil.request(getContext(), url, true, map, new HttpCallBack() {
            @Override
            public void onSuccess(JSONObject response) {
                //View还存在的情况
                if (getContext() != null) {
                    //关闭加载框
                    getContext().hideLoadingDialog();

                    //成功后通知界面
                    getContext().success();
                }
            }

            // Server-reported errors, exceptions and network failures only close the dialog; the
            // screen is not told that the change failed.
            @Override
            public void onerrSuccess(JSONObject response) {
                //View还存在的情况
                if (getContext() != null) {
                    //关闭加载框
                    getContext().hideLoadingDialog();
                }
            }

            @Override
            public void onCatch() {
                //View还存在的情况
                if (getContext() != null) {
                    //关闭加载框
                    getContext().hideLoadingDialog();
                }
            }

            @Override
            public void onFail() {
                //View还存在的情况
                if (getContext() != null) {
                    //关闭加载框
                    getContext().hideLoadingDialog();
                }
            }

        });
    }
}
