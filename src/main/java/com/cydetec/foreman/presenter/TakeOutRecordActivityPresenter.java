/*
 * Fetches withdrawal history and reshapes it into two parallel lists for a grouped view. getInfo
 * posts the uid and parses the reply into TakeOutRecordBean. For each monthly entry it adds one
 * TakeOutRecordGroupInfo with the month text and the money total, plus a matching list of
 * TakeOutRecordChildInfo rows built from that month's records. Index i in the group list lines up
 * with index i in the child list, and both lists go to the view's success together. Errors at any
 * stage only hide the loading dialog.
 */
package com.cydetec.foreman.presenter;

import com.google.gson.Gson;
import com.cydetec.foreman.Entity.TakeOutRecordChildInfo;
import com.cydetec.foreman.Entity.TakeOutRecordGroupInfo;
import com.cydetec.foreman.activity.wallet.TakeOutRecordActivity;
import com.cydetec.foreman.general.HttpCallBack;
import com.cydetec.foreman.javaBean.TakeOutRecordBean;
import com.cydetec.foreman.utils.DateUtils;
import com.cydetec.foreman.utils.StringUtil;
import com.cydetec.foreman.utils.network.VolleyUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

public class TakeOutRecordActivityPresenter extends BasePresenter<TakeOutRecordActivity>
{
    public void getInfo(String uid)
    {
        if (getContext() != null)
        {
            getContext().showLoadingDialog();
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("uid", uid);
        VolleyUtil volleyUtil = new VolleyUtil(getContext());
        volleyUtil.request(getContext(), "androidForeman/queryWithdrawDeposit", true, map, new HttpCallBack()
        {
            @Override
            public void onSuccess(JSONObject jsonObject)
            {
                if (getContext() != null)
                {
                    getContext().hideLoadingDialog();
                    try
                    {
                        Gson gson = new Gson();
                        TakeOutRecordBean takeOutRecordBean = gson.fromJson(jsonObject.toString(), TakeOutRecordBean.class);
                        List<TakeOutRecordBean.DataBean.ListBeanX> listBeanXList = takeOutRecordBean.getData().getList();
                        // one group per month, each with its own list of withdrawal records
                        ArrayList<TakeOutRecordGroupInfo> takeOutGroupInfo = new ArrayList<>();
                        // Holds one row list per group, added in the same loop pass as its group
                        // so both lists stay aligned.
                        ArrayList<ArrayList<TakeOutRecordChildInfo>> takeOutChildInfo = new ArrayList<>();
                        for (int i = 0; i < listBeanXList.size(); i++)
                        {
                            double amount = listBeanXList.get(i).getMoney();
                            // The month text goes through StringUtil.getString, and the + "" on
                            // the next line leaves it unchanged as the group title.
                            String year = StringUtil.getString(listBeanXList.get(i).getMonthTime());
                            // amount is the group total as the server gives it; it is not summed
                            // from the child rows here.
                            TakeOutRecordGroupInfo groupInfo = new TakeOutRecordGroupInfo(year + "", amount);
                            takeOutGroupInfo.add(groupInfo);
                            ArrayList<TakeOutRecordChildInfo> takeOutChild = new ArrayList<>();
                            List<TakeOutRecordBean.DataBean.ListBeanX.ListBean> listBean = listBeanXList.get(i).getList();
                            for (TakeOutRecordBean.DataBean.ListBeanX.ListBean itemBean : listBean)
                            {

                                // createTime is formatted by DateUtils.getDateTime with the
                                // pattern yyyy-MM-dd, so each row shows only the date.
                                String time = DateUtils.getDateTime(itemBean.getCreateTime(), "yyyy-MM-dd");
                                int type = itemBean.getStatus();
                                String status;
                                // Only status 1 gets the first label; every other value, including
                                // 0 or any new code, gets the second.
                                if (type == 1)
                                {
                                    status = "待处理";
                                }
                                else
                                {
                                    status = "已处理";
                                }
                                double money = itemBean.getWithdrawCash();
                                // The amount is shown with a leading minus built by string
                                // concatenation of the double, so 100.0 becomes -100.0 and 12.5
                                // becomes -12.5.
                                TakeOutRecordChildInfo info = new TakeOutRecordChildInfo(time, status, "-" + money);
                                takeOutChild.add(info);
                            }
                            // The row list is added even when a month has no records, which keeps
                            // both lists the same length.
                            takeOutChildInfo.add(takeOutChild);
                        }
                        getContext().success(takeOutGroupInfo, takeOutChildInfo);
                    }
                    catch (Exception e)
                    {
                        // A null data, list or inner list throws and goes to onCatch, so neither
                        // list reaches the view.
                        e.printStackTrace();
                        onCatch();
                    }
                }
            }

            @Override
            public void onerrSuccess(JSONObject jsonObject)
            {
                if (getContext() != null)
                {
                    getContext().hideLoadingDialog();
                }
            }

            @Override
            public void onCatch()
            {
                if (getContext() != null)
                {
                    getContext().hideLoadingDialog();
                }
            }

            @Override
            public void onFail()
            {
                if (getContext() != null)
                {
                    getContext().hideLoadingDialog();
                }
            }
        });
    }
}
