/*
 * Requests a verification code for password recovery, either for an account name or for a user id,
 * and drives the loading dialog and result on the activity. Both methods call a static NetWork
 * method with an Observer that ignores its Disposable, so a request cannot be cancelled from here.
 * getContext is checked for null before every use because the activity may be gone when the
 * response arrives. On a true flag the code from the response data is passed to sendSuccess; on a
 * false flag the server message is toasted; on an error only the dialog is hidden.
 */
package com.cydetec.foreman.infrastructure.presenter;

import com.cydetec.foreman.biz_personal.activity.FindPassActivity;
import com.cydetec.foreman.infrastructure.utils.SecurityUtil;
import com.cydetec.foreman.infrastructure.utils.StringUtil;
import com.cydetec.foreman.infrastructure.utils.ToastUtil;
import com.cydetec.foreman.infrastructure.utils.network.api.NetWork;
import com.cydetec.foreman.model.GetCodeBean;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class FindPassActivityPresenter extends BasePresenter<FindPassActivity> {
    /***
     * 发送验证码
     */
    public void getCode(String name) {
        if (getContext() != null) {
            getContext().showLoadingDialog();
        }
        // The name is sent together with its signature from SecurityUtil.signature.
        NetWork.getCoin(name, SecurityUtil.signature(name), new Observer<GetCodeBean>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(GetCodeBean result) {
                if (getContext() != null) {
                    getContext().hideLoadingDialog();   //取消弹框
                    // The dialog is already hidden, so an exception here, such as null data, is
                    // only printed and the user sees no further message.
                    try {
                        if (result.isResultFlag()) {
                            GetCodeBean getCodeBean = result;
                            GetCodeBean.DataBean dataBean = getCodeBean.getData();
                            // The obj field of the data is passed through StringUtil.getString
                            // before it reaches the activity.
                            String verifyCode = StringUtil.getString(dataBean.getObj());
                            getContext().sendSuccess(verifyCode);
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

    /***
     * 发送验证码
     */
    public void getverifyCode(String uid) {
        if (getContext() != null) {
            getContext().showLoadingDialog();
        }
        // Same handling as getCode, but keyed by user id and sent without a signature.
        NetWork.sendCodeById(uid, new Observer<GetCodeBean>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(GetCodeBean result) {
                if (getContext() != null) {
                    getContext().hideLoadingDialog();   //取消弹框
                    try {
                        if (result.isResultFlag()) {
                            GetCodeBean getCodeBean = result;
                            GetCodeBean.DataBean dataBean = getCodeBean.getData();
                            String verifyCode = StringUtil.getString(dataBean.getObj());
                            getContext().sendSuccess(verifyCode);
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
                // Errors only close the dialog; no message is shown to the user.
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
