/*
 * Records the outcome of an appointment for an order on the server. update posts the order, user,
 * foreman, appointment type, visit time, operator, status and failure cause. It notifies the
 * activity through success() once the server accepts them. getInfo posts only the order id to the
 * same endpoint and reports through the same success() call. Both show the loading dialog before
 * sending and hide it on every outcome; callbacks that arrive after the activity is gone are
 * ignored.
 */
package com.cydetec.foreman.presenter;

import com.cydetec.foreman.activity.order.InputResultActivity;
import com.cydetec.foreman.general.HttpCallBack;
import com.cydetec.foreman.utils.network.VolleyUtil;

import java.util.HashMap;

import org.json.JSONObject;

public class InputResultPresenter extends BasePresenter<InputResultActivity> {

    public void update(String orderId, String usersId, String foremanId, String reservationType, String door_time, String operatorName, String status, int causeFailure) {
        //显示加载框
        getContext().showLoadingDialog();
        //创建键值对
        HashMap<String, String> map = new HashMap<>();
        map.put("ownerOrderId", orderId);
        map.put("usersId", usersId);
        map.put("foremanId", foremanId);
        map.put("reservationType", reservationType);
        // The visit time is sent under the key doorTimeStr, as the string the caller passed.
        map.put("doorTimeStr", door_time);
        // causeFailure is the only int argument and is turned into text by string concatenation,
        // so 3 becomes "3".
        map.put("causeFailure", "" + causeFailure);
        map.put("operatorName", operatorName);
        map.put("status", status);
        //使用封装好的VolleyUtil工具类进行Post请求
        VolleyUtil volleyUtil = new VolleyUtil(getContext());
        volleyUtil.request(getContext(), "foremanorder/insertMakeAppointment", true, map, new HttpCallBack() {
            @Override
            public void onSuccess(JSONObject response) {
                // Returning early keeps late callbacks from touching a destroyed activity; the
                // other three callbacks use the same guard.
                if (getContext() == null) {
                    return;
                }
                    //关闭加载框
                    getContext().hideLoadingDialog();

                    // An exception thrown by the activity's success() is caught and handed to
                    // onCatch, which hides the dialog a second time.
                    try {
                        getContext().success();
                    } catch (Exception e) {
                        e.printStackTrace();
                        onCatch();
                    }
            }

            @Override
            public void onerrSuccess(JSONObject response) {
                if (getContext() == null) {
                    return;
                }
                    //关闭加载框
                    getContext().hideLoadingDialog();
            }

            @Override
            public void onCatch() {
                if (getContext() == null) {
                    return;
                }
                    //关闭加载框
                    getContext().hideLoadingDialog();
            }

            @Override
            public void onFail() {
                if (getContext() == null) {
                    return;
                }
                    //关闭加载框
                    getContext().hideLoadingDialog();
            }

        });
    }

    public void getInfo(String ownerOrderId){
        //显示加载框
        getContext().showLoadingDialog();
        //创建键值对
        HashMap<String, String> map = new HashMap<>();
        // Only ownerOrderId is sent; none of the other fields that update sends are in this
        // request.
        map.put("ownerOrderId", ownerOrderId);
        //使用封装好的VolleyUtil工具类进行Post请求
        VolleyUtil volleyUtil = new VolleyUtil(getContext());
        volleyUtil.request(getContext(), "foremanorder/insertMakeAppointment", true, map, new HttpCallBack() {
            @Override
            public void onSuccess(JSONObject response) {
                if (getContext() == null) {
                    return;
                }
                //关闭加载框
                getContext().hideLoadingDialog();

                try {
                    // The reply content is not read; the activity gets the same argument-free
                    // success() as after update.
                    getContext().success();
                } catch (Exception e) {
                    e.printStackTrace();
                    onCatch();
                }
            }

            @Override
            public void onerrSuccess(JSONObject response) {
                if (getContext() == null) {
                    return;
                }
                //关闭加载框
                getContext().hideLoadingDialog();
            }

            @Override
            public void onCatch() {
                if (getContext() == null) {
                    return;
                }
                //关闭加载框
                getContext().hideLoadingDialog();
            }

            @Override
            public void onFail() {
                if (getContext() == null) {
                    return;
                }
                //关闭加载框
                getContext().hideLoadingDialog();
            }

        });
    }
}
