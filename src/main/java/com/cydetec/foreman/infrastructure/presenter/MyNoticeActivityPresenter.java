/*
 * Loads one page of the foreman's notices and passes it to the notice activity. getInfo requests
 * the page and converts each list entry into a MyNoticeInfo of address, operate time and result
 * name. It then calls success with the rows, the total page count and the load-more flag. A false
 * resultFlag shows the server message, and a network error only hides the loading dialog.
 */
package com.cydetec.foreman.infrastructure.presenter;

import com.cydetec.foreman.biz_message.activity.MyNoticeActivity;
import com.cydetec.foreman.infrastructure.utils.StringUtil;
import com.cydetec.foreman.infrastructure.utils.ToastUtil;
import com.cydetec.foreman.infrastructure.utils.network.api.NetWork;
import com.cydetec.foreman.model.MyNoticeInfo;
import com.cydetec.foreman.model.MynoticeBean;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class MyNoticeActivityPresenter extends BasePresenter<MyNoticeActivity>{


    /**
     * isLoadMore is not sent to the server. It is carried through to success unchanged, so the
     * activity can tell which kind of request this reply answers.
     */
    public void getInfo(final String userId, String pageIndex, final boolean isLoadMore) {

        if (getContext() != null) {
            getContext().showLoadingDialog();
        }

        // The page size is fixed at "10" and pageIndex is passed as given, so the caller handles
        // all paging arithmetic.
        NetWork.getForemanNotice(userId, pageIndex, "10", new Observer<MynoticeBean>() {
            @Override
            public void onSubscribe(Disposable d) {
            }
            @Override
            public void onNext(MynoticeBean result) {
                if (getContext() != null) {
                    getContext().hideLoadingDialog();
                    try {
                        if (result.isResultFlag()) {
                            MynoticeBean mynoticeBean = result;
                            // totalPages is read from the top level of the reply, not from data.
                            int totalPages = mynoticeBean.getTotalPages();
                            List<MynoticeBean.DataBean.ListBean> listBean = mynoticeBean.getData().getList();
                            List<MyNoticeInfo> mNotices = new ArrayList<>();
                            for (int i = 0; i < listBean.size(); i++) {
                                String detailAddress = StringUtil.getString(listBean.get(i).getDetailAddress());
                                String operateTime = StringUtil.getString(listBean.get(i).getOperateTime());
                                String resultName = StringUtil.getString(listBean.get(i).getResultName());
                                mNotices.add(new MyNoticeInfo(detailAddress, operateTime, resultName));

                            }
                            getContext().success(mNotices,totalPages,isLoadMore);
                        } else {
                            ToastUtil.show(getContext(), result.getMsg());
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
                }
            }

            @Override
            public void onComplete() {
            }
        });
    }

}
