/*
 * Lists a user's bank cards for the wallet screen and removes one of them. getBankInfo posts the
 * uid and turns data.list into BankInfo items (id, bank name, account) for success. unbindBank
 * posts a card id and calls successUnbind when the request succeeds. Both methods show a loading
 * dialog first and hide it in every callback path. Errors make no other view call, and unbinding
 * does not reload the list by itself.
 */
package com.cydetec.foreman.presenter;

import com.google.gson.Gson;
import com.cydetec.foreman.Entity.BankInfo;
import com.cydetec.foreman.activity.wallet.MyBankActivity;
import com.cydetec.foreman.general.HttpCallBack;
import com.cydetec.foreman.javaBean.BankListBean;
import com.cydetec.foreman.utils.StringUtil;
import com.cydetec.foreman.utils.network.VolleyUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

public class MyBankActivityPresenter extends BasePresenter<MyBankActivity> {
    public void getBankInfo(String key) {
        if (getContext() != null) {
            getContext().showLoadingDialog();
        }
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("uid", key);
        new VolleyUtil(getContext()).request(getContext(), "androidForeman/queryBankCardList", true, params, new HttpCallBack() {
            @Override
            public void onSuccess(JSONObject json) {
                if (getContext() != null) {
                    getContext().hideLoadingDialog();
                    try {
                        Gson gson = new Gson();
                        BankListBean bankListBean = gson.fromJson(json.toString(), BankListBean.class);
                        BankListBean.DataBean dataBean = bankListBean.getData();
                        // The cards are read directly from data.list. A null data or null list
                        // throws into onCatch, and only the dialog closes.
                        List<BankListBean.DataBean.ListBean> listBean = dataBean.getList();
                        List<BankInfo> datas = new ArrayList<>();
                        for (int i = 0; i < listBean.size(); i++) {
                            // The id is carried into BankInfo as an int, while unbindBank takes
                            // its id as a String, so a caller passing one to the other writes 7 as
                            // "7".
                            int id = listBean.get(i).getId();
                            String bankName = StringUtil.getString(listBean.get(i).getBankName());
                            String bankAccount = StringUtil.getString(listBean.get(i).getBankAccount());
                            datas.add(new BankInfo(id, bankName, bankAccount));
                        }
                        getContext().success(datas);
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

    /**
     * Deletes the card whose id is given as pid, sent under the "id" key. Success only calls
     * successUnbind, so any refresh of the card list has to come from the view, for example by
     * calling getBankInfo again.
     */
    public void unbindBank(String pid) {
        if (getContext() != null) {
            getContext().showLoadingDialog();
        }
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("id", pid);
        new VolleyUtil(getContext()).request(getContext(), "androidForeman/deleteBankCard", true, params, new HttpCallBack() {
            @Override
            public void onSuccess(JSONObject json) {
                if (getContext() != null) {
                    getContext().hideLoadingDialog();
                    try {
                        // The try guards the view callback itself. An exception thrown by
                        // successUnbind is printed and routed to onCatch, which hides the dialog a
                        // second time.
                        getContext().successUnbind();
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
