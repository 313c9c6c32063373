/*
 * Fetches the foreman's income records for one user and hands them to MyProfitActivity as two
 * parallel lists: one group per entry in the reply's data list, and one list of child rows for
 * each group. The request goes out through VolleyUtil, and the whole outcome is delivered in
 * onSuccess. The other three callbacks are empty, so errors never reach the activity.
 */
package com.cydetec.foreman.presenter;

import com.google.gson.Gson;
import com.cydetec.foreman.Entity.MyprofitChildInfo;
import com.cydetec.foreman.Entity.MyprofitGroupInfo;
import com.cydetec.foreman.activity.personal.MyProfitActivity;
import com.cydetec.foreman.general.HttpCallBack;
import com.cydetec.foreman.javaBean.MyProfitBean;
import com.cydetec.foreman.utils.StringUtil;
import com.cydetec.foreman.utils.network.VolleyUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

public class MyProfitActivityPresenter extends BasePresenter<MyProfitActivity> {

    /**
     * commonId is sent as the only parameter, under the key uid. Nothing is returned; the result
     * arrives later through the activity's success method.
     */
    public void getForemanBillInfo(String commonId) {

        HashMap<String, String> map = new HashMap<>();
        map.put("uid", commonId);

        new VolleyUtil(getContext()).request(getContext(), "androidForeman/getForemanIncomeInfo", true, map, new HttpCallBack() {
            @Override
            public void onSuccess(JSONObject response) {
                // A reply that arrives after the activity is gone is dropped here, before any
                // parsing.
                if (getContext() == null) {
                    return;
                }
                try {
                    Gson gson = new Gson();
                    MyProfitBean myProfitBean = gson.fromJson(response.toString(), MyProfitBean.class);
                    List<MyProfitBean.DataBean.ListBeanX> listBeanXList = myProfitBean.getData().getList();
                    // Index i in the group list and index i in myprofitChildInfo describe the same
                    // month entry, so both lists must grow in step. Adding a group without its
                    // child list would shift the children of every later group.
                    ArrayList<MyprofitGroupInfo> myprofitGroupInfo = new ArrayList<>();
                    ArrayList<ArrayList<MyprofitChildInfo>> myprofitChildInfo = new ArrayList<>();
                    for (int i = 0; i < listBeanXList.size(); i++) {
                        double amount = listBeanXList.get(i).getMoney();
                        String year = StringUtil.getString(listBeanXList.get(i).getMonthTime());
                        MyprofitGroupInfo groupInfo = new MyprofitGroupInfo("" + year, amount);
                        myprofitGroupInfo.add(groupInfo);
                        ArrayList<MyprofitChildInfo> myprofitChild = new ArrayList<>();
                        for (MyProfitBean.DataBean.ListBeanX.ListBean itemBean : listBeanXList.get(i).getList()) {
                            String building = StringUtil.getString(itemBean.getCommunity());
                            String unit = StringUtil.getString(itemBean.getCommunityDetail());
                            String operationMark = StringUtil.getString(itemBean.getOperationMark());
                            String contractCode = StringUtil.getString(itemBean.getContractCode());
                            double projectAmount = itemBean.getAmountReceivable();
                            long payTime = itemBean.getPayTime();
                            // The date string and the time-of-day string both come from the same
                            // payTime. The raw number is also passed as the last constructor
                            // argument.
                            String dateTime = StringUtil.getDateTime(payTime);
                            String hourTime = StringUtil.getHourTime(payTime);
                            // The third constructor argument is always an empty string here.
                            MyprofitChildInfo byIdInfo = new MyprofitChildInfo(building, unit, "", dateTime, hourTime, operationMark, projectAmount,contractCode,payTime);
                            myprofitChild.add(byIdInfo);
                        }
                        // one child list per group
                        myprofitChildInfo.add(myprofitChild);
                    }

                    getContext().success(myprofitGroupInfo, myprofitChildInfo);

                } catch (Exception e) {
                    // Any parse or null error, such as a missing data or list node, ends in
                    // onCatch. That callback is empty here, so the activity gets no success call
                    // for that reply.
                    e.printStackTrace();
                    onCatch();
                }
            }

            @Override
            public void onerrSuccess(JSONObject response) {

            }

            @Override
            public void onCatch() {

            }

            @Override
            public void onFail() {

            }

        });
    }
}
