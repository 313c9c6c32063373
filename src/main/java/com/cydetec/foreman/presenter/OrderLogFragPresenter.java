/*
 * Loads the operation log of one order and hands it to OrderLogFragment as a list of OrderLogInfo,
 * one per log entry, in reply order. Every callback ignores the reply once the fragment is gone
 * and hides the loading dialog. Only onSuccess parses the reply and calls success.
 */
package com.cydetec.foreman.presenter;

import com.google.gson.Gson;
import com.cydetec.foreman.Entity.OrderLogInfo;
import com.cydetec.foreman.fragment.OrderDetail.OrderLogFragment;
import com.cydetec.foreman.general.HttpCallBack;
import com.cydetec.foreman.javaBean.OrderLogBean;
import com.cydetec.foreman.utils.StringUtil;
import com.cydetec.foreman.utils.network.VolleyUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

public class OrderLogFragPresenter extends BasePresenter<OrderLogFragment> {

    /**
     * orderId is sent under the key id. The request uses the fragment's Android context from
     * getContext().getContext().
     */
    public void getInfo(String orderId) {

        HashMap<String, String> map = new HashMap<>();
        map.put("id", orderId);

        new VolleyUtil((getContext().getContext())).request(getContext().getContext(), "foremanorder/findOperationLogListById", true, map, new HttpCallBack() {

            @Override
            public void onSuccess(JSONObject response) {
                if (getContext() == null) {
                    return;
                }
                getContext().hideLoadingDialog();
                try {

                    Gson gson = new Gson();
                    OrderLogBean orderLogBean = gson.fromJson(response.toString(), OrderLogBean.class);
                    List<OrderLogBean.DataBean.OperationLogDtoListBean> operationLogListBean = orderLogBean.getData().getOperationLogDtoList();

                    List<OrderLogInfo> datas = new ArrayList<>();

                    // An empty log list yields an empty datas list, which is still passed to
                    // success.
                    for (int i = 0; i < operationLogListBean.size(); i++) {

                        String operateTime = StringUtil.getString(operationLogListBean.get(i).getOperateTime());
                        String resultName = StringUtil.getString(operationLogListBean.get(i).getResultName());

                        // Only the operation time and the result name come from the reply. The
                        // remaining three constructor arguments are fixed at two empty strings and
                        // 0.
                        OrderLogInfo orderLogInfo = new OrderLogInfo(operateTime, resultName, "", "", 0);
                        datas.add(orderLogInfo);
                    }

                    getContext().success(datas);

                } catch (Exception e) {
                    // A parse failure or a missing data node is reported through onCatch. The
                    // dialog is still hidden, but success is not called.
                    e.printStackTrace();
                    onCatch();
                }
            }

            @Override
            public void onerrSuccess(JSONObject response) {
                if (getContext() == null) {
                    return;
                }
                getContext().hideLoadingDialog();
            }

            @Override
            public void onCatch() {
                if (getContext() == null) {
                    return;
                }
                getContext().hideLoadingDialog();
            }

            @Override
            public void onFail() {
                if (getContext() == null) {
                    return;
                }
                getContext().hideLoadingDialog();
            }

        });
    }
}
