/*
 * Loads the user's saved bank cards for the withdrawal screen. getBankInfo posts the uid through
 * VolleyUtil and parses the reply with Gson into BankListBean. It copies each list entry's id,
 * bank name and account into a BankInfo and hands the list to the view's success. Every callback
 * hides the loading dialog only if the view is still attached.
 */
package com.cydetec.foreman.presenter;

import com.google.gson.Gson;
import com.cydetec.foreman.Entity.BankInfo;
import com.cydetec.foreman.activity.personal.TakeOutActivity;
import com.cydetec.foreman.general.HttpCallBack;
import com.cydetec.foreman.javaBean.BankListBean;
import com.cydetec.foreman.utils.StringUtil;
import com.cydetec.foreman.utils.network.VolleyUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

public class TakeOutActivityPresenter extends BasePresenter<TakeOutActivity>
{

    public void getBankInfo(String uid)
    {
        if (getContext() != null)
        {
            getContext().showLoadingDialog();
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("uid", uid);
        VolleyUtil volleyUtil = new VolleyUtil(getContext());
        volleyUtil.request(getContext(), "androidForeman/queryBankCardList", true, map, new HttpCallBack()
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
                        BankListBean bankListBean = gson.fromJson(jsonObject.toString(), BankListBean
                                .class);
                        BankListBean.DataBean dataBean = bankListBean.getData();
                        // If the server omits data or list, the resulting null throws inside the
                        // try and goes to onCatch, so the view gets no list at all.
                        List<BankListBean.DataBean.ListBean> listBean = dataBean.getList();
                        List<BankInfo> datas = new ArrayList<>();
                        // The server's order is kept. An empty list still reaches success as an
                        // empty ArrayList: zero cards gives success with no entries.
                        for (int i = 0; i < listBean.size(); i++)
                        {
                            int id = listBean.get(i).getId();
                            // The name and account pass through StringUtil.getString before they
                            // are stored in BankInfo.
                            String bankName = StringUtil.getString(listBean.get(i).getBankName());
                            String bankAccount = StringUtil.getString(listBean.get(i).getBankAccount());
                            datas.add(new BankInfo(id, bankName, bankAccount));
                        }
                        getContext().success(datas);
                    }
                    catch (Exception e)
                    {
                        e.printStackTrace();
                        onCatch();
                    }
                }
            }

            @Override
            public void onerrSuccess(JSONObject jsonObject)
            {
                // A server-side error closes the dialog without calling the view.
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
