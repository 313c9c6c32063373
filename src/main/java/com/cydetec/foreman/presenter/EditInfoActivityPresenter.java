/*
 * Handles a foreman's profile screen. updateInfo uploads the edited profile fields and an optional
 * photo as a multipart request, and getForemanInfo loads the current profile for display. After a
 * successful update, the new name and photo are written to SpUtil and the activity is finished; a
 * false result flag shows the server's message instead. getForemanInfo splits the comma-separated
 * city value into province, city and district before calling updateData. Both methods show the
 * loading dialog first and hide it again on each response path.
 */
package com.cydetec.foreman.presenter;

import android.graphics.Bitmap;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.cydetec.foreman.activity.personal.EditInfoActiviy;
import com.cydetec.foreman.general.HttpCallBack;
import com.cydetec.foreman.general.MultipartEntity;
import com.cydetec.foreman.general.MultipartRequest;
import com.cydetec.foreman.general.SingleRequestQueue;
import com.cydetec.foreman.javaBean.EditInfoBean;
import com.cydetec.foreman.javaBean.ForemanInfoBean;
import com.cydetec.foreman.utils.BitmapUtil;
import com.cydetec.foreman.utils.LogUtil;
import com.cydetec.foreman.utils.SpUtil;
import com.cydetec.foreman.utils.StringUtil;
import com.cydetec.foreman.utils.ToastUtil;
import com.cydetec.foreman.utils.network.VolleyUtil;

import java.util.HashMap;

import org.json.JSONObject;

public class EditInfoActivityPresenter extends BasePresenter<EditInfoActiviy> {
    /**
     * Obtained from SingleRequestQueue inside updateInfo, and used at the end of that method to
     * enqueue the upload.
     */
    RequestQueue requestQueue;

