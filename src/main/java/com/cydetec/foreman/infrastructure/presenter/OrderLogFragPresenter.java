/*
 * Fetches the operation log for one order and turns each entry into an OrderLogInfo for the log
 * fragment. The observer hides the loading dialog. On a true result flag it maps every log row to
 * its time and result name, then passes the whole list to the fragment's success in one call; a
 * false flag shows the server message as a toast.
 */
package com.cydetec.foreman.infrastructure.presenter;

import com.cydetec.foreman.biz_order.fragment.OrderLogFragment;
import com.cydetec.foreman.infrastructure.utils.StringUtil;
import com.cydetec.foreman.infrastructure.utils.ToastUtil;
import com.cydetec.foreman.infrastructure.utils.network.api.NetWork;
import com.cydetec.foreman.model.OrderLogBean;
import com.cydetec.foreman.model.OrderLogInfo;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class OrderLogFragPresenter extends BasePresenter<OrderLogFragment> {
    public void getInfo(String id) {
        NetWork.getOperationLogListById(id, new Observer<OrderLogBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(OrderLogBean result) {
                if (getContext() != null) {
                    getContext().hideLoadingDialog();
                    try {
                        if (result.isResultFlag()) {
                            OrderLogBean orderLogBean = result;
                            List<OrderLogBean.DataBean.OperationLogDtoListBean> operationLogListBean = orderLogBean.getData().getOperationLogDtoList();
                            List<OrderLogInfo> datas = new ArrayList<>();
                            // An empty log yields an empty list that is still delivered through
                            // success.
                            for (int i = 0; i < operationLogListBean.size(); i++) {
                                String time = StringUtil.getString(operationLogListBean.get(i).getOperateTime());
                                String name = StringUtil.getString(operationLogListBean.get(i).getResultName());

                                // Only time and name come from the response; the other two text
                                // fields are always empty strings and the number is always 0.
                                datas.add(new OrderLogInfo(time, name, "", "", 0));
                            }
                            getContext().success(datas);
                        } else {
                            ToastUtil.show(getContext().getContext(), result.getMsg());
                        }
                    } catch (Exception e) {
                        // Exceptions while reading the response, such as a missing data block, are
                        // only logged, which leaves the fragment with neither success nor a toast.
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                if (getContext() != null)
                    getContext().hideLoadingDialog();
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
