/*
 * Sets a new password either by phone, for a forgotten password, or by the stored user id, for a
 * change, and reports the outcome to the activity. changePass shows the loading dialog and picks
 * the path; each path calls a static NetWork method whose Observer hides the dialog on a response
 * or an error. Success is judged by a result code of 0, and any other code toasts the server
 * message.
 */
package com.cydetec.foreman.infrastructure.presenter;

import com.cydetec.foreman.biz_personal.activity.FindPassSureActivity;
import com.cydetec.foreman.infrastructure.utils.SettingsUtil;
import com.cydetec.foreman.infrastructure.utils.ToastUtil;
import com.cydetec.foreman.infrastructure.utils.network.api.NetWork;
import com.cydetec.foreman.model.BaseResult;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;

public class FindPassSureActivityPresenter extends BasePresenter<FindPassSureActivity> {
    /**
     * The phone must not be null, since isEmpty is called on it. An empty phone selects the change
     * path; for example, a stored user id of 42 is sent as the string "42".
     */
    public void changePass(String phone, String passAgain) {
        if (getContext() != null) {
            getContext().showLoadingDialog();
        }
        new HashMap<>();
        if(!phone.isEmpty()){                         /*忘记密码*/
            findPassWord(phone,passAgain);
        }else{                                          /*修改密码*/
            changePassWord(SettingsUtil.getUserId()+"",passAgain);
        }
    }

    /**
     * Public: calling it directly skips showLoadingDialog, yet the callbacks still call
     * hideLoadingDialog.
     */
    public void findPassWord(String phone, String password){
        NetWork.findPassWord(phone,password, new Observer<BaseResult>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseResult baseResult) {
                if (getContext() != null) {
                    getContext().hideLoadingDialog();
                    try {
                        // Only a code of exactly 0 counts as success; the result flag is not read.
                        if (baseResult.getCode() == 0) {
                            getContext().success();
                        } else {
                            ToastUtil.show(getContext(), baseResult.getMsg());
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
    public void changePassWord(String id, String password){
        // Same flow as findPassWord, keyed by user id instead of phone.
        NetWork.changePassWord(id, password, new Observer<BaseResult>() {
            @Override
            public void onSubscribe(Disposable d) {

            }
            @Override
            public void onNext(BaseResult baseResult) {
                if (getContext() != null) {
                    getContext().hideLoadingDialog();
                    // This handler has no try/catch, unlike findPassWord, so an exception thrown
                    // by the activity is not caught here.
                    if (baseResult.getCode() == 0) {
                        getContext().success();
                    } else {
                        ToastUtil.show(getContext(), baseResult.getMsg());
                    }
                }
            }
            @Override
            public void onError(Throwable e) {
                if (getContext() != null) {
                    // An error only closes the dialog, with no toast.
                    getContext().hideLoadingDialog();
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
