/*
 * Drives phone-number login and verification-code requests for the login screen. login posts the
 * phone number, stores the returned user object as JSON under the "loginInfo" preference key, and
 * then calls loginSuccess. getCode posts the phone number with a signature and passes the code
 * from the reply to sendSuccess. Both methods show a loading dialog before the request and hide it
 * in every callback path. Failures do nothing else for the view.
 */
package com.cydetec.foreman.presenter;

import com.google.gson.Gson;
import com.cydetec.foreman.activity.login.LoginActivity;
import com.cydetec.foreman.general.HttpCallBack;
import com.cydetec.foreman.javaBean.GetCodeBean;
import com.cydetec.foreman.javaBean.LoginBean;
import com.cydetec.foreman.utils.SecurityUtil;
import com.cydetec.foreman.utils.SpUtil;
import com.cydetec.foreman.utils.StringUtil;
import com.cydetec.foreman.utils.network.VolleyUtil;

import java.util.HashMap;

import org.json.JSONObject;

public class LoginActivityPresenter extends BasePresenter<LoginActivity> {

    public void login(String account) {
        if (getContext() != null) {
            getContext().showLoadingDialog();
        }
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("phone", account);
        new VolleyUtil(getContext()).request(getContext(), "for/phoneLogin", true, params, new HttpCallBack() {
            @Override
            public void onSuccess(JSONObject json) {
                if (getContext() != null) {
                    getContext().hideLoadingDialog();
                    try {
                        Gson gson = new Gson();
                        LoginBean loginBean = gson.fromJson(json.toString(), LoginBean.class);
                        LoginBean.DataBean.ObjBean objBean = loginBean.getData().getObj();
                        // The parsed object is serialized again with Gson, so the stored JSON
                        // holds only the fields declared by LoginBean's ObjBean, not the raw
                        // server body.
                        String loginInfo = gson.toJson(objBean);
                        // Saving happens before loginSuccess, so the view can read "loginInfo" as
                        // soon as it is notified. If anything here throws, the catch sends control
                        // to onCatch and loginSuccess is skipped.
                        SpUtil.commit("loginInfo", loginInfo);
                        getContext().loginSuccess();
                    } catch (Exception e) {
                        e.printStackTrace();
                        onCatch();
                    }
                }
            }

            @Override
            public void onerrSuccess(JSONObject json) {
                if (getContext() != null) {
                    getContext().hideLoadingDialog();
                }
            }

            @Override
            public void onCatch() {
                if (getContext() != null) {
                    getContext().hideLoadingDialog();
                }
            }

            @Override
            public void onFail() {
                if (getContext() != null) {
                    getContext().hideLoadingDialog();
                }
            }
        });
    }

    public void getCode(String phoneNumber) {
        if (getContext() != null) {
            getContext().showLoadingDialog();
        }
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("phone", phoneNumber);
        // The "md5" value is computed by SecurityUtil.signature from the same phone number that is
        // sent under "phone", so both parameters come from one input.
        params.put("md5", SecurityUtil.signature(phoneNumber));
        new VolleyUtil(getContext()).request(getContext(), "for/getCoin", true, params, new HttpCallBack() {
            @Override
            public void onSuccess(JSONObject json) {
                if (getContext() != null) {
                    getContext().hideLoadingDialog();
                    try {
                        Gson gson = new Gson();
                        GetCodeBean getCodeBean = gson.fromJson(json.toString(), GetCodeBean.class);
                        GetCodeBean.DataBean dataBean = getCodeBean.getData();
                        // The code is read from data.obj and handed to the view as a string. A
                        // missing data object throws and ends in onCatch, which only closes the
                        // dialog.
                        String code = StringUtil.getString(dataBean.getObj());
                        getContext().sendSuccess(code);
                    } catch (Exception e) {
                        e.printStackTrace();
                        onCatch();
                    }
                }
            }

            @Override
            public void onerrSuccess(JSONObject json) {
                if (getContext() != null) {
                    getContext().hideLoadingDialog();
                }
            }

            @Override
            public void onCatch() {
                if (getContext() != null) {
                    getContext().hideLoadingDialog();
                }
            }

            @Override
            public void onFail() {
                if (getContext() != null) {
                    getContext().hideLoadingDialog();
                }
            }
        });
    }
}
