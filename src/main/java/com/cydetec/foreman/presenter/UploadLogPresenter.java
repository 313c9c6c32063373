/*
 * Uploads a work log with photos as one multipart request. upload takes the shared queue from
 * SingleRequestQueue, adds the uid, order id, submit time and text as string parts, appends every
 * bitmap as a files part, and enqueues the request. The reply is read as raw JSON: a true
 * resultFlag calls the view's success, and otherwise the server's msg is shown as a toast.
 */
package com.cydetec.foreman.presenter;

import android.graphics.Bitmap;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.cydetec.foreman.activity.log.UploadLogActivity;
import com.cydetec.foreman.general.MultipartEntity;
import com.cydetec.foreman.general.MultipartRequest;
import com.cydetec.foreman.general.SingleRequestQueue;
import com.cydetec.foreman.utils.BitmapUtil;
import com.cydetec.foreman.utils.ToastUtil;

import java.util.List;

import org.json.JSONObject;

public class UploadLogPresenter extends BasePresenter<UploadLogActivity>
{
    /**
     * Set in upload and used at the end of that method to enqueue the request.
     */
    RequestQueue requestQueue;

    public void upload(List<Bitmap> listBitmap, String RequestURL, String uid, String oid, String logSubTime, String logContent)
    {
        if (getContext() != null)
        {
            requestQueue = SingleRequestQueue.getRequestQueue(getContext());
            getContext().showLoadingDialog();
        }
        // RequestURL is used as given; this request goes straight to the queue and not through
        // VolleyUtil.
        MultipartRequest multipartRequest = new MultipartRequest(RequestURL, new Response.Listener<String>()
        {
            @Override
            public void onResponse(String s)
            {
                if (getContext() != null)
                {
                    getContext().hideLoadingDialog();
                    try
                    {
                        JSONObject json = new JSONObject(s);
                        // getBoolean throws if resultFlag is missing or not a boolean, which lands
                        // in the catch and shows the fixed error toast.
                        boolean resultFlag = json.getBoolean("resultFlag");
                        if (resultFlag)
                        {
                            getContext().success();
                        }
                        else
                        {
                            String masg = json.getString("msg");
                            // When resultFlag is false the msg text is shown; a missing msg throws
                            // and also ends in the fixed toast.
                            ToastUtil.show(getContext(), masg);
                        }
                    }
                    catch (Exception e)
                    {
                        e.printStackTrace();
                        ToastUtil.show(getContext(), "数据上传发生错误，请稍后再试〜");
                    }
                }
            }
        }, new Response.ErrorListener()
        {
            @Override
            public void onErrorResponse(VolleyError volleyError)
            {
                if (getContext() != null)
                {
                    // Transport errors only close the dialog, with no toast.
                    getContext().hideLoadingDialog();
                }
            }
        });
        MultipartEntity multi = multipartRequest.getMultiPartEntity();
        multi.addStringPart("uid", uid);
        // oid goes out under the ownerOrderId key.
        multi.addStringPart("ownerOrderId", oid);
        multi.addStringPart("logSubTime", logSubTime);
        multi.addStringPart("logContent", logContent);

        // Each bitmap becomes one part under the shared name files, named by its index, so three
        // images give 0.jpg, 1.jpg and 2.jpg. An empty list sends only the text parts.
        for (int i = 0; i < listBitmap.size(); i++)
        {
            multi.addBinaryPart("files", BitmapUtil.getValue(listBitmap.get(i)), "", i + ".jpg");
        }

        // No retry policy is set here, unlike the settings upload, which sets a 5000 ms timeout.
        requestQueue.add(multipartRequest);

    }
}
