/*
 * Asks the server for a user's status and hands the resulting integer to the loading screen.
 * getStatus shows a loading dialog and posts the uid, and the callback hides the dialog on every
 * outcome. On success the body is parsed with Gson and data.obj goes to success; the error, catch
 * and fail paths all report loginFail. Every view call is guarded by a null check on getContext(),
 * so a reply that arrives after the view is gone does nothing.
 */
package com.cydetec.foreman.presenter;

import com.google.gson.Gson;
import com.cydetec.foreman.activity.start.LoadingActivity;
import com.cydetec.foreman.general.HttpCallBack;
import com.cydetec.foreman.javaBean.PersonalStatusBean;
import com.cydetec.foreman.utils.network.VolleyUtil;

import java.util.HashMap;

import org.json.JSONObject;

public class LoadingActivityPresenter extends BasePresenter<LoadingActivity> {

    public void getStatus(String uid) {
        if (getContext() != null) {
            getContext().showLoadingDialog();
        }
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("uid", uid);
        new VolleyUtil(getContext()).request(getContext(), "foremanSecondEdition/obtainStatus", true, params, new HttpCallBack() {
            @Override
            public void onSuccess(JSONObject json) {
                if (getContext() != null) {
                    getContext().hideLoadingDialog();
                    try {
                        Gson gson = new Gson();
                        // If a level such as data is missing, getData() returns null and the next
                        // step throws inside the try. A malformed body therefore also ends in
                        // loginFail, like a network failure.
                        PersonalStatusBean statusBean = gson.fromJson(json.toString(), PersonalStatusBean.class);
                        PersonalStatusBean.DataBean dataBean = statusBean.getData();
                        int status = dataBean.getObj();
                        getContext().success(status);
                    } catch (Exception e) {
                        e.printStackTrace();
                        // This is the callback's own onCatch override below, so a parse failure
                        // takes exactly the same path as the other failures.
                        onCatch();
                    }
                }
            }

            @Override
            public void onerrSuccess(JSONObject json) {
                if (getContext() != null) {
                    getContext().hideLoadingDialog();
                    getContext().loginFail();
                }
            }

            @Override
            public void onCatch() {
                if (getContext() != null) {
                    getContext().hideLoadingDialog();
                    getContext().loginFail();
                }
            }

            @Override
            public void onFail() {
                if (getContext() != null) {
                    getContext().hideLoadingDialog();
                    getContext().loginFail();
                }
            }
        });
    }
}
