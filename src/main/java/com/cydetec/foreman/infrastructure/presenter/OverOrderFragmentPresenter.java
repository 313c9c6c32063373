/*
 * Loads one page of the foreman's completed orders and hands it to the completed-orders fragment.
 * getInfo requests the page, and the observer then hides the loading dialog and converts each list
 * entry to an OverOrderInfo. It calls success with that list, the total page count and the
 * hasloadedmore flag it was given. A missing data block or a failed request calls refreshFail
 * instead.
 */
package com.cydetec.foreman.infrastructure.presenter;

import com.cydetec.foreman.biz_order.fragment.OverOrderFragment;
import com.cydetec.foreman.infrastructure.utils.StringUtil;
import com.cydetec.foreman.infrastructure.utils.network.api.NetWork;
import com.cydetec.foreman.model.OverOrderBean;
import com.cydetec.foreman.model.OverOrderInfo;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class OverOrderFragmentPresenter extends BasePresenter<OverOrderFragment> {
    /**
     * hasloadedmore plays no part in the request; it is only handed back to the fragment with the
     * results.
     */
    public void getInfo(String userId, String page, final boolean hasloadedmore) {

        // Page size is fixed at 10; userId and page are passed through as given.
        NetWork.getForemanOrderCompletedList(userId, page, "10", new Observer<OverOrderBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(OverOrderBean result) {
                // There is no result flag check; every response carrying data is unpacked as a page.
                if (getContext() != null) {
                    getContext().hideLoadingDialog();
                    OverOrderBean overOrderBean = result;
                    if (overOrderBean.getData() == null) {
                        getContext().refreshFail();
                        return;
                    }
                    // The page count is read from the top level of the response, not from its data
                    // block.
                    int totalpage = overOrderBean.getTotalPages();
                    List<OverOrderBean.DataBean.ListBean> list = overOrderBean.getData().getList();
                    List<OverOrderInfo> datas = new ArrayList<>();
                    for (int i = 0; i < list.size(); i++) {
                        int detailId = list.get(i).getId();
                        String orderKind = StringUtil.getString(list.get(i).getDecorationType());
                        double orderAmount = list.get(i).getProjectAmount();
                        String finishDate = StringUtil.getString(list.get(i).getAcceptanceTime());
                        String isAppraise = StringUtil.getString(list.get(i).getEvaluate());
                        double area = list.get(i).getConstructionArea();
                        String address = StringUtil.getString(list.get(i).getDetailAddress());

                        // Source is passed on as returned, while the text fields go through
                        // StringUtil.getString and amount and area stay doubles.
                        datas.add(new OverOrderInfo(detailId, orderKind, orderAmount, finishDate, area, address, isAppraise, list.get(i).getSource()));
                    }

                    getContext().success(datas, totalpage, hasloadedmore);

                }
            }

            @Override
            public void onError(Throwable e) {
                if (getContext() != null) {
                    getContext().hideLoadingDialog();
                    // Unlike OrderInfoFragPresenter, a network error here also tells the fragment
                    // that the refresh failed.
                    getContext().refreshFail();
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
