/*
 * Loads the user's bank cards for the withdrawal screen: it asks NetWork for the first page of up
 * to 100 cards and maps each one to a BankInfo of card name and number. The loading dialog is
 * shown before the call and hidden in onError or onComplete, not in onNext.
 */
package com.cydetec.foreman.infrastructure.presenter;

import com.cydetec.foreman.biz_personal.activity.TakeOutActivity;
import com.cydetec.foreman.infrastructure.utils.ToastUtil;
import com.cydetec.foreman.infrastructure.utils.network.api.NetWork;
import com.cydetec.foreman.model.BankCardBean;
import com.cydetec.foreman.model.BankCardListBean;
import com.cydetec.foreman.model.BankInfo;
import com.cydetec.foreman.model.BaseResult;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class TakeOutActivityPresenter extends BasePresenter<TakeOutActivity> {


    /**
     * 获取银行卡信息
     */
    public  void getBankInfo(String token){
        if (getContext() != null) {
            getContext().showLoadingDialog();
        }
        // Page 1 with size 100, so cards after the hundredth are never loaded.
        NetWork.getCardList(token, 1,100, new Observer<BaseResult<BankCardListBean>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseResult<BankCardListBean> result) {
                if (getContext() == null) {
                    return;
                }

                if (result.getCode() == 0) {

                    // A null data or an empty list calls no success callback, so the screen keeps
                    // whatever it showed before.
                    if (result.getData() != null && result.getData().bankCardList.size() != 0) {
                        List<BankCardBean> listBean = result.getData().bankCardList;
                        List<BankInfo> datas = new ArrayList<>();
                        for (int i = 0; i < listBean.size(); i++) {
                            // Only the card name and number are kept; other card fields are
                            // dropped.
                            BankInfo bankInfo = new BankInfo(listBean.get(i).getBankCardName(),listBean.get(i).getBankCardNum());
                            datas.add(bankInfo);
                        }
                        getContext().success(datas);
                    }

                } else {
                    // A non-zero code shows the server message, and the dialog is hidden when the
                    // stream completes.
                    ToastUtil.show(getContext(), result.getMsg());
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
                // Hiding the dialog here covers both the success and the message paths of onNext.
                if (getContext() != null) {
                    getContext().hideLoadingDialog();
                }
            }
        });
    }

}
