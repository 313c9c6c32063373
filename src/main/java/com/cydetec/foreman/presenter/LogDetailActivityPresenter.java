/*
 * Loads one construction log with its comment thread, and posts new comments to it. getInfo sends
 * uid and cid, parses the reply into the log's text fields plus a list of TalkInfo entries, and
 * hands them all to the view's success in one call. sendInfo posts a comment with the fixed type
 * "2" and tells the view through sendSuccess. Both methods show a loading dialog first and hide it
 * in each callback path. Only the success paths call anything else on the view, so errors just
 * dismiss the dialog. Each view access is guarded against getContext() returning null.
 */
package com.cydetec.foreman.presenter;

import com.google.gson.Gson;
import com.cydetec.foreman.Entity.TalkInfo;
import com.cydetec.foreman.activity.log.LogDetailActivity;
import com.cydetec.foreman.general.HttpCallBack;
import com.cydetec.foreman.javaBean.LogDetailBean;
import com.cydetec.foreman.utils.LogUtil;
import com.cydetec.foreman.utils.StringUtil;
import com.cydetec.foreman.utils.network.VolleyUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

public class LogDetailActivityPresenter extends BasePresenter<LogDetailActivity> {

    public void getInfo(String userId, String logId) {
        if (getContext() != null) {
            getContext().showLoadingDialog();
        }
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("uid", userId);
        // The log id travels here as "cid", while sendInfo sends the same kind of id as
        // "constructionLogId".
        params.put("cid", logId);
        LogUtil.d(userId + "userId" + logId);
        new VolleyUtil(getContext()).request(getContext(), "for/didecom", true, params, new HttpCallBack() {
            @Override
            public void onSuccess(JSONObject json) {
                if (getContext() != null) {
                    getContext().hideLoadingDialog();
                    try {
                        Gson gson = new Gson();
                        LogDetailBean logDetailBean = gson.fromJson(json.toString(), LogDetailBean.class);
                        logDetailBean.getData();
                        LogDetailBean.DataBean.ObjBean journalDtoBean = logDetailBean.getData().getObj();
                        String logContent = StringUtil.getString(journalDtoBean.getLogContent());
                        String construPlans = StringUtil.getString(journalDtoBean.getConstruPlans());
                        String logSubTime = StringUtil.getString(journalDtoBean.getLogSubTime());
                        String createTime = StringUtil.getString(journalDtoBean.getCreateTime());
                        StringUtil.getString(journalDtoBean.getTeamName());
                        String speakerName = StringUtil.getString(journalDtoBean.getName());
                        // String concatenation turns the order id into text, so an oid of 42
                        // becomes "42", the form sendInfo takes as ownerOrderId.
                        String ownerOrderId = journalDtoBean.getOid() + "";
                        // An empty list yields an empty thread. A null list throws inside the try
                        // and falls into onCatch, which only hides the dialog.
                        List<LogDetailBean.DataBean.ObjBean.ConstructionLogListBean> interacListBean = logDetailBean.getData().getObj().getConstructionLogList();
                        List<TalkInfo> datas = new ArrayList<>();
                        for (int i = 0; i < interacListBean.size(); i++) {
                            String talkTime = StringUtil.getString(interacListBean.get(i).getCreateTime());
                            String type = StringUtil.getString(interacListBean.get(i).getType());
                            String content = StringUtil.getString(interacListBean.get(i).getContent());
                            TalkInfo talkInfo;
                            // The type decides whose name and photo a comment shows. "1" uses the
                            // member fields and "3" uses the company staff fields. Any other
                            // value, including the "2" that sendInfo posts, uses the log's own
                            // speaker name with the foreman photo.
                            if (type.equals("1")) {
                                String talkName = StringUtil.getString(interacListBean.get(i).getMemberName());
                                String photo = StringUtil.getString(interacListBean.get(i).getPhoto());
                                talkInfo = new TalkInfo(talkTime, talkName, photo, content, true);
                            } else if (type.equals("3")) {
                                String talkName = StringUtil.getString(interacListBean.get(i).getCompanyStaffName());
                                String photo = StringUtil.getString(interacListBean.get(i).getCompanyStaffPhoto());
                                talkInfo = new TalkInfo(talkTime, talkName, photo, content, true);
                            } else {
                                String photo = StringUtil.getString(interacListBean.get(i).getForemanPhoto());
                                talkInfo = new TalkInfo(talkTime, speakerName, photo, content, true);
                            }
                            datas.add(talkInfo);
                        }
                        // The values go to success in this exact order, with createTime after the
                        // comment list, so the view's signature must keep the same order.
                        getContext().success(logContent, construPlans, logSubTime, speakerName, ownerOrderId, datas, createTime);
                    } catch (Exception e) {
                        e.printStackTrace();
                        // A parse failure reuses the callback's onCatch, so the view gets no
                        // success call and only the dialog closes.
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
     * Posts text as a new comment on the log identified by logId, with speakerId and speakerName
     * naming the author. sendSuccess is the only signal the view receives; nothing here reloads
     * the thread, and failures just close the dialog.
     */
    public void sendInfo(String logId, String ownerOrderId, String speakerName, String text, String speakerId) {
        if (getContext() != null) {
            getContext().showLoadingDialog();
        }
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("constructionLogId", logId);
        params.put("ownerOrderId", ownerOrderId);
        params.put("speakerId", speakerId);
        params.put("speakerName", speakerName);
        // Type "2" matches neither "1" nor "3" in getInfo, so comments posted here are shown with
        // the log's speaker name and the foreman photo.
        params.put("type", "2");
        params.put("content", text);
        LogUtil.d(ownerOrderId + "ownerOrderId");
        new VolleyUtil(getContext()).request(getContext(), "for/insertComment", true, params, new HttpCallBack() {
            @Override
            public void onSuccess(JSONObject json) {
                if (getContext() != null) {
                    getContext().hideLoadingDialog();
                    try {
                        getContext().sendSuccess();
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
