/*
 * Loads one page of in-progress orders and accepts single orders, reporting each outcome to the
 * attached WorkingFragment. Each method passes an RxJava Observer to a NetWork call. Every onNext
 * and onError callback first checks getContext() for null, so a view that has gone away is
 * skipped, then hides the loading dialog. A successful response goes to one of the fragment's two
 * success overloads; otherwise the server message is shown as a toast. List responses are mapped
 * from WorkingBean items into WorkingInfo objects before the view sees them.
 */
package com.cydetec.foreman.infrastructure.presenter;

import com.cydetec.foreman.biz_order.fragment.WorkingFragment;
import com.cydetec.foreman.infrastructure.utils.StringUtil;
import com.cydetec.foreman.infrastructure.utils.ToastUtil;
import com.cydetec.foreman.infrastructure.utils.network.api.NetWork;
import com.cydetec.foreman.model.BaseResult;
import com.cydetec.foreman.model.WorkingBean;
import com.cydetec.foreman.model.WorkingInfo;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能描述：订单列表-逻辑层
 */

public class WorkingFragmentPresenter extends BasePresenter<WorkingFragment> {

    /**
     * Requests page number page with a fixed page size of "10". isLoad is passed back untouched to
     * success, so the fragment can tell appending a page from replacing the list.
     */
    public void getInfo(String usersId, String page, final boolean isLoad) {
        NetWork.getOrderProjectingListById(usersId, page, "10", new Observer<WorkingBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(WorkingBean workingBean) {
                // getContext() here returns the WorkingFragment view, while
                // getContext().getContext() further down is the Android context used for toasts.
                if (getContext() != null) {
                    getContext().hideLoadingDialog();
                    // refreshFail runs before resultFlag is checked, so it is called on successful
                    // responses as well as failed ones.
                    getContext().refreshFail();
                    try {
                        if (workingBean.isResultFlag()) {
                            int totalPages = workingBean.getTotalPages();
                            List<WorkingBean.DataBean.ListBean> listBean = workingBean.getData().getList();
                            List<WorkingInfo> datas = new ArrayList<>();
                            // Each item becomes one WorkingInfo in the same order, so an empty
                            // list still reaches success with an empty datas list.
                            for (int i = 0; i < listBean.size(); i++) {
                                int id = listBean.get(i).getId();//订单Id
                                // This local shadows the method's usersId parameter; each
                                // WorkingInfo gets the item's own usersId, not the requesting
                                // user's.
                                int usersId = listBean.get(i).getUsersId();
                                String decorationType = StringUtil.getString(listBean.get(i).getDecorationType());//装修类型
                                String detailAddress = StringUtil.getString(listBean.get(i).getDetailAddress());//详细地址
                                String expectedStartDate = StringUtil.getString(listBean.get(i).getExpectedStartDate());//装修开始时间
                                String expectedCompletionDate = StringUtil.getString(listBean.get(i).getExpectedCompletionDate());//装修结束时间
                                String waterProofEndTime = StringUtil.getString(listBean.get(i).getWaterProofEndTime());//防水工序结束时间
                                String waterPowerEndTime = StringUtil.getString(listBean.get(i).getWaterPowerEndTime());//水电工序结束时间
                                String mudWorkerEndTime = StringUtil.getString(listBean.get(i).getMudWorkerEndTime());//泥工工序结束时间
                                String carpentryEndTime = StringUtil.getString(listBean.get(i).getCarpentryEndTime());//木工工序结束时间
                                String paintEndTime = StringUtil.getString(listBean.get(i).getPaintEndTime());//油漆工序结束时间
                                String completionTime = StringUtil.getString(listBean.get(i).getCompletionTime());//完工时间
                                String status = StringUtil.getString(listBean.get(i).getStatus());//订单状态
                                // The constructor order differs from the declaration order above:
                                // usersId, status and completionTime come after paintEndTime, and
                                // the source is passed raw without StringUtil.getString.
                                datas.add(new WorkingInfo(id, decorationType, detailAddress, expectedStartDate, expectedCompletionDate,
                                        waterProofEndTime, waterPowerEndTime, mudWorkerEndTime, carpentryEndTime, paintEndTime, usersId, status, completionTime, listBean.get(i).getSource()));
                            }
                            // totalPages comes from the top-level bean, not from data.
                            getContext().success(datas, totalPages, isLoad);
                        } else {
                            ToastUtil.show(getContext().getContext(), workingBean.getMsg());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                // Only the dialog and refresh state are reset on a network error; no message is
                // shown.
                if (getContext() != null) {
                    getContext().hideLoadingDialog();
                    getContext().refreshFail();
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * 功能:接受工单
     */
    public void acceptOrder(String usersId, String orderId, String commonName, final int position) {
        // This call has no null check, unlike the callbacks, so the view must still be attached
        // when acceptOrder is called.
        getContext().showLoadingDialog();
        // The arguments go in as orderId, usersId, commonName, which is not the order of this
        // method's own parameters.
        NetWork.updateOrderStatusById(orderId, usersId, commonName, new Observer<BaseResult>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseResult baseResult) {
                if (getContext() != null) {
                    getContext().hideLoadingDialog();
                    try {
                        // Success here is judged by code 0, not by a result flag, and position is
                        // returned so the fragment can update just that row.
                        if (baseResult.getCode() == 0) {
                            getContext().success(position);
                        } else {
                            ToastUtil.show(getContext().getContext(), baseResult.getMsg());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                if (getContext() != null) {
                    getContext().hideLoadingDialog();
                    getContext().refreshFail();
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
