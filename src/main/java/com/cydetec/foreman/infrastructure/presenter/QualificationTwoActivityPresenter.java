/*
 * Uploads three identity photos for QualificationIdentityActivity and reads their stored values
 * back. save builds a Volley multipart request from the uid string and three binary parts with
 * .jpg filenames, queues it on the queue from SingleRequestQueue, and reads resultFlag and msg
 * straight from the raw JSON response. getInfo asks NetWork.viewIdentity and passes the front,
 * contrary and handheld values to the activity's three-argument success. Both methods open the
 * loading dialog first and close it in their response and error callbacks when the activity is
 * attached.
 */
package com.cydetec.foreman.infrastructure.presenter;

import android.graphics.Bitmap;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.cydetec.foreman.biz_personal.activity.QualificationIdentityActivity;
import com.cydetec.foreman.infrastructure.utils.BitmapUtil;
import com.cydetec.foreman.infrastructure.utils.StringUtil;
import com.cydetec.foreman.infrastructure.utils.ToastUtil;
import com.cydetec.foreman.infrastructure.utils.general.MultipartEntity;
import com.cydetec.foreman.infrastructure.utils.general.MultipartRequest;
import com.cydetec.foreman.infrastructure.utils.general.SingleRequestQueue;
import com.cydetec.foreman.infrastructure.utils.network.api.NetWork;
import com.cydetec.foreman.model.QualificationTwoBean;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import org.json.JSONObject;

public class QualificationTwoActivityPresenter extends BasePresenter<QualificationIdentityActivity> {
    /**
     * save assigns this field only when an activity is attached, and save is also where it is
     * used.
     */
    RequestQueue requestQueue;

    /**
     * bitmap1, bitmap2 and bitmap3 become the parts fileFront, fileContrary and fileHandheld,
     * named 1.jpg, 2.jpg and 3.jpg, and uid is sent as a string part. All three bitmaps are
     * encoded through BitmapUtil.getValue.
     */
    public void save(Bitmap bitmap1, Bitmap bitmap2, Bitmap bitmap3, String RequestURL, final String uid) {
        if (getContext() != null) {
            requestQueue = SingleRequestQueue.getRequestQueue(getContext());
            getContext().showLoadingDialog();
        }
        MultipartRequest multipartRequest = new MultipartRequest(RequestURL, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                if (getContext() != null) {
                    getContext().hideLoadingDialog();
                    try {
                     // The response is read as raw JSON, not mapped to a bean. If the resultFlag
                     // or msg key is missing, getBoolean or getString throws a JSONException,
                     // which is only printed.
                     JSONObject jsonObject=new JSONObject(response);
                        boolean isSuccess=jsonObject.getBoolean("resultFlag");
                        if (isSuccess){
                            // A true resultFlag calls the no-argument success; no URLs from the
                            // upload are passed on.
                            getContext().success();
                        }
                        else {
                            String masg = jsonObject.getString("msg");
                            ToastUtil.show(getContext(),masg);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (getContext() != null) {
                    // Volley network or HTTP errors close the dialog without a message.
                    getContext().hideLoadingDialog();
                }
            }
        });
        // Every part is added before requestQueue.add, which hands the request to Volley.
        MultipartEntity multi = multipartRequest.getMultiPartEntity();
        multi.addStringPart("uid", uid);
        multi.addBinaryPart("fileFront", BitmapUtil.getValue(bitmap1), "", "1.jpg");
        multi.addBinaryPart("fileContrary", BitmapUtil.getValue(bitmap2), "", "2.jpg");
        multi.addBinaryPart("fileHandheld", BitmapUtil.getValue(bitmap3), "", "3.jpg");
        requestQueue.add(multipartRequest);
    }

    /**
     * Reads the saved identity images for uid and passes their three values to the activity.
     */
    public void getInfo(String uid) {
        if (getContext() != null) {
            getContext().showLoadingDialog();
        }
        NetWork.viewIdentity(uid, new Observer<QualificationTwoBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(QualificationTwoBean result) {
                if (getContext() != null) {
                    getContext().hideLoadingDialog();
                    try {
                        boolean isSuccess = result.isResultFlag();
                        if (isSuccess) {
                            QualificationTwoBean bean = result;
                            // getData() is not null-checked, so missing data throws into the catch
                            // and is only printed.
                            QualificationTwoBean.DataBean.ObjBean objBean = bean.getData().getObj();
                            // With a null obj the activity receives nothing, but the dialog is
                            // already closed.
                            if (objBean != null) {
                                String idcardFront = StringUtil.getString(objBean.getIdcardFront());
                                String idcardContrary = StringUtil.getString(objBean.getIdcardContrary());
                                String idcardHandheld = StringUtil.getString(objBean.getIdcardHandheld());
                                getContext().success(idcardFront, idcardContrary, idcardHandheld);
                            }
                        } else {
                            String msg = result.getMsg();
                            ToastUtil.show(getContext(), msg);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                if (getContext() != null) {
                    getContext().hideLoadingDialog();
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
