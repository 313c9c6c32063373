/*
 * Fetches the user's withdrawal history and shapes it into group and child lists for a grouped
 * list in the record activity. Each server group becomes a header holding its month text and total
 * amount, and each item inside it becomes a row holding the date, the status text and the amount
 * with a minus sign. The two lists are built in step, so index i of the child list belongs to
 * index i of the group list.
 */
package com.cydetec.foreman.infrastructure.presenter;

import com.cydetec.foreman.biz_personal.activity.TakeOutRecordActivity;
import com.cydetec.foreman.infrastructure.utils.DateUtils;
import com.cydetec.foreman.infrastructure.utils.StringUtil;
import com.cydetec.foreman.infrastructure.utils.ToastUtil;
import com.cydetec.foreman.infrastructure.utils.network.api.NetWork;
import com.cydetec.foreman.model.TakeOutRecordBean;
import com.cydetec.foreman.model.TakeOutRecordChildInfo;
import com.cydetec.foreman.model.TakeOutRecordGroupInfo;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class TakeOutRecordActivityPresenter extends BasePresenter<TakeOutRecordActivity> {
    /**
     * 获取提现记录
     */

    public void getInfo(String userId) {
        if (getContext() != null) {
            getContext().showLoadingDialog();
        }
        // The result is a TakeOutRecordBean with its own flag, not a BaseResult wrapper.
        NetWork.getWithdrawDeposit(userId, new Observer<TakeOutRecordBean>() {

            @Override
            public void onError(Throwable e) {
                if (getContext() != null) {
                    getContext().hideLoadingDialog();
                }
            }

            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(TakeOutRecordBean result) {
                // The dialog is hidden before parsing, so a failure in the loop leaves no spinner
                // behind.
                if (getContext() != null) {
                    getContext().hideLoadingDialog();
                    try {
                        if (result.isResultFlag()) {

                            // A null data or list throws here and falls into the catch, and the
                            // view gets no callback.
                            List<TakeOutRecordBean.DataBean.ListBeanX> listBeanXList = result.getData().getList();
                            //组
                            ArrayList<TakeOutRecordGroupInfo> takeOutGroupInfo = new ArrayList<>();
                            //子
                            ArrayList<ArrayList<TakeOutRecordChildInfo>> takeOutChildInfo = new ArrayList<>();
                            //组
                            for (int i = 0; i < listBeanXList.size(); i++) {
                                double amount = listBeanXList.get(i).getMoney();
                                String year = StringUtil.getString(listBeanXList.get(i).getMonthTime());
                                // The month text is used as the header label as given;
                                // concatenating it with an empty string adds nothing.
                                TakeOutRecordGroupInfo groupInfo = new TakeOutRecordGroupInfo(year + "", amount);
                                takeOutGroupInfo.add(groupInfo);
                                //子
                                ArrayList<TakeOutRecordChildInfo> takeOutChild = new ArrayList<>();
                                List<TakeOutRecordBean.DataBean.ListBeanX.ListBean> listBean = listBeanXList.get(i).getList();
                                for (TakeOutRecordBean.DataBean.ListBeanX.ListBean itemBean : listBean) {
                                    // The create time is formatted as yyyy-MM-dd, so items in one
                                    // group show day-level dates only.
                                    String time = DateUtils.getDateTime(itemBean.getCreateTime(), "yyyy-MM-dd");
                                    int type = itemBean.getStatus();
                                    // Only status 1 reads as pending; any other value, including
                                    // 0, reads as processed.
                                    String status = type == 1 ? "待处理" : "已处理";
                                    double money = itemBean.getWithdrawCash();
                                    // The minus sign is prefixed to the double's text, so 50.0
                                    // shows as -50.0 and 12.5 as -12.5.
                                    TakeOutRecordChildInfo info = new TakeOutRecordChildInfo(time, status, "-"+money);
                                    takeOutChild.add(info);
                                }
                                // Added once per group even when that group has no items, which
                                // keeps the two lists the same length.
                                takeOutChildInfo.add(takeOutChild);
                            }
                            getContext().success(takeOutGroupInfo, takeOutChildInfo);
                        } else {
                            ToastUtil.show(getContext(), result.getMsg());
                        }
                    } catch (Exception e) {
                        // The error is only printed; no toast tells the user, and the screen keeps
                        // its old data.
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
