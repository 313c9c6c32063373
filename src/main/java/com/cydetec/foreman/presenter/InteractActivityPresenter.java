/*
 * Loads the conversation of one order and posts new messages to it. getInfo sends the user and
 * order ids and parses the reply into InteractInfoBean. It reads the community fields and turns
 * each entry of the message list into a TalkInfo. It then gives the activity the address, the
 * detail and the list in one success call. sendInfo posts one message with type "2" to another
 * endpoint, and calls successSend() when the server accepts it.
 */
package com.cydetec.foreman.presenter;

import com.google.gson.Gson;
import com.cydetec.foreman.Entity.TalkInfo;
import com.cydetec.foreman.activity.interact.InteractActivity;
import com.cydetec.foreman.general.HttpCallBack;
import com.cydetec.foreman.javaBean.InteractInfoBean;
import com.cydetec.foreman.utils.LogUtil;
import com.cydetec.foreman.utils.SpUtil;
import com.cydetec.foreman.utils.StringUtil;
import com.cydetec.foreman.utils.network.VolleyUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

public class InteractActivityPresenter extends BasePresenter<InteractActivity> {

    /**
     * 获取用户的信息交互
     * @param id
     */
    public void getInfo(String id,String ownerOrderId) {
        HashMap<String, String> map = new HashMap<>();
        map.put("uid", id);
        map.put("oid",ownerOrderId);
        // Logs both ids, joined by the literal text "userId".
        LogUtil.d(id+"userId"+ownerOrderId);
        VolleyUtil volleyUtil = new VolleyUtil(getContext());
        volleyUtil.request(getContext(), "for/orderinter", true, map, new HttpCallBack() {
            @Override
            public void onSuccess(JSONObject response) {
                if (getContext() != null) {
                    getContext().hideLoadingDialog();

                    try {
                        Gson gson = new Gson();
                        InteractInfoBean contactBean = gson.fromJson(response.toString(), InteractInfoBean.class);
                        InteractInfoBean.DataBean.ObjBean objBean = contactBean.getData().getObj();
                        // A missing data or obj node throws during these reads and is handled by
                        // onCatch, so no partial result reaches the activity.
                        String community =  StringUtil.getString(objBean.getPropertyAddress());
                        String communityDetail =  StringUtil.getString(objBean.getCommunityDetail());
                        List<InteractInfoBean.DataBean.ObjBean.OrderBastListBean> contactListBean = objBean.getOrderBastList();
                        // The non-owner name comes from locally stored data, not from the reply,
                        // so every non-owner message shows the same name.
                        String talkName = SpUtil.getTrueName();
                        List<TalkInfo> mDatas = new ArrayList<>();
                        for(int i =0 ; i< contactListBean.size(); i++){
                            String type = StringUtil.getString(contactListBean.get(i).getType());
                            String content = StringUtil.getString(contactListBean.get(i).getContent());
                            String time = StringUtil.getString(contactListBean.get(i).getCreateTime());
                            String head = StringUtil.getString(contactListBean.get(i).getPhoto());
                            String foremanHead = StringUtil.getString(contactListBean.get(i).getFPhoto());
                            String ownerName = StringUtil.getString(contactListBean.get(i).getName());
                            TalkInfo talkInfo;
                            // Type "1" becomes an owner message with the owner's name and photo
                            // and the flag true. Every other type, including empty, uses the
                            // stored name, the FPhoto picture and false.
                            if(type.equals("1")){
                                talkInfo = new TalkInfo(time,ownerName,head,content,true);
                            }else{
                                talkInfo = new TalkInfo(time,talkName,foremanHead,content,false);
                            }
                            mDatas.add(talkInfo);
                        }
                        // The list keeps the order of the reply's message list.
                        getContext().success(community,communityDetail,mDatas);
                    } catch (Exception e) {
                        e.printStackTrace();
                        onCatch();
                    }
                }
            }

            @Override
            public void onerrSuccess(JSONObject response) {
                //查询失败
                if (getContext() != null) {
                    getContext().hideLoadingDialog();
                }
            }

            // All three failure paths only close the loading dialog, so the activity keeps what it
            // showed before.
            @Override
            public void onCatch() {
                //数据解析失败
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

    /**
     * 用户发送消息
     * @param id
     * @param ownerName
     * @param sendMsg
     * @param userId
     */
    public void sendInfo(String id,String ownerName,String sendMsg,String userId){
        HashMap<String, String> map = new HashMap<>();
        map.put("ownerOrderId", id);
        // Type is fixed at "2", so if the reply later lists this message, getInfo renders it in
        // the non-"1" branch.
        map.put("type","2");
        map.put("speakerId",userId);
        // The ownerName argument is stored as speakerName, and userId is sent as speakerId.
        map.put("speakerName",ownerName);
        map.put("content",sendMsg);
        LogUtil.d(ownerName+"ownerName");
        VolleyUtil volleyUtil = new VolleyUtil(getContext());
        // sendInfo does not show the loading dialog, but its callbacks hide it. The activity must
        // be attached here, since getContext() is passed without a check.
        volleyUtil.request(getContext(), "for/insertInter", true, map, new HttpCallBack() {
            @Override
            public void onSuccess(JSONObject response) {
                if (getContext() != null) {
                    getContext().hideLoadingDialog();

                    try {
                        // Only the server's acceptance is reported; the reply body is not read.
                        getContext().successSend();
                    } catch (Exception e) {
                        e.printStackTrace();
                        onCatch();
                    }
                }
            }

            // A failed send only closes the dialog; successSend() is not called.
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
