/*
 * Handles the withdrawal verification screen: one call requests a verification code for the user,
 * and the other submits the withdrawal with the bank account, card and amount. Both show the
 * loading dialog on the attached activity, hide it in onNext or onError, and report success
 * through sendSuccess or takeOutSuccess; a failure response shows the server message.
 */
package com.cydetec.foreman.infrastructure.presenter;

import com.cydetec.foreman.biz_personal.activity.TakeOutVerifyActivity;
import com.cydetec.foreman.infrastructure.utils.StringUtil;
import com.cydetec.foreman.infrastructure.utils.ToastUtil;
import com.cydetec.foreman.infrastructure.utils.network.api.NetWork;
import com.cydetec.foreman.model.BaseResult;
import com.cydetec.foreman.model.GetCodeBean;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class TakeOutVerifyActivityPresenter extends BasePresenter<TakeOutVerifyActivity> {

    /**
     * 申请提现
     */
    public void takeOut(int uid,
                        String bankAccount,
                        String bankName,
                        double withdrawCash,
                        int cardId){
        if (getContext() != null) {
            getContext().showLoadingDialog();
        }
        // The arguments go to NetWork as bankName, bankAccount, cardId, withdrawCash, an order
        // that differs from this method's own parameters.
        NetWork.insertWithdrawDeposit(uid, bankName,bankAccount,cardId,withdrawCash, new Observer<BaseResult>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseResult result) {
                if (getContext() != null) {
                    getContext().hideLoadingDialog();
                    try {


                        // Code 0 means the withdrawal was accepted; any other code shows the
                        // server message.
                        if (result.getCode() == 0) {

                            getContext().takeOutSuccess();
                        } else {
                            ToastUtil.show(getContext(), result.getMsg());
                        }
                    } catch (Exception e) {
                       // Exceptions from the callbacks are only printed after the dialog has been
                       // hidden.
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

    /**
     * 获取验证码
     */
    public void getCode(String uid){
        if (getContext() != null) {
            getContext().showLoadingDialog();
        }
        // The uid is a String here but an int in takeOut.
        NetWork.sendCodeById(uid, new Observer<GetCodeBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(GetCodeBean result) {
                if (getContext() != null) {
                    getContext().hideLoadingDialog();
                    try {
                        // GetCodeBean carries its own result flag instead of a BaseResult code.
                        if (result.isResultFlag()) {

                            GetCodeBean getCodeBean = result;
                            GetCodeBean.DataBean dataBean = getCodeBean.getData();
                            // The code returned in data obj is handed to the activity as a String;
                            // a null data throws into the catch, and nothing is sent to the view.
                            String code = StringUtil.getString(dataBean.getObj());
                            getContext().sendSuccess(code);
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
                // A failed request only hides the dialog; the view gets no error callback.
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
