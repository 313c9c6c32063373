/*
 * Loads the foreman's income records and reshapes them into the group and child lists of a
 * two-level list for the profit activity. Each entry of data.list becomes one MyprofitGroupInfo
 * built from its monthTime label and money total. Its inner list becomes a list of
 * MyprofitChildInfo rows with a formatted pay date and time. Both outer lists are handed to
 * success together. A false resultFlag shows the server message, while a network error shows the
 * net_error text.
 */
package com.cydetec.foreman.infrastructure.presenter;

import com.cydetec.foreman.R;
import com.cydetec.foreman.biz_personal.activity.MyProfitActivity;
import com.cydetec.foreman.infrastructure.utils.StringUtil;
import com.cydetec.foreman.infrastructure.utils.ToastUtil;
import com.cydetec.foreman.infrastructure.utils.network.api.NetWork;
import com.cydetec.foreman.model.MyProfitBean;
import com.cydetec.foreman.model.MyprofitChildInfo;
import com.cydetec.foreman.model.MyprofitGroupInfo;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class MyProfitActivityPresenter extends BasePresenter<MyProfitActivity> {

    /**
     * commonId is the only input, and no page argument is sent, so the whole income list arrives
     * in one reply.
     */
    public void getForemanBillInfo(String commonId) {
        NetWork.getForemanIncomeInfo(commonId, new Observer<MyProfitBean>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(MyProfitBean result) {
                // This call never shows or hides a loading dialog. A failure lands in onError,
                // which shows a toast.
                if (getContext() != null) {
                    try {
                        if (result.isResultFlag()) {
                            MyProfitBean myProfitBean = result;
                            List<MyProfitBean.DataBean.ListBeanX> listBeanXList = myProfitBean.getData().getList();
                            ArrayList<MyprofitGroupInfo> myprofitGroupInfo = new ArrayList<>();
                            ArrayList<ArrayList<MyprofitChildInfo>> myprofitChildInfo = new ArrayList<>();
                            for(int i=0;i<listBeanXList.size();i++){
                                double amount = listBeanXList.get(i).getMoney();
                                String year = StringUtil.getString(listBeanXList.get(i).getMonthTime());
                                // Each group is labelled with the entry's monthTime text and
                                // carries that entry's money total; a month with money 3500.0
                                // becomes one group showing 3500.0.
                                MyprofitGroupInfo groupInfo = new MyprofitGroupInfo(year+"",amount);
                                myprofitGroupInfo.add(groupInfo);
                                ArrayList<MyprofitChildInfo> myprofitChild = new ArrayList<>();
                                for(MyProfitBean.DataBean.ListBeanX.ListBean itemBean:listBeanXList.get(i).getList()){
                                    String building = StringUtil.getString(itemBean.getCommunity());
                                    String unit = StringUtil.getString(itemBean.getCommunityDetail());
                                    // address is always empty; the building and unit come from
                                    // community and communityDetail.
                                    String address = "";
                                    String orderMark = StringUtil.getString(itemBean.getOperationMark());
                                    String contractCode = StringUtil.getString(itemBean.getContractCode());
                                    double projectAmount = itemBean.getAmountReceivable();
                                    long  payTime = itemBean.getPayTime();
                                    // The same payTime feeds both the date and hour strings, and
                                    // it is also stored raw in the child info.
                                    String dateTime = StringUtil.getDateTime(payTime);
                                    String hourTime = StringUtil.getHourTime(payTime);
                                    MyprofitChildInfo info = new MyprofitChildInfo(building, unit, address, dateTime,hourTime,orderMark,projectAmount,contractCode,payTime);
                                    myprofitChild.add(info);
                                }
                                // one child list per group, kept parallel to myprofitGroupInfo
                                myprofitChildInfo.add(myprofitChild);
                            }
                            getContext().success(myprofitGroupInfo,myprofitChildInfo);
                        } else {
                            ToastUtil.show(getContext(), result.getMsg());
                        }

                    } catch (Exception e) {
                        // An exception while building the lists is printed and success is not
                        // called, so the screen keeps its previous content.
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                // Errors are printed and shown as the net_error string resource instead of a
                // server message.
                e.printStackTrace();
                if (getContext() != null) {
                    ToastUtil.show(getContext(), getContext().getString(R.string.net_error));
                }
            }

            @Override
            public void onComplete() {
            }
        });
    }
}
