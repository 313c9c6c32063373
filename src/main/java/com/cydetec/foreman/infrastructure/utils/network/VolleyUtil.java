/*
 * Sends POST requests to paths under ApiConstants.BASE_URL through a RequestQueue obtained from
 * SingleRequestQueue and turns each reply into an HttpCallBack call. request posts form fields as
 * a StringRequest, and jsonRequest posts a JSON body. Both read the boolean resultFlag: they call
 * onSuccess when it is true, onerrSuccess when it is false, and onFail when the reply can't be
 * read or the request itself fails.
 */
package com.cydetec.foreman.infrastructure.utils.network;

import android.content.Context;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.StringRequest;
import com.cydetec.foreman.infrastructure.utils.AppUtil;
import com.cydetec.foreman.infrastructure.utils.LogUtil;
import com.cydetec.foreman.infrastructure.utils.ToastUtil;
import com.cydetec.foreman.infrastructure.utils.general.HttpCallBack;
import com.cydetec.foreman.infrastructure.utils.general.SingleRequestQueue;
import com.cydetec.foreman.infrastructure.utils.network.api.ApiConstants;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Description:volley工具
 */
public class VolleyUtil {

    RequestQueue requestQueue;

    public VolleyUtil(Context context) {
        requestQueue = SingleRequestQueue.getRequestQueue(context);
    }

    /**
     * url must be relative, since it is appended to BASE_URL; toast decides whether the server's
     * msg is shown when resultFlag is false.
     */
    public void request(final Context context, String url, boolean toast, final HashMap<String, String> param, final HttpCallBack httpCallBack) {
        StringRequest stringRequest = new StringRequest(Request.Method.POST, ApiConstants.BASE_URL + url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                LogUtil.d("requst:", ApiConstants.BASE_URL + url);
                if(param!=null) {
                    for (Map.Entry<String, String> entry : param.entrySet()) {
                        // values may hold passwords, so only keys are logged
                        LogUtil.d("key=" + entry.getKey());
                    }
                }
                LogUtil.d(""+response);
                JSONObject json = null;
                try {
                    // Any exception here ends in onFail, whether from a body that isn't JSON, a
                    // missing resultFlag or msg key, or a callback that throws, so one reply can
                    // reach onSuccess or onerrSuccess and then onFail as well.
                    json = new JSONObject(response);
                    boolean success = json.getBoolean("resultFlag");
                    if (success) {
                        httpCallBack.onSuccess(json);
                    } else {
                        if (toast) {
                            String masg = json.getString("msg");
                            ToastUtil.show(context, masg);
                        }
                        httpCallBack.onerrSuccess(json);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    httpCallBack.onFail();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Runs for timeouts, HTTP error statuses and connection failures; the connectivity
                // toast appears only when AppUtil.isNetWorkAvaliable reports no network.
                httpCallBack.onFail();
                LogUtil.d(error.toString());
                if (!AppUtil.isNetWorkAvaliable()) {
                    ToastUtil.show(context, "连接服务器失败，请检查您的网络");
                }
            }
        }) {
            @Override
            protected HashMap<String, String> getParams() {
                // Volley form-encodes this map as the request body when it is non-empty.
                return param;
            }
        };
        // The tag lets the caller cancel every such post with requestQueue.cancelAll("POST_TAG");
        // jsonRequest sets no tag.
        stringRequest.setTag("POST_TAG");
        // Timeout of 3000 ms with one retry; Volley grows the timeout by the multiplier, so the
        // retry waits 3000 + 3000 × 1.0 = 6000 ms.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                3000, 1, 1.0f));
        requestQueue.add(stringRequest);
    }

    public void jsonRequest(final Context context,String url,JSONObject json,final HttpCallBack httpCallBack){
        JsonObjectRequest jsonOR = new JsonObjectRequest(Request.Method.POST, ApiConstants.BASE_URL + url, json, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject json) {
                LogUtil.d(json.toString());
                try{
                    boolean success=json.getBoolean("resultFlag");
                    if(success){
                        httpCallBack.onSuccess(json);
                    }
                    else{
                        // Unlike request, this method always toasts the server's msg when
                        // resultFlag is false.
                        String masg=json.getString("msg");
                        ToastUtil.show(context, masg);
                        httpCallBack.onerrSuccess(json);
                    }
                }
                catch (Exception e){
                    e.printStackTrace();
                    httpCallBack.onFail();
                }
            }
        }, new Response.ErrorListener(){
            @Override
            public void onErrorResponse(VolleyError error) {
                httpCallBack.onFail();
                if(!AppUtil.isNetWorkAvaliable()){
                    ToastUtil.show(context, "连接服务器失败，请检查您的网络");
                }
            }
        }){};
        // No retry policy is set, so Volley's default applies.
        requestQueue.add(jsonOR);
    }
}
