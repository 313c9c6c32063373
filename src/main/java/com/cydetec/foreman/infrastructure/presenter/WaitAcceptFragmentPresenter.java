/*
 * Loads the paged list of orders a foreman can still take and accepts one of them, reporting to
 * WaitAcceptFragment. getInfo requests a page of ten rows, turns each row into WaitAcceptInfo
 * while leaving out rows of type "4", and hands the list, the total page count and the loadMore
 * flag to the fragment. acceptOrder sends the status change and returns the list position on
 * success. Each response or error callback first hides the dialog and calls refreshFail.
 */
package com.cydetec.foreman.infrastructure.presenter;

import com.cydetec.foreman.biz_order.fragment.WaitAcceptFragment;
import com.cydetec.foreman.infrastructure.utils.StringUtil;
import com.cydetec.foreman.infrastructure.utils.ToastUtil;
import com.cydetec.foreman.infrastructure.utils.network.api.NetWork;
import com.cydetec.foreman.model.BaseResult;
import com.cydetec.foreman.model.WaitAcceptBean;
import com.cydetec.foreman.model.WaitAcceptInfo;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class WaitAcceptFragmentPresenter extends BasePresenter<WaitAcceptFragment> {

    /**
     * pageNum is passed through as given, with a fixed page size of "10"; loadMore is not sent and
     * only reaches the fragment's success call.
     */
    public void getInfo(String userId, String pageNum,boolean loadMore) {
        NetWork.getForemanRobbingList(userId, pageNum, "10", new Observer<WaitAcceptBean>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(WaitAcceptBean result) {
                if (getContext() != null) {
                    getContext().hideLoadingDialog();
                    getContext().refreshFail();
                    try{
                        if(result.isResultFlag()){
                            WaitAcceptBean waitAcceptBean = result;
                            /*
                                totalPages总页数，每页10条
                             */
                            int totalPages = waitAcceptBean.getTotalPages();
                            // A missing data object or list throws inside the try and is only
                            // logged, so the fragment gets neither a success call nor a toast.
                            List<WaitAcceptBean.DataBean.ListBean> listBean = waitAcceptBean.getData().getList();
                            List<WaitAcceptInfo> datas = new ArrayList<>();
                            for(int i=0;i<listBean.size();i++) {
                                int id = listBean.get(i).getId();
                                String decorationType = StringUtil.getString(listBean.get(i).getDecorationType());
                                String reformUnit = StringUtil.getString(listBean.get(i).getReformUnit());
                                String homeTime = StringUtil.getString(listBean.get(i).getHomeTime());
                                double constructionArea = listBean.get(i).getConstructionArea();
                                String detailAddress = StringUtil.getString(listBean.get(i).getDetailAddress());
                                String quotationDetails = StringUtil.getString(listBean.get(i).getQuotationDetails());
                                String type = StringUtil.getString(listBean.get(i).getType());
                                // Rows of type "4" are dropped after paging, so a page can yield
                                // fewer than ten items: ten rows with two of type "4" give eight.
                                if (!type.equals("4")) {
                                    // The sixth and seventh arguments are fixed at "" and 0; the
                                    // row supplies nothing for them here.
                                    WaitAcceptInfo info = new WaitAcceptInfo(id, decorationType, constructionArea, detailAddress, type, "", 0, reformUnit, homeTime, quotationDetails, listBean.get(i).getSource());
                                    datas.add(info);
                                }
                            }
                            getContext().success(datas,totalPages,loadMore);
                        }else{
                            // getContext() returns the fragment, so its own getContext() supplies
                            // the Android Context the toast needs.
                            ToastUtil.show(getContext().getContext(), result.getMsg());
                        }
                    }catch (Exception e){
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

    /**
     * Must be called with a view attached, since the dialog is shown without a null check;
     * position is only carried through to the success call.
     */
    public void acceptOrder(String userId, String orderId, String commonName,int position) {
        getContext().showLoadingDialog();
        NetWork.updateOrderStatusById(orderId, userId, commonName, new Observer<BaseResult>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(BaseResult baseResult) {
                if (getContext() != null) {
                    getContext().hideLoadingDialog();
                    getContext().refreshFail();
                    try{
                        // Success is judged by code 0 rather than by a result flag; any other code
                        // shows the server's msg.
                        if (baseResult.getCode()==0) {
                            getContext().success(position);
                        } else {
                            ToastUtil.show(getContext().getContext(), baseResult.getMsg());
                        }
                    }catch (Exception e){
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
