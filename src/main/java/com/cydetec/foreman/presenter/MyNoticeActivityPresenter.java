/*
 * Loads one page of notices for a foreman. getInfo posts the foreman uid, a page number and a
 * fixed page size of 10. It maps each entry to a MyNoticeInfo of address, operate time and result
 * name, then hands the list, the total page count and the loadMore flag to success. A loading
 * dialog is shown first and hidden in every callback path, and failures make no other view call.
 */
package com.cydetec.foreman.presenter;

import com.google.gson.Gson;
import com.cydetec.foreman.Entity.MyNoticeInfo;
import com.cydetec.foreman.activity.interact.MyNoticeActivity;
import com.cydetec.foreman.general.HttpCallBack;
import com.cydetec.foreman.javaBean.MynoticeBean;
import com.cydetec.foreman.utils.StringUtil;
import com.cydetec.foreman.utils.network.VolleyUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

public class MyNoticeActivityPresenter extends BasePresenter<MyNoticeActivity> {
    /**
     * loadMore is final so the anonymous callback can read it. It is never sent to the server; it
     * comes back unchanged with the result, so the view receives the same flag it passed in.
     */
    public void getInfo(String key, String pageNum, final boolean loadMore) {
        if(getContext()!=null){
            getContext().showLoadingDialog();
        }
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("foremanUid", key);
        params.put("pageNum", pageNum);
        // The page size is fixed at 10, and pageNum is sent as given. The caller therefore tracks
        // which page to request next, using the totalPages value returned through success.
        params.put("pageSize", "10");
        new VolleyUtil(getContext()).request(getContext(), "notice/foremanNotice", true, params, new HttpCallBack() {
            @Override
            public void onSuccess(JSONObject json) {
                if (getContext() != null) {
                    getContext().hideLoadingDialog();
                    try {
                        Gson gson = new Gson();
                        MynoticeBean mynoticeBean = gson.fromJson(json.toString(), MynoticeBean.class);
                        // totalPages is read from the top level of the reply, beside data rather
                        // than inside it; a missing list under data throws into onCatch.
                        int totalPages = mynoticeBean.getTotalPages();
                        List<MynoticeBean.DataBean.ListBean> listBean = mynoticeBean.getData().getList();
                        List<MyNoticeInfo> datas = new ArrayList<>();
                        for (int i = 0; i < listBean.size(); i++) {
                            String detailAddress = StringUtil.getString(listBean.get(i).getDetailAddress());
                            String operateTime = StringUtil.getString(listBean.get(i).getOperateTime());
                            String resultName = StringUtil.getString(listBean.get(i).getResultName());
                            datas.add(new MyNoticeInfo(detailAddress, operateTime, resultName));
                        }
                        getContext().success(datas, totalPages, loadMore);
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
