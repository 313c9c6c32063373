/*
 * Uploads the team qualification certificate images, then saves or updates the team record with
 * the returned file URL, and loads the saved team data back into the team screen. upload sends the
 * images as one multipart request; when the server accepts them it writes the URL into the given
 * QualificationTeamJsonBean, serializes that bean to JSON and passes it to save. The loading
 * dialog is shown once in upload and hidden only by whichever later callback ends the chain.
 * getInfo maps up to four team entries, by position, onto water, mud, wood and paint fields for
 * the view.
 */
package com.cydetec.foreman.presenter;

import android.graphics.Bitmap;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.cydetec.foreman.activity.login.QualificationTeamActivity;
import com.cydetec.foreman.general.HttpCallBack;
import com.cydetec.foreman.general.MultipartEntity;
import com.cydetec.foreman.general.MultipartRequest;
import com.cydetec.foreman.general.SingleRequestQueue;
import com.cydetec.foreman.javaBean.QualificationTeamJsonBean;
import com.cydetec.foreman.javaBean.QualificationThreeBean;
import com.cydetec.foreman.javaBean.UploadImgBean;
import com.cydetec.foreman.utils.BitmapUtil;
import com.cydetec.foreman.utils.StringUtil;
import com.cydetec.foreman.utils.ToastUtil;
import com.cydetec.foreman.utils.network.VolleyUtil;

import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

public class QualificationThreeActivityPresenter extends BasePresenter<QualificationTeamActivity> {
    /**
     * Set from SingleRequestQueue in upload, and only when getContext() is not null; upload adds
     * its multipart request to it.
     */
    RequestQueue requestQueue;

    /**
     * Posts a JSON body to the given path. It does not show the dialog itself: when called from
     * upload, the dialog upload opened stays up until one of these callbacks hides it. On success
     * the view's no-argument success() is called.
     */
    public void save(JSONObject obj, String URL) {
        VolleyUtil volleyUtil = new VolleyUtil(getContext());
        volleyUtil.jsonRequest(getContext(), URL, obj, new HttpCallBack() {
            @Override
            public void onSuccess(JSONObject jObject) {
                if (getContext() != null) {
                    getContext().hideLoadingDialog();
                    try {
                        getContext().success();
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

    /**
     * Steps: show the dialog, build a multipart request to RequestURL, add every bitmap, then
     * queue it. bean and update are final because the response listener reads them later; update
     * picks the path save will post to.
     */
    public void upload(List<Bitmap> listBitmap, String RequestURL, final QualificationTeamJsonBean bean, final boolean update) {
        if (getContext() != null) {
            requestQueue = SingleRequestQueue.getRequestQueue(getContext());
            getContext().showLoadingDialog();
        }
        MultipartRequest multipartRequest = new MultipartRequest(RequestURL, new Response.Listener<String>() {
            @Override
            public void onResponse(String s) {
                if (getContext() != null) {
                    try {
                        Gson gson = new Gson();
                        // The response text is parsed as a JSONObject first, so a reply that is
                        // not a JSON object throws and ends in the catch, and then mapped onto
                        // UploadImgBean by Gson.
                        JSONObject jObject = new JSONObject(s);
                        UploadImgBean uploadImgBean = gson.fromJson(jObject.toString(), UploadImgBean.class);
                        boolean success = uploadImgBean.isResultFlag();
                        // On success data.obj is taken as the uploaded file URL and set on the
                        // bean, so the saved record points at the new images. The dialog stays
                        // open here, because the following save call is still running.
                        if (success) {
                            UploadImgBean.DataBean data = uploadImgBean.getData();
                            String url = StringUtil.getString(data.getObj());
                            bean.setFileURL(url);
                            String jsonString = gson.toJson(bean);
                            JSONObject jsonObject = new JSONObject(jsonString);
                            // update true posts to changeTeamInfo, false to certificationTeamMegs;
                            // both get the same bean JSON.
                            if(update){
                                save(jsonObject,"foremanSecondEdition/changeTeamInfo");
                            }else {
                                save(jsonObject,"foremanSecondEdition/certificationTeamMegs");
                            }
                        } else {
                            // Server-side rejection: the server's msg is shown as a toast and the
                            // dialog is closed, and save is not called.
                            String masg = uploadImgBean.getMsg();
                            ToastUtil.show(getContext(), masg);
                            getContext().hideLoadingDialog();
                        }
                    } catch (Exception e) {
                        // Any parse or serialization failure closes the dialog without telling the
                        // user.
                        e.printStackTrace();
                        getContext().hideLoadingDialog();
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
        // Each image is a part named files with file name set by its index, so two bitmaps go as
        // 0.jpg and 1.jpg. An empty list still sends the request with no image parts.
        for (int i = 0; i < listBitmap.size(); i++) {
            multi.addBinaryPart("files", BitmapUtil.getValue(listBitmap.get(i)), "", i + ".jpg");
        }
        requestQueue.add(multipartRequest);
    }

    public void getInfo(String uid) {
        if (getContext() != null) {
            getContext().showLoadingDialog();
        }
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("uid", uid);
        VolleyUtil volleyUtil = new VolleyUtil(getContext());
        volleyUtil.request(getContext(), "foremanSecondEdition/viewTeamInfo", true, map, new HttpCallBack() {
            @Override
            public void onSuccess(JSONObject jObject) {
                if (getContext() != null) {
                    getContext().hideLoadingDialog();
                    try {
                        Gson gson = new Gson();
                        QualificationThreeBean qualificationThreeBean = gson.fromJson(jObject.toString(), QualificationThreeBean.class);
                        QualificationThreeBean.DataBean dataBean = qualificationThreeBean.getData();
                        // Entries are read by position, not by any type field in the entry.
                        List<QualificationThreeBean.DataBean.ListBean> listBean = dataBean.getList();
                        String waterNumber = "", waterName = "", waterphone = "", mudNumber = "", mudName = "", mudPhone = "", woodNumber = "", woodName = "", woodPhone = "", paintNumber = "", paintName = "", paintPhone = "", orderUpperOver = "", imgs = "";
                        // A null or empty list returns early without calling the view; the dialog
                        // was already hidden above.
                        if (listBean!=null&&listBean.size()>0){
                            for (int i = 0; i < listBean.size(); i++) {
                                // Index 0 fills the water fields and is also the only source of
                                // orderUpperOver and the certificate images. Indexes 1 to 3 fill
                                // mud, wood and paint, and entries past index 3 are ignored. With
                                // two entries, for example, the wood and paint fields stay as
                                // empty strings.
                                if (i == 0) {
                                    waterNumber = StringUtil.getString(listBean.get(i).getWorkTypeNum());
                                    waterName = StringUtil.getString(listBean.get(i).getWorkTypePrincipal());
                                    waterphone = StringUtil.getString(listBean.get(i).getWorkTypePhone());
                                    orderUpperOver = StringUtil.getString(listBean.get(i).getOrderUpperOver());
                                    imgs = StringUtil.getString(listBean.get(i).getQualificationCertificates());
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
                        }else {
                            // Nothing is sent to the view, so the screen keeps whatever it showed
                            // before.
                            return;
                        }
                        // The fourteen strings go to the view in a fixed order that must match its
                        // success signature.
                        getContext().success(waterNumber, waterName, waterphone, mudNumber,
                                mudName, mudPhone, woodNumber, woodName, woodPhone, paintNumber,
                                paintName, paintPhone, orderUpperOver, imgs);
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
