/*
 * Uploads three identity-card photos for a user, and loads back the URLs of the stored photos for
 * the identity screen. save builds a multipart request by hand on the shared request queue and
 * reads resultFlag and msg straight from the JSON reply. getInfo uses VolleyUtil and Gson in the
 * same way as the other qualification presenters. Each view call is guarded by a getContext() null
 * check, and the loading dialog opened at the start of a call is hidden in its callbacks.
 */
package com.cydetec.foreman.presenter;

import android.graphics.Bitmap;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.cydetec.foreman.activity.login.QualificationIdentityActivity;
import com.cydetec.foreman.general.HttpCallBack;
import com.cydetec.foreman.general.MultipartEntity;
import com.cydetec.foreman.general.MultipartRequest;
import com.cydetec.foreman.general.SingleRequestQueue;
import com.cydetec.foreman.javaBean.QualificationTwoBean;
import com.cydetec.foreman.utils.BitmapUtil;
import com.cydetec.foreman.utils.StringUtil;
import com.cydetec.foreman.utils.ToastUtil;
import com.cydetec.foreman.utils.network.VolleyUtil;

import java.util.HashMap;

import org.json.JSONObject;

public class QualificationTwoActivityPresenter extends BasePresenter<QualificationIdentityActivity> {
    RequestQueue requestQueue;

    /**
     * bitmap1, bitmap2 and bitmap3 go out as the front, back and handheld photos, in that order.
     * uid is final because it is read when the parts are added.
     */
    public void save(Bitmap bitmap1, Bitmap bitmap2, Bitmap bitmap3, String RequestURL, final String uid) {
        if (getContext() != null) {
            requestQueue = SingleRequestQueue.getRequestQueue(getContext());
            getContext().showLoadingDialog();
        }
        MultipartRequest multipartRequest = new MultipartRequest(RequestURL, new Response.Listener<String>() {
            @Override
            public void onResponse(String s) {
                if (getContext() != null) {
                    // The dialog is hidden before parsing, so later parse errors leave it closed.
                    getContext().hideLoadingDialog();
                    try {
                        JSONObject jObject = new JSONObject(s);
                        // getBoolean and getString throw if the key is missing, so such a reply
                        // lands in the catch and the view gets neither success nor a toast.
                        boolean success = jObject.getBoolean("resultFlag");
                        if (success) {
                            getContext().success();
                        } else {
                            String masg = jObject.getString("msg");
                            ToastUtil.show(getContext(), masg);
                        }
                    } catch (Exception e) {
                        // Failures are only printed here; nothing calls onCatch or tells the user.
                        e.printStackTrace();
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                if (getContext() != null) {
                    getContext().hideLoadingDialog();
                }
            }
        });
        MultipartEntity multi = multipartRequest.getMultiPartEntity();
        // The parts are added to the entity before the request is queued below. The field names
        // fileFront, fileContrary and fileHandheld and the file names 1.jpg to 3.jpg are fixed.
        multi.addStringPart("uid", uid);
        multi.addBinaryPart("fileFront", BitmapUtil.getValue(bitmap1), "", "1.jpg");
        multi.addBinaryPart("fileContrary", BitmapUtil.getValue(bitmap2), "", "2.jpg");
        multi.addBinaryPart("fileHandheld", BitmapUtil.getValue(bitmap3), "", "3.jpg");
        requestQueue.add(multipartRequest);
    }

    public void getInfo(String uid) {
        if (getContext() != null) {
            getContext().showLoadingDialog();
        }
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("uid", uid);
        VolleyUtil volleyUtil = new VolleyUtil(getContext());
        volleyUtil.request(getContext(), "foremanSecondEdition/viewIdentity", true, map, new HttpCallBack() {
            @Override
            public void onSuccess(JSONObject jObject) {
                if (getContext() != null) {
                    getContext().hideLoadingDialog();
                    try {
                        Gson gson = new Gson();
                        QualificationTwoBean qualificationTwoBean = gson.fromJson(jObject.toString(), QualificationTwoBean.class);
                        // A missing data block throws into the catch. A null obj means no photos
                        // were stored, so the view gets no call.
                        QualificationTwoBean.DataBean.ObjBean objBean = qualificationTwoBean.getData().getObj();
                        if (objBean != null) {
                            String idcardFront = StringUtil.getString(objBean.getIdcardFront());
                            String idcardContrary = StringUtil.getString(objBean.getIdcardContrary());
                            String idcardHandheld = StringUtil.getString(objBean.getIdcardHandheld());
                            // The three URL strings go to the view in front, back, handheld order.
                            getContext().success(idcardFront, idcardContrary, idcardHandheld);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        onCatch();
                    }
                }
            }

            @Override
            public void onerrSuccess(JSONObject jObject) {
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
}
