/*
 * Handles the team qualification step for QualificationTeamActivity. upload posts bitmaps as a
 * Volley multipart request. If the upload's resultFlag is true, upload stores the returned file
 * URL in the bean and forwards the bean to save1 (NetWork.changeTeamInfo) or save2
 * (NetWork.certificationTeamMegs), chosen by the update flag. The loading dialog that upload opens
 * stays open across this chain, and the save call closes it in its own callbacks. getInfo reads
 * team info through NetWork.viewTeamInfo and maps up to four list entries onto fifteen strings for
 * the activity. onCatch is the shared way to close the dialog after an exception.
 */
package com.cydetec.foreman.infrastructure.presenter;

import android.graphics.Bitmap;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.cydetec.foreman.biz_personal.activity.QualificationTeamActivity;
import com.cydetec.foreman.infrastructure.utils.BitmapUtil;
import com.cydetec.foreman.infrastructure.utils.StringUtil;
import com.cydetec.foreman.infrastructure.utils.ToastUtil;
import com.cydetec.foreman.infrastructure.utils.general.MultipartEntity;
import com.cydetec.foreman.infrastructure.utils.general.MultipartRequest;
import com.cydetec.foreman.infrastructure.utils.general.SingleRequestQueue;
import com.cydetec.foreman.infrastructure.utils.network.api.NetWork;
import com.cydetec.foreman.model.BaseResult;
import com.cydetec.foreman.model.QualificationTeamJsonBean;
import com.cydetec.foreman.model.QualificationThreeBean;
import com.cydetec.foreman.model.UploadImgBean;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

import org.json.JSONObject;

public class QualificationThreeActivityPresenter extends BasePresenter<QualificationTeamActivity> {
    /**
     * upload assigns this field only when an activity is attached, and upload is also where it is
     * used. upload therefore needs an attached activity when it is called.
     */
    RequestQueue requestQueue;

