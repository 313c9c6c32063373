/*
 * Logs in with a phone number and password. On success, the user object from the reply is saved as
 * JSON under the key loginInfo, and PassLoginActivity is told through loginSuccess. The loading
 * dialog is shown before the request and hidden in each callback. loginFail is called only on an
 * error reply.
 */
package com.cydetec.foreman.presenter;

import com.google.gson.Gson;
import com.cydetec.foreman.activity.login.PassLoginActivity;
import com.cydetec.foreman.general.HttpCallBack;
import com.cydetec.foreman.javaBean.LoginBean;
import com.cydetec.foreman.utils.SpUtil;
import com.cydetec.foreman.utils.network.VolleyUtil;

import java.util.HashMap;

import org.json.JSONObject;

public class PassLoginActivityPresenter extends BasePresenter<PassLoginActivity> {

    public void login(String name, String pass) {

        if (getContext() != null) {
            getContext().showLoadingDialog();
        }

        HashMap<String, String> map = new HashMap<>();
        map.put("phone", name);
        map.put("password", pass);

        new VolleyUtil(getContext()).request(getContext(), "for/forLogin", true, map, new HttpCallBack() {

            @Override
            public void onSuccess(JSONObject response) {
                if (getContext() == null) {
                    return;
                }
                getContext().hideLoadingDialog();
                try {
                    Gson gson = new Gson();
                    LoginBean loginBean = gson.fromJson(response.toString(), LoginBean.class);

                    LoginBean.DataBean.ObjBean objBean = loginBean.getData().getObj();
                    // The parsed obj node is serialized back to JSON with the same Gson instance.
                    // The stored text therefore holds only the fields that LoginBean's obj class
                    // maps.
                    String loginInfo = gson.toJson(objBean);
                    // The value is saved before loginSuccess is called, so it is already in place
                    // when the activity reacts.
                    SpUtil.commit("loginInfo", loginInfo);
                    getContext().loginSuccess();

                } catch (Exception e) {
                    e.printStackTrace();
                    // If data or obj is missing, nothing is stored and only the dialog is hidden.
                    onCatch();
                }
            }

            @Override
            public void onerrSuccess(JSONObject response) {
                if (getContext() == null) {
                    return;
                }
                getContext().loginFail();
                getContext().hideLoadingDialog();

            }

            @Override
            public void onCatch() {
                if (getContext() == null) {
                    return;
                }
                getContext().hideLoadingDialog();
            }

            @Override
            public void onFail() {
                if (getContext() == null) {
                    return;
                }
                getContext().hideLoadingDialog();
            }

        });
    }
}
