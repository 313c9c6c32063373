/*
 * Reverse-geocodes a location string with a GET to a map geocoder service. It reports the outcome
 * through the caller's HttpCallBack instead of calling the activity. The JSON reply is routed by
 * its status field: 0 goes to onSuccess and any other value to onerrSuccess. Text that is not
 * JSON, or a reply without status, goes to onFail.
 */
package com.cydetec.foreman.presenter;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.cydetec.foreman.activity.login.ChoiceMapActivity;
import com.cydetec.foreman.general.HttpCallBack;
import com.cydetec.foreman.general.SingleRequestQueue;
import com.cydetec.foreman.utils.AppUtil;
import com.cydetec.foreman.utils.LogUtil;
import com.cydetec.foreman.utils.ToastUtil;

import org.json.JSONObject;

public class ChoiceMapActivityPresenter extends BasePresenter<ChoiceMapActivity> {
    /**
     * Reassigned from the shared SingleRequestQueue on every getDistrict call before the request
     * is added to it.
     */
    RequestQueue requestQueue;

    public void getDistrict(String location, final HttpCallBack httpCallBack) {
        requestQueue = SingleRequestQueue.getRequestQueue(getContext());
        // location is inserted into the query string as given, between the fixed parameters, and
        // JSON output is requested.
        StringRequest request = new StringRequest(Request.Method.GET, "http://api.map.baidu.com/geocoder/v2/?" +
                "ak=YOUR_BAIDU_AK&" +
                "mcode=YOUR_MCODE;com.cydetec.foreman&"
                + "location=" + location +
                "&output=json&pois=1", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject object = new JSONObject(response);
                    int status = object.getInt("status");
                    if (status == 0) {
                        httpCallBack.onSuccess(object);
                    } else {
                        httpCallBack.onerrSuccess(object);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    httpCallBack.onFail();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // A transport error always calls onFail first. The connection toast is added only
                // when AppUtil reports no network and the context is still present.
                httpCallBack.onFail();
                LogUtil.d(error.toString());
                if (!AppUtil.isNetWorkAvaliable() && getContext() != null) {
                    ToastUtil.show(getContext(), "连接服务器失败，请检查您的网络");
                }
            }
        });
        // The tag lets requests tagged this way be cancelled together through the queue's
        // cancelAll.
        request.setTag("GET_TAG");
        requestQueue.add(request);
    }
}
