/*
 * Loads the foreman's list of orders waiting to be accepted, one page at a time, and accepts a
 * single order. Both requests go through VolleyUtil and are answered by HttpCallBack callbacks.
 * getInfo parses the JSON reply with Gson into WaitAcceptBean, turns each list item into a
 * WaitAcceptInfo row and passes the rows and the page count to the view's success. acceptOrder
 * posts the order plus the acting person's id and name, then reports the list position back. On
 * any failure, if the view is still present, the loading dialog is hidden and refreshFail is
 * called.
 */
package com.cydetec.foreman.presenter;

import com.google.gson.Gson;
import com.cydetec.foreman.Entity.WaitAcceptInfo;
import com.cydetec.foreman.fragment.IndexOrder.WaitAcceptFragment;
import com.cydetec.foreman.general.HttpCallBack;
import com.cydetec.foreman.javaBean.WaitAcceptBean;
import com.cydetec.foreman.utils.StringUtil;
import com.cydetec.foreman.utils.network.VolleyUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

public class WaitAcceptFragmentPresenter extends BasePresenter<WaitAcceptFragment> {


    /**
     * Builds the query from the id, the caller's page-number string as given and a page size fixed
     * at 10. loadMore is not sent; it is only handed back to success unchanged. getContext() is
     * dereferenced at once, so it must be non-null when this is called. Unlike acceptOrder, this
     * method never shows the loading dialog; it only hides it when a reply arrives.
     */
    public void getInfo(final String id, String pageNum, final boolean loadMore) {
        final int pageSize = 10;
        HashMap<String, String> map = new HashMap<>();
        map.put("id", id);
        map.put("pageNum", pageNum);
        map.put("pageSize", "" + pageSize);
        VolleyUtil volleyUtil = new VolleyUtil(getContext().getContext());
        volleyUtil.request(getContext().getContext(), "foremanorder/queryForemanRobbingList/v1.1.0", true, map,
                new HttpCallBack() {
                    @Override
                    public void onSuccess(JSONObject json) {
                        // When getContext() yields null the reply is dropped, so no view method
                        // below runs against a missing view.
                        if (getContext() == null) {
                            return;
                        }
                        // The dialog is hidden before parsing, so it closes even if the body then
                        // fails to parse; onCatch hides it again in that case.
                        getContext().hideLoadingDialog();
                        try {
                            Gson gson = new Gson();
                            //解析后台返回的json串并去除null值
                            WaitAcceptBean waitAcceptBean = gson.fromJson(json.toString(), WaitAcceptBean.class);
                            // totalPages comes straight from the server and is not reduced for
                            // rows skipped below. For example, a page of 10 items with 2 of type
                            // "4" gives 8 rows and the same totalPages.
                            int totalPages = waitAcceptBean.getTotalPages();
                            // If getData() or getList() returns null, this line throws, and the
                            // catch below sends control to onCatch.
                            List<WaitAcceptBean.DataBean.ListBean> listBean = waitAcceptBean.getData().getList();
                            List<WaitAcceptInfo> datas = new ArrayList<>();
                            for (int i = 0; i < listBean.size(); i++) {
                                int orderIds = listBean.get(i).getId();
                                String decorationType = StringUtil.getString(listBean.get(i).getDecorationType());
                                String reformUnit = StringUtil.getString(listBean.get(i).getReformUnit());
                                String homeTime = StringUtil.getString(listBean.get(i).getHomeTime());
                                double area = listBean.get(i).getConstructionArea();
                                String address = StringUtil.getString(listBean.get(i).getDetailAddress());
                                String quotationDetails = StringUtil.getString(listBean.get(i).getQuotationDetails());
                                String type = StringUtil.getString(listBean.get(i).getType());
                                // Rows whose type string equals "4" are left out of the list. The
                                // comparison uses the value returned by StringUtil.getString.
                                if (type.equals("4")) {
                                    continue;
                                }
                                // For every row built here, the sixth and seventh constructor
                                // arguments are an empty string and 0.
                                datas.add(new WaitAcceptInfo(orderIds, decorationType, area, address, type, "", 0, reformUnit, homeTime, quotationDetails));
                            }
                            getContext().success(datas, totalPages, loadMore);
                        } catch (Exception e) {
                            e.printStackTrace();
                            onCatch();
                        }
                    }

                    // onerrSuccess, onCatch and onFail share one body: hide the dialog and call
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

    /**
     * Sends ordersId as orderId, idd as commonId and truename as commonName. It uses the same
     * status-update endpoint and keys as WorkingFragmentPresenter.acceptOrder. The loading dialog
     * is shown before the request and closed by whichever callback runs. getContext() must be
     * non-null here, since it is used at once.
     */
    public void acceptOrder(String idd, String ordersId, String truename, final int position) {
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
                            // The reply body is never read; success only receives the position the
                            // caller passed, which is why position is final.
                            getContext().success(position);
                        } catch (Exception e) {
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
