/*
 * Sends POST requests to paths under ApiConstants.BASE_URL through Volley and turns each reply
 * into one HttpCallBack call. request sends form fields and parses the reply text itself, while
 * jsonRequest sends a JSON body and gets the reply already parsed. Both read the boolean
 * resultFlag: true goes to onSuccess, and false goes to onerrSuccess after the reply's msg may be
 * shown. Parse errors and transport errors go to onFail. Both methods add to the one queue taken
 * from SingleRequestQueue in the constructor.
 */
package com.cydetec.foreman.utils.network;

import android.content.Context;
import android.util.Log;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.StringRequest;
import com.cydetec.foreman.general.HttpCallBack;
import com.cydetec.foreman.general.SingleRequestQueue;
import com.cydetec.foreman.utils.AppUtil;
import com.cydetec.foreman.utils.LogUtil;
import com.cydetec.foreman.utils.ToastUtil;
import com.cydetec.foreman.utils.network.api.ApiConstants;

import java.util.HashMap;

import org.json.JSONObject;

public class VolleyUtil {
    /**
     * Set in the constructor from SingleRequestQueue; every request built here is added to it.
     */
    RequestQueue requestQueue;

    public VolleyUtil(Context context) {
        requestQueue = SingleRequestQueue.getRequestQueue(context);
    }

    /**
     * The map reaches Volley through getParams, which form-encodes it as the POST body; a null or
     * empty map sends no body. toast only decides whether a false resultFlag shows msg, and
     * onerrSuccess is called either way.
     */
    public void request(final Context context, String url, final boolean toast, final HashMap<String, String> param, final HttpCallBack httpCallBack) {
        StringRequest stringRequest = new StringRequest(Request.Method.POST, ApiConstants.BASE_URL + url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.d("AboutActivity", response + "response");
                        LogUtil.d(response + "response");
                        try {
                            // Any exception in this block, including one thrown by onSuccess or
                            // onerrSuccess themselves, lands in the catch and then calls onFail,
                            // so one reply can produce two callback calls.
                            JSONObject json = new JSONObject(response);
                            boolean success = json.getBoolean("resultFlag");
                            if (success) {
                                httpCallBack.onSuccess(json);
                            } else {
                                if (toast) {
                                    // A reply with resultFlag false but no msg makes getString
                                    // throw, so onerrSuccess is skipped and onFail runs instead;
                                    // with toast false, msg is never read.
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
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {

                        httpCallBack.onFail();
                        LogUtil.d(error.toString());
                        // Errors while the network is up, such as a server error or a timeout,
                        // reach onFail with no toast.
                        if (!AppUtil.isNetWorkAvaliable()) {
                            ToastUtil.show(context, "连接服务器失败，请检查您的网络");
                        }
                    }
                }) {
            @Override
            protected HashMap<String, String> getParams() {
                return param;
            }
        };
        // The tag lets the queue cancel every request carrying it at once through cancelAll.
        stringRequest.setTag("POST_TAG");
        // 3000 ms initial timeout with Volley's default of one retry and backoff multiplier 1: the
        // first try waits 3000 ms and the retry waits 3000 + 3000 × 1 = 6000 ms.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                3000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue.add(stringRequest);
    }


    /**
     * Unlike request, a false resultFlag always toasts msg. The timeout and retries are Volley's
     * defaults, no tag is set and transport errors are not logged.
     */
    public void jsonRequest(final Context context, String url, JSONObject requestBody, final HttpCallBack httpCallBack) {

        JsonObjectRequest jsonOR = new JsonObjectRequest(Request.Method.POST, ApiConstants.BASE_URL + url, requestBody,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject json) {
                        // A reply that is not a JSON object never reaches this listener: Volley
                        // reports the parse error to the error listener, so it ends in onFail.
                        LogUtil.d(json.toString());

                        try {

                            boolean success = json.getBoolean("resultFlag");
                            if (success) {
                                httpCallBack.onSuccess(json);
                            } else {
                                String masg = json.getString("msg");
                                ToastUtil.show(context, masg);
                                httpCallBack.onerrSuccess(json);

                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            httpCallBack.onFail();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {

                        httpCallBack.onFail();
                        if (!AppUtil.isNetWorkAvaliable()) {
                            ToastUtil.show(context, "连接服务器失败，请检查您的网络");
                        }
                    }
                }) {
        };
        requestQueue.add(jsonOR);

    }

}