    /**
     * RequestURL is the full target address and goes straight to MultipartRequest. Every other
     * argument except bitmap is sent as a string part under the same name as the parameter.
     */
    public void updateInfo(String RequestURL,
                           Bitmap bitmap, String id, String cmbProvince, String cmbCity,
                           String cmbArea, String truename, String teamName, String teamAddress, String businessArea) {
        if (getContext() != null) {
            requestQueue = SingleRequestQueue.getRequestQueue(getContext());
            getContext().showLoadingDialog();
        }
        MultipartRequest request = new MultipartRequest(RequestURL,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String s) {
                        LogUtil.d(s);
                        if (getContext() != null) {
                            getContext().hideLoadingDialog();
                            // The body is parsed as EditInfoBean, and its resultFlag, not the HTTP
                            // status, picks the branch.
                            try {
                                Gson gson = new Gson();
                                EditInfoBean editInfoBean = gson.fromJson(s, EditInfoBean.class);
                                boolean success = editInfoBean.isResultFlag();
                                if (success) {
                                    ToastUtil.show(getContext(), "更新成功");
                                    // The name and photo pass through StringUtil.getString and are
                                    // saved to SpUtil before finish(). Code that reads SpUtil
                                    // later therefore sees the updated values.
                                    String truename = StringUtil.getString(editInfoBean.getData().getObj().getTruename());
                                    String photo = StringUtil.getString(editInfoBean.getData().getObj().getPhoto());
                                    SpUtil.setPhoto(photo);
                                    SpUtil.setTrueName(truename);
                                    LogUtil.d(truename + "name" + photo);
                                    // The edit screen closes only after a successful update. On a
                                    // false flag it stays open, showing the server message, so the
                                    // user can try again.
                                    getContext().finish();
                                } else {
                                    String msg = editInfoBean.getMsg();
                                    ToastUtil.show(getContext(), msg);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                ToastUtil.show(getContext(), "更新失败");
                            }
                        }
                    }
                }, new Response.ErrorListener() {
            // Transport errors only hide the dialog and show no message to the user.
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                if (getContext() != null) {
                    getContext().hideLoadingDialog();
                }
            }
        });
        // The entity belongs to the request, so parts are added after the request is built. All of
        // them must be in place before the request is queued at the end.
        MultipartEntity multi = request.getMultiPartEntity();
        multi.addStringPart("id", id);
        multi.addStringPart("cmbProvince", cmbProvince);
        multi.addStringPart("cmbCity", cmbCity);
        multi.addStringPart("cmbArea", cmbArea);
        multi.addStringPart("truename", truename);
        multi.addStringPart("teamName", teamName);
        multi.addStringPart("teamAddress", teamAddress);
        multi.addStringPart("businessArea", businessArea);
        // The photo is optional: with a null bitmap the upload carries only the text parts.
        // Otherwise BitmapUtil.getValue supplies the bytes, which are sent under the part name
        // file with the file name 1.jpg.
        if (bitmap != null) {
            multi.addBinaryPart("file", BitmapUtil.getValue(bitmap), "", "1.jpg");
        }
        // Volley's DefaultRetryPolicy here means a 5000 ms first timeout and one retry. With a
        // backoff multiplier of 1.0, the retry timeout becomes 5000 + 5000 × 1.0 = 10000 ms.
        request.setRetryPolicy(new DefaultRetryPolicy(5000, 1, 1.0f));
        requestQueue.add(request);
    }

    /**
     * Unlike updateInfo, this shows the dialog without a null check, so it must be called while
     * getContext() returns the activity.
     */
    public void getForemanInfo(String uid) {
        getContext().showLoadingDialog();
        HashMap<String, String> map = new HashMap<>();
        // The uid is sent under the key commonId.
        map.put("commonId", uid);
        VolleyUtil util = new VolleyUtil(getContext());
        util.request(getContext(), "androidForeman" +
                "/getForemanInfo", true, map, new HttpCallBack() {
            @Override
            public void onSuccess(JSONObject object) {
                if (getContext() != null) {
                    getContext().hideLoadingDialog();
                    try {
                        // The reply is parsed through ForemanInfoBean. A missing data or obj
                        // object throws and is routed to onCatch, which shows the load-failure
                        // toast.
                        Gson gson = new Gson();
                        ForemanInfoBean foremanInfoBean
                                = gson.fromJson(object.toString(), ForemanInfoBean.class);
                        ForemanInfoBean.DataBean.ObjBean objBean = foremanInfoBean.getData().getObj();
                        String photo = StringUtil.getString(objBean.getPhoto());
                        String businessArea = StringUtil.getString(objBean.getBusinessArea());
                        String teamAddress = StringUtil.getString(objBean.getTeamAddress());
                        String teamName = StringUtil.getString(objBean.getTeamName());
                        String truename = StringUtil.getString(objBean.getTruename());
                        //城市以逗号分隔，恰为省、市、区三级时才拆分
                        String cityarea = StringUtil.getString(objBean.getCity());
                        // area joins all the parts with the commas dropped, for any number of
                        // parts; for example "A,B,C" becomes "ABC".
                        String area = "";
                        String[] city = cityarea.split(",");
                        for (String citys : city) {
                            area += citys;
                        }
                        String province = "";
                        String city1 = "";
                        String district = "";
                        // With two or four parts, all three fields stay empty while area still
                        // holds the joined text. An empty city splits into one empty part, so it
                        // also leaves them empty.
                        if (city.length == 3) {
                            province = city[0];
                            city1 = city[1];
                            district = city[2];
                        }
                        // updateData takes these nine values in this fixed order. The activity's
                        // parameter order must match it.
                        getContext().updateData(photo, businessArea, teamAddress, teamName,
                                truename, area, province,city1, district);
                    } catch (Exception e) {
                        e.printStackTrace();
                        onCatch();
                    }
                }
            }

            // An error reply from the server is handled the same way as a parse failure: the
            // dialog is hidden and the load-failure toast is shown.
            @Override
            public void onerrSuccess(JSONObject object) {
                onCatch();
            }

            @Override
            public void onCatch() {
                if (getContext() != null) {
                    getContext().hideLoadingDialog();
                    ToastUtil.show(getContext(), "加载失败");
                }
            }

            // A network failure also ends in onCatch, so every path other than success hides the
            // dialog and shows the same toast.
            @Override
            public void onFail() {
                onCatch();
            }
        });
    }
}
