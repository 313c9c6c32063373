/*
 * Handles the acceptance step of one order in two separate requests. getInfo reads the current
 * phase name, a name and a type for the order and passes them to getInfosuccess. upload submits
 * the phase with its completion time and calls submitSuccess. Both show the loading dialog before
 * the request and hide it in every callback that finds the activity still present. The two calls
 * share no state; each builds its own parameter map.
 */
package com.cydetec.foreman.presenter;

import com.google.gson.Gson;
import com.cydetec.foreman.activity.order.ProjectAcceptActivity;
import com.cydetec.foreman.general.HttpCallBack;
import com.cydetec.foreman.javaBean.ProjecAcceptBean;
import com.cydetec.foreman.utils.StringUtil;
import com.cydetec.foreman.utils.network.VolleyUtil;

import java.util.HashMap;

import org.json.JSONObject;

public class ProjectAcceptActivityPresenter extends BasePresenter<ProjectAcceptActivity> {

    /**
     * orderId is sent under the key ownerOrderId. The loading dialog is shown on the activity
     * directly, before the request goes out.
     */
    public void getInfo(String orderId) {
        getContext().showLoadingDialog();

        HashMap<String, String> map = new HashMap<>();
        map.put("ownerOrderId", orderId);
        new VolleyUtil(getContext()).request(getContext(), "foremanorder/selectAcceptancePhaseOne/v1.1.0", true, map, new HttpCallBack() {
            @Override
            public void onSuccess(JSONObject response) {
                if (getContext() == null) {
                    return;
                }
                getContext().hideLoadingDialog();
                try {

                    Gson gson = new Gson();
                    ProjecAcceptBean projecAcceptBean = gson.fromJson(response.toString(), ProjecAcceptBean.class);

                    ProjecAcceptBean.DataBean dataBean = projecAcceptBean.getData();

                    String phaseName = StringUtil.getString(dataBean.getPhaseName());
                    String name = StringUtil.getString(dataBean.getName());
                    // type is read as an int straight from the data node. The text fields pass
                    // through StringUtil.getString.
                    int type = dataBean.getType();

                    getContext().getInfosuccess(phaseName, name, type);
                } catch (Exception e) {
                    e.printStackTrace();
                    onCatch();
                }

            }

            @Override
            public void onerrSuccess(JSONObject response) {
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


    /**
     * All five values are sent as given, each under its own key. stageCompletionTime is passed as
     * a string, so its format is whatever the caller built.
     */
    public void upload(String ownerOrderId, String usersId, String foremanId, String phaseName, String stageCompletionTime) {
        getContext().showLoadingDialog();

        HashMap<String, String> map = new HashMap<>();
        map.put("ownerOrderId", ownerOrderId);
        map.put("usersId", usersId);
        map.put("foremanId", foremanId);
        map.put("phaseName", phaseName);
        map.put("stageCompletionTime", stageCompletionTime);

        new VolleyUtil(getContext()).request(getContext(), "foremanorder/insertAcceptancePhaseOne/v1.1.0", true, map, new HttpCallBack() {
            @Override
            public void onSuccess(JSONObject response) {
                if (getContext() == null) {
                    return;
                }
                getContext().hideLoadingDialog();
                try {

                    // The reply body is not read at all; any reply routed to onSuccess counts as a
                    // successful submission.
                    getContext().submitSuccess();

                } catch (Exception e) {
                    // Only an exception thrown by submitSuccess itself can land here. It is
                    // handled by hiding the dialog through onCatch.
                    e.printStackTrace();
                    onCatch();
                }
            }

            @Override
            public void onerrSuccess(JSONObject response) {
                if (getContext() != null)
                    getContext().hideLoadingDialog();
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
