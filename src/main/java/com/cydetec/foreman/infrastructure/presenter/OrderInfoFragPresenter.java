/*
 * Loads one order's detail from the network and hands it to the order-info fragment as twelve
 * display strings. getInfo starts the request, and its observer hides the fragment's loading
 * dialog on both data and error. On a true result flag it reads the nested order detail and calls
 * the fragment's success with the fields in a fixed positional order; a false flag shows the
 * server message as a toast instead. The fragment is fetched through getContext in each callback,
 * and nothing happens once that returns null.
 */
package com.cydetec.foreman.infrastructure.presenter;

import com.cydetec.foreman.biz_order.fragment.OrderInfoFragment;
import com.cydetec.foreman.infrastructure.utils.StringUtil;
import com.cydetec.foreman.infrastructure.utils.ToastUtil;
import com.cydetec.foreman.infrastructure.utils.network.api.NetWork;
import com.cydetec.foreman.model.OrderInfoBean;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class OrderInfoFragPresenter extends BasePresenter<OrderInfoFragment>{
    public void getInfo(String id) {
        NetWork.getOrderDetailById(id, new Observer<OrderInfoBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(OrderInfoBean result) {
                // The fragment may be gone by the time the response arrives; checking here keeps
                // every later call off a null view.
                if (getContext() != null) {
                    // Hidden before the try block so the dialog closes even when unpacking the
                    // response throws.
                    getContext().hideLoadingDialog();
                    try {
                        if (result.isResultFlag()) {
                            OrderInfoBean orderInfoBean = result;
                            OrderInfoBean.DataBean.OrderDetailDtoBean orderDetailsBaseBean = orderInfoBean.getData().getOrderDetailDto();
                            String ownerOrderId = StringUtil.getString(orderDetailsBaseBean.getOrderCode());
                            String address = StringUtil.getString(orderDetailsBaseBean.getCommunity());
                            String addressDetail = StringUtil.getString(orderDetailsBaseBean.getCommunityDetail());
                            // Numeric fields become text by string concatenation, so the exact
                            // format follows the getter's type; for example, a double area of 85
                            // shows as "85.0".
                            String houseArea = orderDetailsBaseBean.getConstructionArea() + "";
                            String decorationCompany = StringUtil.getString(orderDetailsBaseBean.getReformUnit());
                            String houseType = StringUtil.getString(orderDetailsBaseBean.getExistingHuxing());
                            String foremanLeveal = StringUtil.getString(orderDetailsBaseBean.getDecorationQualification());
                            String certificaterStyle = StringUtil.getString(orderDetailsBaseBean.getRenovationPermit());

                            String customerPhone = StringUtil.getString(orderDetailsBaseBean.getPhone());
                            String customerName = StringUtil.getString(orderDetailsBaseBean.getTruename());
                            String total = orderDetailsBaseBean.getProjectAmount() + "";
                            String contractAmount = orderDetailsBaseBean.getAidExpenses() + "";

                            // success takes its arguments by position, and the order here differs
                            // from the order the locals were read: total and contractAmount come
                            // before foremanLeveal and certificaterStyle.
                            getContext().success(ownerOrderId, address, addressDetail, houseArea, decorationCompany,
                                    houseType, total, contractAmount, foremanLeveal, certificaterStyle, customerPhone, customerName);
                        } else {
                            ToastUtil.show(getContext().getContext(), result.getMsg());
                        }
                    } catch (Exception e) {
                        // Any exception while reading the nested data, such as a missing data
                        // block, is only logged, so the fragment receives neither success nor a
                        // toast.
                        e.printStackTrace();
                    }

                }
            }

            @Override
            public void onError(Throwable e) {
                // A failed request only closes the dialog; the fragment gets no error callback.
                if (getContext() != null)
                    getContext().hideLoadingDialog();
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
