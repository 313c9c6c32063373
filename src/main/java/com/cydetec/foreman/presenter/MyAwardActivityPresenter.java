/*
 * Fetches a user's bonus summary for the award screen. getInfo posts the uid and reads a total
 * count, a money amount and a list of entries from data.obj. It turns each entry into a
 * MyAwardInfo holding a phone and a bonus, then passes all three results to success. The loading
 * dialog shown first is hidden in every callback path, and the error paths make no other view
 * call.
 */
package com.cydetec.foreman.presenter;

import com.google.gson.Gson;
import com.cydetec.foreman.Entity.MyAwardInfo;
import com.cydetec.foreman.activity.personal.MyAwardActivity;
import com.cydetec.foreman.general.HttpCallBack;
import com.cydetec.foreman.javaBean.AwardInfoBean;
import com.cydetec.foreman.utils.StringUtil;
import com.cydetec.foreman.utils.network.VolleyUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

public class MyAwardActivityPresenter extends BasePresenter<MyAwardActivity> {
    public void getInfo(String key) {
        if (getContext() != null) {
            getContext().showLoadingDialog();
        }
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("uid", key);
        new VolleyUtil(getContext()).request(getContext(), "androidForeman/getOrderBonusInfo", true, params, new HttpCallBack() {
            @Override
            public void onSuccess(JSONObject json) {
                if (getContext() != null) {
                    getContext().hideLoadingDialog();
                    try {
                        Gson gson = new Gson();
                        AwardInfoBean awardInfoBean = gson.fromJson(json.toString(), AwardInfoBean.class);
                        AwardInfoBean.DataBean.ObjBean objBean = awardInfoBean.getData().getObj();
                        // count and money are taken straight from the server, not derived from the
                        // list. Nothing here checks that they agree with the list's size or the
                        // sum of its bonuses.
                        int count = objBean.getCount();
                        double money = objBean.getMoney();
                        List<AwardInfoBean.DataBean.ObjBean.ListBean> listBean = objBean.getList();
                        ArrayList<MyAwardInfo> mDatas = new ArrayList<>();
                        // Entries keep the server's order. An empty list gives success an empty
                        // ArrayList, while a null list throws into onCatch, which only hides the
                        // dialog.
                        for (int i = 0; i < listBean.size(); i++) {
                            String phone = StringUtil.getString(listBean.get(i).getPhone());
                            double bonus = listBean.get(i).getBonus();
                            mDatas.add(new MyAwardInfo(phone, bonus));
                        }
                        getContext().success(count, money, mDatas);
                    } catch (Exception e) {
                        e.printStackTrace();
                        onCatch();
                    }
                }
            }

            @Override
            public void onerrSuccess(JSONObject json) {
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
