/*
 * Handles the two network steps of UploadManifestActivity. upload posts one bitmap as a multipart
 * request to a fixed picture-upload endpoint and, on success, passes the returned image address to
 * the view through addUrl. commit sends a caller-built URL string with the order id and remark
 * through NetWork.uploadProject. The two calls share no state: commit sends only what it is given,
 * and only commit shows a loading dialog.
 */
package com.cydetec.foreman.infrastructure.presenter;

import android.graphics.Bitmap;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.cydetec.foreman.biz_order.activity.UploadManifestActivity;
import com.cydetec.foreman.infrastructure.utils.BitmapUtil;
import com.cydetec.foreman.infrastructure.utils.StringUtil;
import com.cydetec.foreman.infrastructure.utils.ToastUtil;
import com.cydetec.foreman.infrastructure.utils.general.MultipartEntity;
import com.cydetec.foreman.infrastructure.utils.general.MultipartRequest;
import com.cydetec.foreman.infrastructure.utils.general.SingleRequestQueue;
import com.cydetec.foreman.infrastructure.utils.network.api.NetWork;
import com.cydetec.foreman.model.BaseBean;
import com.cydetec.foreman.model.UploadImgBean;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import org.json.JSONObject;

public class UploadManifestActivityPresenter extends BasePresenter<UploadManifestActivity> {

    /**
     * Set from SingleRequestQueue by each upload call while a view is attached.
     */
    RequestQueue requestQueue;

    /**
     * Shows the dialog before checking for a view, so it must be called while one is attached;
     * only a false resultFlag gives the user feedback, in the form of the server's msg.
     */
    public void commit(String urls, String orderId,String remark){
        getContext().showLoadingDialog();
        NetWork.uploadProject(orderId, urls, remark, new Observer<BaseBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseBean result) {
                if(getContext() != null ){
                    getContext().hideLoadingDialog();
                    BaseBean baseBean = result;
                    try {
                        if(baseBean.isResultFlag()){
                        }else{
                            ToastUtil.show(getContext(), baseBean.getMsg());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                // A transport failure hides the dialog and asks the user to check the network and
                // try again.
                if(getContext() != null ){
                    getContext().hideLoadingDialog();
                    ToastUtil.show(getContext(), "提交失败，请检查网络后重试");
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    public void upload(Bitmap bitmap){
        if (getContext() != null) {
            requestQueue = SingleRequestQueue.getRequestQueue(getContext());
        }
        MultipartRequest multipartRequest = new MultipartRequest("https://www.app.example/picturesvr/upload", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                if (getContext() != null) {
                    // The body is parsed to a JSONObject first, so text that is not JSON throws
                    // before Gson maps it into UploadImgBean; the catch only logs, so the user
                    // then sees nothing.
                    try {
                        Gson gson = new Gson();
                        JSONObject json = new JSONObject(response);
                        UploadImgBean uploadImgBean = gson.fromJson(json.toString(), UploadImgBean.class);
                        if(uploadImgBean.isResultFlag()){
                            UploadImgBean.DataBean dataBean = uploadImgBean.getData();
                            // With a true flag but no data object, no address is added and no
                            // message is shown.
                            if(dataBean != null){
                                String url = StringUtil.getString(dataBean.getObj());
                                getContext().addUrl(url);
                            }
                        }else{
                            String msg = uploadImgBean.getMsg();
                            ToastUtil.show(getContext(), msg);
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
                    // A failure only toasts a re-upload prompt; upload showed no dialog, so none
                    // is hidden.
                    ToastUtil.show(getContext(), "图片上传失败，请重新上传");
                }
            }
        });
        MultipartEntity multi = multipartRequest.getMultiPartEntity();
        // A single part named file, whose name comes from the current time in milliseconds, so
        // uploads made in different milliseconds get distinct names.
        multi.addBinaryPart("file",BitmapUtil.getValue(bitmap),"",System.currentTimeMillis()+".jpg");
        requestQueue.add(multipartRequest);

    }
}
