/*
 * Saves changes from the settings screen in two ways. updateAddress posts the team address, city
 * and coordinates for a user id through VolleyUtil and calls the view's success on a success
 * reply. updateInfo builds a multipart upload directly: it takes the shared queue from
 * SingleRequestQueue, adds the id as a text part and, when a bitmap is given, the image as a file
 * part, then sets a retry policy and enqueues the request. When the reply's resultFlag is true, it
 * stores the returned photo path with SpUtil.setPhoto and calls successPhoto; otherwise the server
 * message is shown as a toast.
 */
package com.cydetec.foreman.presenter;

import android.graphics.Bitmap;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.cydetec.foreman.activity.personal.SetActivity;
import com.cydetec.foreman.general.HttpCallBack;
import com.cydetec.foreman.general.MultipartEntity;
import com.cydetec.foreman.general.MultipartRequest;
import com.cydetec.foreman.general.SingleRequestQueue;
import com.cydetec.foreman.javaBean.UpdateUserInfoBean;
import com.cydetec.foreman.utils.BitmapUtil;
import com.cydetec.foreman.utils.LogUtil;
import com.cydetec.foreman.utils.SpUtil;
import com.cydetec.foreman.utils.StringUtil;
import com.cydetec.foreman.utils.ToastUtil;
import com.cydetec.foreman.utils.network.VolleyUtil;

import java.util.HashMap;

import org.json.JSONObject;

public class SetActivityPresenter extends BasePresenter<SetActivity>
{
    /**
     * Filled by updateInfo from SingleRequestQueue and used at the end of that method to enqueue
     * the upload.
     */
    RequestQueue requestQueue;

    public void updateAddress(String
                                      id
            , String
                                      teamAddress
            , String
                                      cityName
            , String
                                      longitude
            , String
                                      latitude
    )
    {
        if (getContext() != null)
        {
            getContext().showLoadingDialog();
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("id", id);
        map.put("teamAddress", teamAddress);
        // The cityName parameter goes out under the city key, the same key registration uses.
        map.put("city", cityName);
        map.put("longitude", longitude);
        map.put("latitude", latitude);

        VolleyUtil volleyUtil = new VolleyUtil(getContext());
        volleyUtil.request(getContext(), "androidForeman/newUpdateForemanInfo", true, map, new HttpCallBack()
        {
            @Override
            public void onSuccess(JSONObject jsonObject)
            {
                if (getContext() != null)
                {
                    getContext().hideLoadingDialog();
                    try
                    {
                        // The reply body is not read; reaching onSuccess alone counts as a saved
                        // address.
                        getContext().success();
                    }
                    catch (Exception e)
                    {
                        e.printStackTrace();
                        onCatch();
                    }
                }
            }

            @Override
            public void onerrSuccess(JSONObject jsonObject)
            {
                if (getContext() != null)
                {
                    getContext().hideLoadingDialog();
                }
            }

            @Override
            public void onCatch()
            {
                if (getContext() != null)
                {
                    getContext().hideLoadingDialog();
                }
            }

            @Override
            public void onFail()
            {
                // Transport failures are logged before the dialog closes.
                LogUtil.d("失败");
                if (getContext() != null)
                {
                    getContext().hideLoadingDialog();
                }
            }
        });
    }

    /**
     * RequestURL goes straight to MultipartRequest, instead of a relative path passed through
     * VolleyUtil as the other calls use.
     */
    public void updateInfo(String RequestURL, Bitmap bitmap, String id)
    {
        if (getContext() != null)
        {
            // The queue comes from SingleRequestQueue for this view, and the request is added to
            // it at the end of the method.
            requestQueue = SingleRequestQueue.getRequestQueue(getContext());
            getContext().showLoadingDialog();
        }
        MultipartRequest multipartRequest = new MultipartRequest(RequestURL, new Response.Listener<String>()
        {
            @Override
            public void onResponse(String s)
            {
                LogUtil.d(s);
                if (getContext() != null)
                {
                    getContext().hideLoadingDialog();
                    try
                    {
                        Gson gson = new Gson();
                        UpdateUserInfoBean updateUserInfoBean = gson.fromJson(s, UpdateUserInfoBean.class);
                        // Success is decided by resultFlag in the body, because this path does not
                        // go through VolleyUtil's callbacks.
                        boolean resultFlag = updateUserInfoBean.isResultFlag();
                        if (resultFlag)
                        {
                            UpdateUserInfoBean.DataBean.ObjBean objBean = updateUserInfoBean.getData().getObj();
                            String photo = StringUtil.getString(objBean.getPhoto());
                            // successPhoto runs only after the new photo path has been stored
                            // through SpUtil.setPhoto.
                            SpUtil.setPhoto(photo);
                            getContext().successPhoto();
                        }
                        else
                        {
                            String msg = updateUserInfoBean.getMsg();
                            ToastUtil.show(getContext(), msg);
                        }
                    }
                    catch (Exception e)
                    {
                        e.printStackTrace();
                        // Any parse failure, such as a body that is not JSON or has no data or
                        // obj, shows a fixed failure toast instead of a server message.
                        ToastUtil.show(getContext(), "更新失败");
                    }


                }
            }
        }, new Response.ErrorListener()
        {
            @Override
            public void onErrorResponse(VolleyError volleyError)
            {
                // Network errors only close the dialog; no toast is shown.
                if (getContext() != null)
                {
                    getContext().hideLoadingDialog();
                }
            }
        });
        MultipartEntity multi = multipartRequest.getMultiPartEntity();
        multi.addStringPart("id", id);
        // Without a bitmap only the id part is sent, so the request can go out with no file.
        if (bitmap != null)
        {
            // The image bytes come from BitmapUtil.getValue and are sent under the part name file
            // with the filename 1.jpg; the empty string is passed as the third argument as it
            // stands.
            multi.addBinaryPart("file", BitmapUtil.getValue(bitmap), "", "1.jpg");
        }
        // A 5000 ms initial timeout replaces Volley's default, while the retry count and backoff
        // multiplier keep the library defaults.
        multipartRequest.setRetryPolicy(new DefaultRetryPolicy(
                5000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue.add(multipartRequest);
    }
}
