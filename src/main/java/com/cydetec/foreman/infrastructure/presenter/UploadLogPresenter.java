/*
 * Sends a work log entry (four text fields plus any number of bitmaps) to a caller-supplied URL as
 * one multipart request on a shared Volley queue, and reports the outcome to UploadLogActivity.
 * upload shows a loading dialog, builds the request with its two listeners, fills the multipart
 * body, then enqueues it. Both listeners act only while a view is still attached, and they hide
 * the dialog before doing anything else.
 */
package com.cydetec.foreman.infrastructure.presenter;

import android.graphics.Bitmap;
import android.widget.Toast;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.cydetec.foreman.biz_log.activity.UploadLogActivity;
import com.cydetec.foreman.infrastructure.utils.BitmapUtil;
import com.cydetec.foreman.infrastructure.utils.ToastUtil;
import com.cydetec.foreman.infrastructure.utils.general.MultipartEntity;
import com.cydetec.foreman.infrastructure.utils.general.MultipartRequest;
import com.cydetec.foreman.infrastructure.utils.general.SingleRequestQueue;

import java.util.List;

import org.json.JSONObject;

public class UploadLogPresenter extends BasePresenter<UploadLogActivity> {

    /**
     * Taken from SingleRequestQueue on each upload call while a view is attached, and read only
     * when the request is enqueued.
     */
    RequestQueue requestQueue;

    public void upload(List<Bitmap> listBitmap,String RequestURL, String uid, String oid, String logSubTime, String logContent) {
        if (getContext() != null) {
            requestQueue = SingleRequestQueue.getRequestQueue(getContext());
            getContext().showLoadingDialog();
        }
        MultipartRequest multipartRequest = new MultipartRequest(RequestURL, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                if (getContext() != null) {
                    // The dialog is hidden before parsing, so a body that is not JSON or lacks
                    // "resultFlag" still dismisses it, and the error message shows.
                    getContext().hideLoadingDialog();
                    try {
                        JSONObject json = new JSONObject(response);
                        // A missing or non-boolean resultFlag throws here and lands in the catch,
                        // which shows the generic failure toast.
                        boolean success = json.getBoolean("resultFlag");
                        if (success) {
                            getContext().success();
                        } else {
                            // On a false flag the server's msg is shown; if msg is absent,
                            // getString throws and the generic toast shows instead.
                            String masg = json.getString("msg");
                            ToastUtil.show(getContext(), masg);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        ToastUtil.show(getContext(), "数据上传发生错误，请稍后再试〜");
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (getContext() != null) {
                    getContext().hideLoadingDialog();
                    Toast.makeText(getContext(), "数据上传发生错误，请稍后再试〜", Toast.LENGTH_LONG).show();
                }
            }
        });
        MultipartEntity multi = multipartRequest.getMultiPartEntity();
        multi.addStringPart("uid", uid);
        multi.addStringPart("ownerOrderId", oid);
        multi.addStringPart("logSubTime", logSubTime);
        multi.addStringPart("logContent", logContent);
        // Every image goes into a part named files, named by index: three bitmaps become 0.jpg,
        // 1.jpg and 2.jpg, and an empty list sends only the text parts.
        for(int i=0; i <listBitmap.size(); i++)
        {
            multi.addBinaryPart("files",BitmapUtil.getValue(listBitmap.get(i)),"",i+".jpg");
        }
        // Enqueued last so that every part is already in the entity when Volley sends the request.
        requestQueue.add(multipartRequest);

    }

}