    /**
     * Submits the team bean to NetWork.changeTeamInfo. It does not open the loading dialog itself;
     * when it is reached from upload, the dialog opened there is still showing and is closed here.
     */
    public void save1(QualificationTeamJsonBean bean) {
        NetWork.changeTeamInfo(bean, new Observer<BaseResult>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseResult baseResult) {
                if (getContext() != null) {
                    getContext().hideLoadingDialog();
                    try {
                        int code = baseResult.getCode();
                        // A code of 0 means success here, as in save2. Any other code shows the
                        // server msg.
                        if (code == 0) {
                            getContext().success();
                        } else {
                            String msg = baseResult.getMsg();
                            ToastUtil.show(getContext(), msg);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        // The dialog was already hidden at the top of this branch, and onCatch
                        // runs the same hide again.
                        onCatch();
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

    /**
     * Exception handlers call this so the dialog closes only when an activity is still attached.
     */
    public void onCatch() {
        if (getContext() != null) {
            getContext().hideLoadingDialog();
        }
    }

    /**
     * Submits the bean to NetWork.certificationTeamMegs; upload uses this path when update is
     * false. It has the same success and failure handling as save1, except that the code is read
     * before the activity check.
     */
    public void save2(QualificationTeamJsonBean bean) {
        NetWork.certificationTeamMegs(bean, new Observer<BaseResult>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseResult baseResult) {
                // Because the code is read before getContext() is checked, a null baseResult
                // throws here outside any try.
                int code = baseResult.getCode();
                if (code == 0) {
                    if (getContext() != null) {
                        getContext().hideLoadingDialog();
                        try {
                            getContext().success();
                        } catch (Exception e) {
                            e.printStackTrace();
                            onCatch();
                        }
                    }
                } else if (getContext() != null) {
                    getContext().hideLoadingDialog();
                    // A non-zero code closes the dialog and shows the server msg.
                    ToastUtil.show(getContext(), baseResult.getMsg());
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

    /**
     * Each bitmap becomes a binary part named file, with a filename taken from its index. For
     * example, three bitmaps are sent as 0.jpg, 1.jpg and 2.jpg. The Volley response then drives
     * the save chain, and update picks save1 when true and save2 when false.
     */
    public void upload(List<Bitmap> listBitmap, String RequestURL,final QualificationTeamJsonBean bean, final boolean update) {
        if (getContext() != null) {
            requestQueue = SingleRequestQueue.getRequestQueue(getContext());
            getContext().showLoadingDialog();
        }
        MultipartRequest multipartRequest = new MultipartRequest(RequestURL, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // When the upload succeeds, the dialog is not hidden here on purpose. save1 or
                // save2 closes it once the team data is stored.
                if (getContext() != null) {
                    try {
                        Gson gson=new Gson();
                        // Parsing goes through JSONObject and then back to a string for Gson. A
                        // body that is not valid JSON throws here and reaches the catch below.
                        JSONObject jsonObject=new JSONObject(response);
                        UploadImgBean uploadImgBean = gson.fromJson(jsonObject.toString(), UploadImgBean.class);
                        boolean isSuccess=uploadImgBean.isResultFlag();
                        if (isSuccess){
                            UploadImgBean.DataBean dataBean=uploadImgBean.getData();
                            // If data is missing, fileURL keeps whatever the caller set and the
                            // bean is still submitted.
                            if (dataBean!=null){
                                String  url=StringUtil.getString(dataBean.getObj());
                                bean.setFileURL(url);
                            }
                            String string=gson.toJson(bean);
                            JSONObject jsonObject1 = new JSONObject(string);
                            // true sends the bean to changeTeamInfo through save1, and false sends
                            // it to certificationTeamMegs through save2.
                            if (update){
                                save1(bean);
                            }
                            else {
                                save2(bean);
                            }
                        }
                        else {
                            // A failed upload ends the chain here: the server msg is shown and the
                            // dialog is closed, so no save call runs.
                            String masg = uploadImgBean.getMsg();
                            ToastUtil.show(getContext(), masg);
                            getContext().hideLoadingDialog();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        // A parse failure also closes the dialog, with no message for the user.
                        getContext().hideLoadingDialog();
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (getContext() != null) {
                    // Volley network or HTTP errors close the dialog and show nothing.
                    getContext().hideLoadingDialog();
                }
            }
        });
        // Parts must be added before requestQueue.add hands the request to Volley for sending.
        MultipartEntity multi = multipartRequest.getMultiPartEntity();
        for (int i = 0; i < listBitmap.size(); i++) {
            // The empty string is passed as the content type argument for every part. The index
            // gives each part its own filename.
            multi.addBinaryPart("file", BitmapUtil.getValue(listBitmap.get(i)), "", i + ".jpg");
        }
        requestQueue.add(multipartRequest);
    }

    /**
     * Loads the team info for uid and flattens it into fifteen strings for the activity's success
     * overload.
     */
    public void getInfo(String uid) {
        if (getContext() != null) {
            getContext().showLoadingDialog();
        }
        NetWork.viewTeamInfo(uid, new Observer<QualificationThreeBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(QualificationThreeBean result) {
                if (getContext() != null) {
                    getContext().hideLoadingDialog();
                    try {
                        boolean isSuccess = result.isResultFlag();
                        if (isSuccess) {
                            QualificationThreeBean bean = result;
                            QualificationThreeBean.DataBean dataBean = bean.getData();
                            // getData() is not null-checked. A response without data throws into
                            // the catch, which then closes the dialog again through onCatch.
                            List<QualificationThreeBean.DataBean.ListBean> listBean = dataBean.getList();
                            // Every field starts empty, so any role missing from the list reaches
                            // the activity as an empty string.
                            String waterNumber = "";
                            String waterName = "";
                            String waterphone = "";
                            String mudNumber = "";
                            String mudName = "";
                            String mudPhone = "";
                            String woodNumber = "";
                            String woodName = "";
                            String woodPhone = "";
                            String paintNumber = "";
                            String paintName = "";
                            String paintPhone = "";
                            String orderUpperOver = "";
                            String invitationPhone = "";
                            String imgs = "";
                            // A null or empty list skips success entirely, and the activity only
                            // sees the dialog close.
                            if (listBean != null && listBean.size() > 0) {
                                for (int i = 0; i < listBean.size(); i++) {
                                    // Each list position is a fixed role: 0 is water, 1 is mud, 2
                                    // is wood and 3 is paint, and entries past index 3 are
                                    // ignored. orderUpperOver, the certificate images and the
                                    // inviter phone come only from entry 0. For example, a
                                    // two-entry list fills water and mud and leaves wood and paint
                                    // empty.
                                    if (i == 0) {
                                        waterNumber = StringUtil.getString(listBean.get(i).getWorkTypeNum());
                                        waterName = StringUtil.getString(listBean.get(i).getWorkTypePrincipal());
                                        waterphone = StringUtil.getString(listBean.get(i).getWorkTypePhone());
                                        orderUpperOver = StringUtil.getString(listBean.get(i).getOrderUpperOver());
                                        imgs = StringUtil.getString(listBean.get(i).getQualificationCertificates());
                                        //邀请人手机号
                                        invitationPhone = StringUtil.getString(listBean.get(i).getInviterPhone());
                                    } else if (i == 1) {
                                        mudNumber = StringUtil.getString(listBean.get(i).getWorkTypeNum());
                                        mudName = StringUtil.getString(listBean.get(i).getWorkTypePrincipal());
                                        mudPhone = StringUtil.getString(listBean.get(i).getWorkTypePhone());
                                    } else if (i == 2) {
                                        woodNumber = StringUtil.getString(listBean.get(i).getWorkTypeNum());
                                        woodName = StringUtil.getString(listBean.get(i).getWorkTypePrincipal());
                                        woodPhone = StringUtil.getString(listBean.get(i).getWorkTypePhone());
                                    } else if (i == 3) {
                                        paintNumber = StringUtil.getString(listBean.get(i).getWorkTypeNum());
                                        paintName = StringUtil.getString(listBean.get(i).getWorkTypePrincipal());
                                        paintPhone = StringUtil.getString(listBean.get(i).getWorkTypePhone());
                                    }
                                }
                                // After the four role triples, the argument order is
                                // orderUpperOver, then imgs, then invitationPhone.
                                getContext().success(waterNumber, waterName, waterphone, mudNumber, mudName, mudPhone, woodNumber, woodName, woodPhone, paintNumber, paintName, paintPhone, orderUpperOver, imgs, invitationPhone);
                            }
                        } else {
                            String msg = result.getMsg();
                            ToastUtil.show(getContext(), msg);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        // onCatch closes the dialog again after a failure inside the mapping.
                        onCatch();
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
