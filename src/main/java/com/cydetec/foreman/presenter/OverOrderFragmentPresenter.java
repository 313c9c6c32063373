/*
 * Loads one page of the foreman's completed orders and hands them to OverOrderFragment together
 * with the total page count. The caller supplies the page number and a loadMore flag; the flag is
 * not sent in the request and is returned unchanged to success. Error replies, failures and parse
 * exceptions all hide the dialog and call refreshFail, after the usual check that the fragment is
 * still present.
 */
package com.cydetec.foreman.presenter;

import com.google.gson.Gson;
import com.cydetec.foreman.Entity.OverOrderInfo;
import com.cydetec.foreman.fragment.IndexOrder.OverOrderFragment;
import com.cydetec.foreman.general.HttpCallBack;
import com.cydetec.foreman.javaBean.OverOrderBean;
import com.cydetec.foreman.utils.StringUtil;
import com.cydetec.foreman.utils.network.VolleyUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

public class OverOrderFragmentPresenter extends BasePresenter<OverOrderFragment> {

    /**
     * pageNum is sent exactly as the caller's string, with no check. Each request asks for 10
     * rows.
     */
    public void getInfo(String userId,String pageNum,boolean loadMore) {

        HashMap<String, String> map = new HashMap<>();
        map.put("id", userId);
        map.put("pageNum", pageNum);
        map.put("pageSize", "10");

        new VolleyUtil(getContext().getContext()).request(getContext().getContext(), "foremanorder/queryForemanOrderCompletedList", true, map, new HttpCallBack() {
            @Override
            public void onSuccess(JSONObject response) {
                if (getContext() == null) {
                    return;
                }
                getContext().hideLoadingDialog();
                try {
                    Gson gson = new Gson();
                    OverOrderBean overOrderBean = gson.fromJson(response.toString(), OverOrderBean.class);
                    // totalPages is read from the top level of the reply, not from its data node.
                    int totalPages = overOrderBean.getTotalPages();
                    List<OverOrderBean.DataBean.ListBean> listBean = overOrderBean.getData().getList();
                    List<OverOrderInfo> datas = new ArrayList<>();

                    // Each list entry becomes one OverOrderInfo. An empty list still reaches
                    // success, as an empty datas list.
                    for (int i = 0; i < listBean.size(); i++) {
                        int id = listBean.get(i).getId();
                        String decorationType = StringUtil.getString(listBean.get(i).getDecorationType());
                        double projectAmount = listBean.get(i).getProjectAmount();
                        String acceptanceTime = StringUtil.getString(listBean.get(i).getAcceptanceTime());
                        String evaluate = StringUtil.getString(listBean.get(i).getEvaluate());
                        double constructionArea = listBean.get(i).getConstructionArea();
                        String detailAddress = StringUtil.getString(listBean.get(i).getDetailAddress());
                        // evaluate is passed last, after constructionArea and detailAddress, even
                        // though it is read before them.
                        OverOrderInfo overOrderInfo = new OverOrderInfo(id, decorationType, projectAmount, acceptanceTime, constructionArea, detailAddress, evaluate);
                        datas.add(overOrderInfo);
                    }
                    getContext().success(datas, totalPages, loadMore);

                } catch (Exception e) {
                    // Any exception while parsing goes to onCatch, which calls refreshFail. The
                    // fragment therefore sees the same failure signal as for a network error.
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
                getContext().refreshFail();
            }

            @Override
            public void onCatch() {
                if (getContext() == null) {
                    return;
                }
                getContext().hideLoadingDialog();
                getContext().refreshFail();
            }

            @Override
            public void onFail() {
                if (getContext() == null) {
                    return;
                }
                getContext().hideLoadingDialog();
                getContext().refreshFail();
            }

        });
    }
}
