/*
 * Loads a page of diary entries for a user and hands them to the log fragment. getInfo sends the
 * uid with a fixed page size and the caller's page number, and parses the reply into IndexLogBean.
 * It then rebuilds the reply's two-level structure: one IndexLogInfo per outer entry, each holding
 * a list of logList items with a creation time and a status string.
 */
package com.cydetec.foreman.presenter;

import com.google.gson.Gson;
import com.cydetec.foreman.Entity.IndexLogInfo;
import com.cydetec.foreman.fragment.IndexLogFragment;
import com.cydetec.foreman.general.HttpCallBack;
import com.cydetec.foreman.javaBean.IndexLogBean;
import com.cydetec.foreman.utils.StringUtil;
import com.cydetec.foreman.utils.network.VolleyUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

public class IndexLogFragmentPresenter extends BasePresenter<IndexLogFragment> {

    public void getInfo(String id, String page) {
        //设置参数
        HashMap<String, String> map = new HashMap<>();
        map.put("uid", id);
        // The page size is fixed at 100 and sent as text like every other value; page is passed
        // through unchanged.
        map.put("pageSize","100");
        map.put("pageNum",page);
        //网络请求
        VolleyUtil volleyUtil = new VolleyUtil(getContext().getContext());
        volleyUtil.request(getContext().getContext(), "for/diary", true, map, new HttpCallBack() {
            @Override
            public void onSuccess(JSONObject response) {
                if (getContext() != null) {
                    getContext().hideLoadingDialog();
                    try {
                        Gson gson = new Gson();
                        IndexLogBean indexLogBean = gson.fromJson(response.toString(), IndexLogBean.class);
                        //外层的ListBean
                        List<IndexLogBean.DataBean.ListBeanX> listBeanXList = indexLogBean.getData().getList();
                        List<IndexLogInfo> datas = new ArrayList<>();
                        for (int i = 0; i < listBeanXList.size(); i++) {
                            int orderId = listBeanXList.get(i).getId();
                            String decoration = StringUtil.getString(listBeanXList.get(i).getDecoration());
                            String address = StringUtil.getString(listBeanXList.get(i).getAddress());
                            double projectAmount = listBeanXList.get(i).getProjectAmount();
                            //获取logList
                            List<IndexLogBean.DataBean.ListBeanX.ListBean> listBean = listBeanXList.get(i).getList();
                            ArrayList<IndexLogInfo.logList> loglist = new ArrayList<>();
                            for (int j = 0; j < listBean.size(); j++) {
                                // Unlike the outer fields, these two values are not passed through
                                // StringUtil.
                                String createTime = listBean.get(j).getCreateTime();
                                String status = listBean.get(j).getYesOrNo();
                                IndexLogInfo.logList logInfo = new IndexLogInfo.logList(createTime,status) ;
                                loglist.add(logInfo);
                            }

                            // An entry whose inner list is empty still yields a row, with an empty
                            // log list.
                            datas.add(new IndexLogInfo(orderId, decoration, address, projectAmount,loglist));
                        }
                        getContext().success(datas);
                    } catch (Exception e) {
                        // A failure anywhere in the nested loops discards the whole page: nothing
                        // is delivered, and onCatch only hides the dialog.
                        e.printStackTrace();
                        onCatch();
                    }
                }
            }

            // No failure path reports to the fragment beyond closing the loading dialog.
            @Override
            public void onerrSuccess(JSONObject response) {
                //查询失败
                if (getContext() != null) {
                    getContext().hideLoadingDialog();
                }
            }

            @Override
            public void onCatch() {
                //解析失败
                if (getContext() != null) {
                    getContext().hideLoadingDialog();
                }
            }

            @Override
            public void onFail() {
                //请求失败
                if (getContext() != null) {
                    getContext().hideLoadingDialog();
                }
            }

        });
    }
}
