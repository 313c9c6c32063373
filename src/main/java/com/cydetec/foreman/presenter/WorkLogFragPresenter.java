/*
 * Loads the construction-log entries for one order in two forms. getOverInfo, for a finished
 * order, reads only a list of log times. getIngInfo, for an order in progress, also reads the
 * planned start and end dates and the end time of each trade stage. Both parse the reply with
 * Gson, build WorkLogInfo rows of id, submit time and upload detail, and call the view's same
 * nine-argument success. On failure they only hide the loading dialog and call nothing else on the
 * view.
 */
package com.cydetec.foreman.presenter;

import com.google.gson.Gson;
import com.cydetec.foreman.Entity.WorkLogInfo;
import com.cydetec.foreman.fragment.OrderDetail.WorkLogFragment;
import com.cydetec.foreman.general.HttpCallBack;
import com.cydetec.foreman.javaBean.IngWorkLgoBean;
import com.cydetec.foreman.javaBean.OverWorkLogBean;
import com.cydetec.foreman.utils.StringUtil;
import com.cydetec.foreman.utils.network.VolleyUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

public class WorkLogFragPresenter extends BasePresenter<WorkLogFragment> {
    /*获取已完工订单施工日志信息*/
    public void getOverInfo(String ordersId) {
        // ordersId is sent under the key id. getContext() is dereferenced at once, so it must be
        // non-null when getOverInfo is called. No loading dialog is shown here; the callbacks only
        // hide it.
        HashMap<String, String> map = new HashMap<>();
        map.put("id", ordersId);
        VolleyUtil volleyUtil = new VolleyUtil(getContext().getContext());
        volleyUtil.request(getContext().getContext(), "foremanorder/findConstructionLogListById", true, map,
                new HttpCallBack() {
                    @Override
                    public void onSuccess(JSONObject json) {
                        // A null getContext() drops the reply before any view call.
                        if (getContext() == null) {
                            return;
                        }
                        // The dialog is hidden before parsing, so it closes even when the body
                        // then fails to parse.
                        getContext().hideLoadingDialog();
                        try {
                            Gson gson = new Gson();
                            //解析后台返回的json串
                            OverWorkLogBean workLogBean = gson.fromJson(json.toString(), OverWorkLogBean.class);
                            // Reads data.constructionLogTimeList. If the data object or the list
                            // is null, this throws and control ends in onCatch.
                            List<OverWorkLogBean.DataBean.ConstructionLogTimeListBean> listBean = workLogBean.getData().getConstructionLogTimeList();
                            List<WorkLogInfo> datas = new ArrayList<>();
                            for (int i = 0; i < listBean.size(); i++) {
                                // The numeric id is turned into text by concatenation, so 12
                                // becomes "12".
                                String id = "" + listBean.get(i).getId();
                                String subDate = StringUtil.getString(listBean.get(i).getLogSubTime());
                                String detail = StringUtil.getString(listBean.get(i).getLogUploadDetail());
                                datas.add(new WorkLogInfo(id, subDate, detail));
                            }
                            // This reply carries no schedule, so the seven date slots and the
                            // final completion-time slot get empty strings. The log list sits in
                            // the eighth slot, matching the order getIngInfo passes.
                            getContext().success("", "", "", "", "", "", "", datas, "");
                        } catch (Exception e) {
                            // Any exception from parsing or from success goes to onCatch, which
                            // only hides the dialog.
                            e.printStackTrace();
                            onCatch();
                        }
                    }

                    // Here the three failure callbacks only hide the dialog and call nothing else
                    // on the view. The list presenters in this document, by contrast, also call
                    // refreshFail.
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

    /*获取进行中的施工日志详情*/
    public void getIngInfo(String ordersId) {
        // Same request shape as getOverInfo but a different endpoint; ordersId is again sent as
        // id, and getContext() must be non-null at this point.
        HashMap<String, String> map = new HashMap<>();
        map.put("id", ordersId);
        VolleyUtil volleyUtil = new VolleyUtil(getContext().getContext());
        volleyUtil.request(getContext().getContext(), "foremanorder/findOrderConstructionLogListById", true, map,
                new HttpCallBack() {
                    @Override
                    public void onSuccess(JSONObject json) {
                        // A null getContext() drops the reply.
                        if (getContext() == null) {
                            return;
                        }
                        getContext().hideLoadingDialog();
                        try {
                            Gson gson = new Gson();
                            //解析后台返回的json串
                            IngWorkLgoBean workLogBean = gson.fromJson(json.toString(), IngWorkLgoBean.class);
                            // foremanConstrucTime holds one set of dates for the whole order. If
                            // it is null, the first getter call below throws and the catch sends
                            // control to onCatch.
                            IngWorkLgoBean.DataBean.ForemanConstrucTimeBean foremanConstrucTimeBean = workLogBean.getData().getForemanConstrucTime();
                            String expectedStartDate = StringUtil.getString(foremanConstrucTimeBean.getExpectedStartDate());
                            String expectedCompletionDate = StringUtil.getString(foremanConstrucTimeBean.getExpectedCompletionDate());
                            String waterProofEndTime = StringUtil.getString(foremanConstrucTimeBean.getWaterProofEndTime());
                            String waterPowerEndTime = StringUtil.getString(foremanConstrucTimeBean.getWaterPowerEndTime());
                            String mudWorkerEndTime = StringUtil.getString(foremanConstrucTimeBean.getMudWorkerEndTime());
                            String carpentryEndTime = StringUtil.getString(foremanConstrucTimeBean.getCarpentryEndTime());
                            String paintEndTime = StringUtil.getString(foremanConstrucTimeBean.getPaintEndTime());
                            String completionTime = StringUtil.getString(foremanConstrucTimeBean.getCompletionTime());
                            // The log list is read only after every date has been read, so a
                            // missing date record stops the method before any rows are built.
                            List<IngWorkLgoBean.DataBean.LogTimeListBean> listBean = workLogBean.getData().getLogTimeList();
                            List<WorkLogInfo> datas = new ArrayList<>();
                            for (int i = 0; i < listBean.size(); i++) {
                                // Same id-to-text conversion as getOverInfo; for example, 7
                                // becomes "7".
                                String id = listBean.get(i).getId() + "";
                                String subDate = StringUtil.getString(listBean.get(i).getLogSubTime());
                                String detail = StringUtil.getString(listBean.get(i).getLogUploadDetail());
                                datas.add(new WorkLogInfo(id, subDate, detail));
                            }
                            // The argument order is fixed by the view's success: seven schedule
                            // dates, then the log list, then completionTime last rather than next
                            // to the other dates.
                            getContext().success(expectedStartDate, expectedCompletionDate, waterProofEndTime, waterPowerEndTime,
                                    mudWorkerEndTime, carpentryEndTime, paintEndTime, datas, completionTime);
                        } catch (Exception e) {
                            // Parsing errors and errors thrown by success both end in onCatch,
                            // which only hides the dialog.
                            e.printStackTrace();
                            onCatch();
                        }
                    }

                    // As in getOverInfo, these failure callbacks only hide the dialog.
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
