/*
 * Loads the foreman's in-construction orders one page at a time and changes an order's status,
 * both through VolleyUtil requests with HttpCallBack callbacks. getInfo parses the reply with Gson
 * into WorkingBean. It copies each item's address, planned dates, stage end times, status and user
 * id into a WorkingInfo row, then passes the rows, totalPages and loadMore to the view's success.
 * acceptOrder posts the order plus the acting person's id and name, then reports the list position
 * back. On failure, if the view is still present, the loading dialog is hidden and refreshFail is
 * called.
 */
package com.cydetec.foreman.presenter;

import com.google.gson.Gson;
import com.cydetec.foreman.Entity.WorkingInfo;
import com.cydetec.foreman.fragment.IndexOrder.WorkingFragment;
import com.cydetec.foreman.general.HttpCallBack;
import com.cydetec.foreman.javaBean.WorkingBean;
import com.cydetec.foreman.utils.LogUtil;
import com.cydetec.foreman.utils.StringUtil;
import com.cydetec.foreman.utils.network.VolleyUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

public class WorkingFragmentPresenter extends BasePresenter<WorkingFragment> {
    /**
     * Sends the id, the page-number string as given and a page size fixed at 10. loadMore is not
     * sent; it is only returned with the rows. This method hides the loading dialog on reply but
     * never shows it, and getContext() must be non-null when it is called.
     */
    public void getInfo(final String idd, String pageNum, final boolean loadMore) {
        final int pageSize = 10;
        HashMap<String, String> map = new HashMap<>();
        map.put("id", idd);
        map.put("pageNum", pageNum);
        map.put("pageSize", "" + pageSize);
        // Writes the id with the text userId appended to the debug log; for example, an id of 35
        // logs as 35userId.
        LogUtil.d(idd + "userId");
        VolleyUtil volleyUtil = new VolleyUtil(getContext().getContext());
        volleyUtil.request(getContext().getContext(), "foremanorder/queryForemanConstructionList", true, map,
                new HttpCallBack() {
                    @Override
                    public void onSuccess(JSONObject json) {
                        // A null getContext() drops the reply, so nothing below touches a missing
                        // view.
                        if (getContext() == null) {
                            return;
                        }
                        // The dialog is hidden before parsing, so it closes even when parsing then
                        // throws.
                        getContext().hideLoadingDialog();
                        try {
                            Gson gson = new Gson();
                            //解析后台返回的json串
                            WorkingBean workingBean = gson.fromJson(json.toString(), WorkingBean.class);
                            // totalPages is passed on exactly as the server sent it. No rows are
                            // filtered here, so each list item becomes one row.
                            int totalPages = workingBean.getTotalPages();
                            // A null data object or list throws here and ends in onCatch.
                            List<WorkingBean.DataBean.ListBean> listBean = workingBean.getData().getList();
                            List<WorkingInfo> datas = new ArrayList<>();
                            for (int i = 0; i < listBean.size(); i++) {
                                int id = listBean.get(i).getId();
                                int idd = listBean.get(i).getUsersId();
                                String decorationType = StringUtil.getString(listBean.get(i).getDecorationType());
                                String address = StringUtil.getString(listBean.get(i).getDetailAddress());
                                String startDate = StringUtil.getString(listBean.get(i).getExpectedStartDate());
                                String completionDate = StringUtil.getString(listBean.get(i).getExpectedCompletionDate());
                                String waterProofEndTime = StringUtil.getString(listBean.get(i).getWaterProofEndTime());
                                String waterPowerEndTime = StringUtil.getString(listBean.get(i).getWaterPowerEndTime());
                                String mudWorkerEndTime = StringUtil.getString(listBean.get(i).getMudWorkerEndTime());
                                String carpentryEndTime = StringUtil.getString(listBean.get(i).getCarpentryEndTime());
                                String paintEndTime = StringUtil.getString(listBean.get(i).getPaintEndTime());
                                String completionTime = StringUtil.getString(listBean.get(i).getCompletionTime());
                                // The item's status, not a type field, fills the value named type
                                // that WorkingInfo receives.
                                String type = StringUtil.getString(listBean.get(i).getStatus());
                                // usersId (idd) sits after paintEndTime and before the status, and
                                // completionTime comes last, so this order has to track
                                // WorkingInfo's constructor.
                                datas.add(new WorkingInfo(id, decorationType, address, startDate, completionDate, waterProofEndTime,
                                        waterPowerEndTime, mudWorkerEndTime, carpentryEndTime, paintEndTime, idd, type, completionTime));
                            }
                            getContext().success(datas, totalPages, loadMore);
                        } catch (Exception e) {
                            // Exceptions from parsing or from the view's success go to this
                            // callback's onCatch, ending the same way as a network failure.
                            e.printStackTrace();
                            onCatch();
                        }
                    }

                    // The three failure callbacks share one body: hide the dialog and call
                    // refreshFail, each guarded by a null check on getContext().
                    @Override
                    public void onerrSuccess(JSONObject json) {
                        if (getContext() != null) {
                            getContext().hideLoadingDialog();
                            getContext().refreshFail();
                        }
                    }

                    @Override
                    public void onCatch() {
                        if (getContext() != null) {
                            getContext().hideLoadingDialog();
                            getContext().refreshFail();
                        }
                    }

                    @Override
                    public void onFail() {
                        if (getContext() != null) {
                            getContext().hideLoadingDialog();
                            getContext().refreshFail();
                        }
                    }
                });
    }


    /*改变订单状态*/
    public void acceptOrder(String idd, String ordersId, String truename, final int position) {
        // The dialog is shown before the request and hidden by each callback. getContext() must be
        // non-null here, since it is used at once. ordersId goes out as orderId, idd as commonId
        // and truename as commonName, the same endpoint and keys as
        // WaitAcceptFragmentPresenter.acceptOrder.
        getContext().showLoadingDialog();
        HashMap<String, String> map = new HashMap<>();
        map.put("orderId", ordersId);
        map.put("commonId", idd);
        map.put("commonName", truename);
        VolleyUtil volleyUtil = new VolleyUtil(getContext().getContext());
        volleyUtil.request(getContext().getContext(), "foremanorder/updateOrderStatusById", true, map,
                new HttpCallBack() {
                    @Override
                    public void onSuccess(JSONObject json) {
                        if (getContext() == null) {
                            return;
                        }
                        getContext().hideLoadingDialog();
                        try {
                            // The reply body is ignored; only the caller's position is passed back
                            // to success, which is why position is final.
                            getContext().success(position);
                        } catch (Exception e) {
                            // An exception thrown by the view's success is sent to onCatch, which
                            // hides the dialog and calls refreshFail.
                            e.printStackTrace();
                            onCatch();
                        }
                    }

                    @Override
                    public void onerrSuccess(JSONObject json) {
                        if (getContext() != null) {
                            getContext().hideLoadingDialog();
                            getContext().refreshFail();
                        }
                    }

                    @Override
                    public void onCatch() {
                        if (getContext() != null) {
                            getContext().hideLoadingDialog();
                            getContext().refreshFail();
                        }
                    }

                    @Override
                    public void onFail() {
                        if (getContext() != null) {
                            getContext().hideLoadingDialog();
                            getContext().refreshFail();
                        }
                    }
                });
    }

}
