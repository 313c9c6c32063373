/*
 * Turns a location string into district data by calling a reverse-geocoding web service through
 * the shared Volley queue, then hands the parsed JSON to an HttpCallBack. A status of 0 in the
 * reply goes to onSuccess and any other status to onerrSuccess. An unparsable reply or a transport
 * error goes to onFail. The request is tagged GET_TAG, so it can be cancelled by that tag.
 */
package com.cydetec.foreman.infrastructure.presenter;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.cydetec.foreman.biz_personal.activity.ChoiceMapActivity;
import com.cydetec.foreman.infrastructure.utils.AppUtil;
import com.cydetec.foreman.infrastructure.utils.LogUtil;
import com.cydetec.foreman.infrastructure.utils.ToastUtil;
import com.cydetec.foreman.infrastructure.utils.general.HttpCallBack;
import com.cydetec.foreman.infrastructure.utils.general.SingleRequestQueue;

import org.json.JSONObject;

public class ChoiceMapActivityPresenter extends BasePresenter<ChoiceMapActivity> {
    RequestQueue requestQueue;

    /**
     * 根据经纬度得到区域
     *
     * @param location
     * @param httpCallBack
     */
    public void getDistrict(String location, final HttpCallBack httpCallBack) {
        requestQueue = SingleRequestQueue.getRequestQueue(getContext());
        // location is appended to the query as given, without encoding; the query also asks for
        // JSON output.
        StringRequest req = new StringRequest(
                Request.Method.GET,
                "http://api.map.baidu.com/geocoder/v2/?ak=YOUR_BAIDU_AK&mcode=YOUR_SHA1;com.cydetec.foreman&location="
                        + location +
                        "&output=json&pois=1",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONObject json = new JSONObject(response);
                            // getInt throws when status is missing or not a number, and the catch
                            // then routes the reply to onFail.
                            int status = json.getInt("status");
                            if (status == 0) {
                                httpCallBack.onSuccess(json);
                            } else {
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
                        // onFail is called before the toast, so the callback runs even when no
                        // context is available.
                        httpCallBack.onFail();
                        LogUtil.d(error.toString());
                        // The toast appears only when the device has no network; other errors are
                        // only logged.
                        if (!AppUtil.isNetWorkAvaliable()) {
                            //网络不可用时提示
                            if (getContext() != null) {
                                ToastUtil.show(getContext(), "连接服务器失败，请检查您的网络");

                            }
                        }
                    }
                }
        ) {
        };

        req.setTag("GET_TAG");
        requestQueue.add(req);

    }
}
