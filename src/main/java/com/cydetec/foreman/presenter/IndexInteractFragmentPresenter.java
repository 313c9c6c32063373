/*
 * Fetches a user's interaction feed: the latest notice with its unread count, and a list of
 * messages. getInfo posts the uid and parses the reply into InteractBean. It flattens each message
 * into an InteractInfo and passes the list plus the two notice strings to the fragment in one
 * success call. Every failure path hides the loading dialog and calls refreshFail(), so the
 * fragment can end its refresh state.
 */
package com.cydetec.foreman.presenter;

import com.google.gson.Gson;
import com.cydetec.foreman.Entity.InteractInfo;
import com.cydetec.foreman.fragment.IndexInteractFragment;
import com.cydetec.foreman.general.HttpCallBack;
import com.cydetec.foreman.javaBean.InteractBean;
import com.cydetec.foreman.utils.StringUtil;
import com.cydetec.foreman.utils.network.VolleyUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

public class IndexInteractFragmentPresenter extends BasePresenter<IndexInteractFragment> {

    public void getInfo(String id) {
        HashMap<String, String> map = new HashMap<>();
        map.put("uid", id);
        VolleyUtil volleyUtil = new VolleyUtil(getContext().getContext());
        volleyUtil.request(getContext().getContext(), "for/InInterDetail", true, map, new HttpCallBack() {
            @Override
            public void onSuccess(JSONObject response) {
                if (getContext() != null) {
                    getContext().hideLoadingDialog();
                    try {
                        Gson gson = new Gson();
                        InteractBean interactBean = gson.fromJson(response.toString(), InteractBean.class);
                        InteractBean.DataBean.NoticeBean noticeBean = interactBean.getData().getNotice();
                        // Both notice strings default to empty, so a reply without a notice node
                        // still reaches success() with "" for the text and for the count.
                        String notice = "";
                        String noticeCount = "";
                        if(noticeBean != null){
                            notice = StringUtil.getString(noticeBean.getLastNotice());
                            noticeCount = StringUtil.getString(noticeBean.getUnreadNumber());
                        }

                        List<InteractBean.DataBean.ForemanMemberMegsListBean> listBean = interactBean.getData().getForemanMemberMegsList();
                        List<InteractInfo> datas = new ArrayList<>();
                        for (int i = 0; i < listBean.size(); i++) {

                            String type = StringUtil.getString(listBean.get(i).getType());
                            String head;
                            // Type "2" takes the member's photo. Any other type, including empty,
                            // takes the foreman's photo. The photo is not passed through
                            // StringUtil.
                            if(type.equals("2")){
                                head = listBean.get(i).getMemberPhoto();
                            }else{
                                head = listBean.get(i).getForemanPhoto();
                            }
                            String content = StringUtil.getString(listBean.get(i).getContent());
                            String communityAddress = StringUtil.getString(listBean.get(i).getPropertyName());
                            String ownerName = StringUtil.getString(listBean.get(i).getName());
                            String reviewInteraction = StringUtil.getString(listBean.get(i).getReviewInteraction());
                            // The order id is read as an int here, while the construction log id
                            // is kept as a string.
                            int orderId = listBean.get(i).getOwnerOrderId();
                            String constructionId = StringUtil.getString(listBean.get(i).getConstructionLogId());

                            datas.add(new InteractInfo(head, content, communityAddress, ownerName, reviewInteraction, orderId, constructionId));
                        }
                        // The notice and the list are delivered together, so an exception while
                        // building any row also drops the notice and goes to onCatch.
                        getContext().success(datas, notice, noticeCount);
                    } catch (Exception e) {
                        e.printStackTrace();
                        onCatch();
                    }
                }
            }

            // None of the three failure callbacks delivers data; refreshFail() lets the fragment
            // react to the missing update.
            @Override
            public void onerrSuccess(JSONObject response) {
                //查询失败
                if (getContext() != null) {
                    getContext().hideLoadingDialog();
                    getContext().refreshFail();
                }
            }

            @Override
            public void onCatch() {
                //解析失败
                if (getContext() != null) {
                    getContext().hideLoadingDialog();
                    getContext().refreshFail();
                }
            }

            @Override
            public void onFail() {
                //请求失败
                if (getContext() != null) {
                    getContext().hideLoadingDialog();
                    getContext().refreshFail();
                }
            }

        });
    }
}
