/*
 * Updates the foreman's profile from the personal info screen: one method sends the address and
 * location through NetWork, and the other uploads an avatar image as a multipart Volley request.
 * Both show a loading dialog on the attached activity first and hide it in every response path. On
 * success they call back into the activity (success or successPhoto); a failure response shows the
 * server message as a toast. The attached activity comes from BasePresenter through getContext,
 * and every callback checks it for null because it may be gone by the time a response arrives.
 */
package com.cydetec.foreman.infrastructure.presenter;

import android.graphics.Bitmap;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.cydetec.foreman.biz_personal.activity.PersonInfoActivity;
import com.cydetec.foreman.infrastructure.utils.BitmapUtil;
import com.cydetec.foreman.infrastructure.utils.LogUtil;
import com.cydetec.foreman.infrastructure.utils.SettingsUtil;
import com.cydetec.foreman.infrastructure.utils.StringUtil;
import com.cydetec.foreman.infrastructure.utils.ToastUtil;
import com.cydetec.foreman.infrastructure.utils.general.MultipartEntity;
import com.cydetec.foreman.infrastructure.utils.general.MultipartRequest;
import com.cydetec.foreman.infrastructure.utils.general.SingleRequestQueue;
import com.cydetec.foreman.infrastructure.utils.network.api.NetWork;
import com.cydetec.foreman.model.BaseResult;
import com.cydetec.foreman.model.UpdateUserInfoBean;
import com.cydetec.foreman.model.UserBean;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;

public class SetActivityPresenter extends BasePresenter<PersonInfoActivity>{
    /**
     * Volley queue used by updateInfo; it is only assigned there, and only while an activity is
     * attached.
     */
    RequestQueue requestQueue;

    /**
     * 修改地址
     */
    public  void updateAddress(String userId, String teamAddress, String city, String longitude, String latitude){
        // Without an attached activity no dialog is shown, but the request is still sent.
        if (getContext() != null) {
            getContext().showLoadingDialog();
        }
        // Longitude and latitude travel as strings, unparsed, together with the city and address.
        NetWork.updateForemanInfo(userId, teamAddress, city, longitude, latitude, new Observer<BaseResult>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseResult result) {
                if (getContext() != null) {
                    getContext().hideLoadingDialog();
                    try {


                        // Code 0 is the only success value here; any other code shows the server
                        // message.
                        if (result.getCode() == 0) {

                            getContext().success();
                        } else {
                            ToastUtil.show(getContext(), result.getMsg());
                        }
                    } catch (Exception e) {
                       // Exceptions thrown by the activity callbacks are only printed, so the
                       // dialog stays hidden and the user sees nothing more.
                       e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                // A network error only logs and hides the dialog; no toast tells the user that the
                // update failed.
                LogUtil.d("失败");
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
     * 修改头像
     */

    public void updateInfo(String RequestURL, final Bitmap bitmap, final String id) {

        // The queue comes from the shared SingleRequestQueue for this context, so requests from
        // other screens go through the same queue.
        if (getContext() != null) {
            requestQueue = SingleRequestQueue.getRequestQueue(getContext());
            getContext().showLoadingDialog();
        }
        // Volley returns the raw response body as a String, which is parsed by hand below.
        MultipartRequest multipartRequest = new MultipartRequest(RequestURL, new Response.Listener<String>() {
            @Override
            public void onResponse(String s) {

                LogUtil.d(s);
                if (getContext() != null) {
                    getContext().hideLoadingDialog();
                    try {

                        Gson gson = new Gson();
                        // Any parse failure, or a null data or obj further down, throws into the
                        // catch, which shows the update-failed toast.
                        UpdateUserInfoBean updateUserInfoBean = gson.fromJson(s, UpdateUserInfoBean.class);
                        boolean resultFlag = updateUserInfoBean.isResultFlag();
                        if (resultFlag) {
                            UpdateUserInfoBean.DataBean data = updateUserInfoBean.getData();
                            UpdateUserInfoBean.DataBean.ObjBean obj = data.getObj();
                            String photo = StringUtil.getString(obj.getPhoto());
                            // The new avatar path is stored in the settings, and an empty UserBean
                            // is posted on the EventBus so that other screens listening for
                            // UserBean can refresh before this activity's callback runs.
                            SettingsUtil.setAvatar(photo);
                            EventBus.getDefault().post(new UserBean());
                            getContext().successPhoto();
                        } else {
                            String msg = updateUserInfoBean.getMsg();
                            ToastUtil.show(getContext(), msg);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        ToastUtil.show(getContext(), "更新失败");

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
        // Parts are added after the listeners are set but before the request is queued, so the
        // body is complete when Volley sends it.
        MultipartEntity multi = multipartRequest.getMultiPartEntity();
        multi.addStringPart("id", id);
        if (bitmap != null) {
            // With a null bitmap only the id is sent, with no file part; the image always goes
            // under the name file as 1.jpg.
            multi.addBinaryPart("file", BitmapUtil.getValue(bitmap), "", "1.jpg");
        }
        // A 5000 ms timeout with Volley's default retry count and backoff multiplier, so a slow
        // upload is tried again rather than failing at the first timeout.
        int socketTimeout = 5000;//5秒
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);//默认最大尝试次数
        multipartRequest.setRetryPolicy(policy);
        // This depends on requestQueue having been set above while an activity was attached.
        requestQueue.add(multipartRequest);
    }

}
