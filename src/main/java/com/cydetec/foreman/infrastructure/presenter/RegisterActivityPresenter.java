/*
 * Handles sign-up for RegisterActivity. getCode requests a code for a phone number. register
 * submits the account details, and if it succeeds it chains into login with the same phone and
 * password. login calls registerSuccess on a true resultFlag and calls loginFail on a transport
 * error. Each request opens the loading dialog and closes it in onNext and onError when the
 * activity is attached.
 */
package com.cydetec.foreman.infrastructure.presenter;

import com.google.gson.Gson;
import com.cydetec.foreman.biz_personal.activity.RegisterActivity;
import com.cydetec.foreman.infrastructure.utils.SecurityUtil;
import com.cydetec.foreman.infrastructure.utils.StringUtil;
import com.cydetec.foreman.infrastructure.utils.ToastUtil;
import com.cydetec.foreman.infrastructure.utils.network.api.NetWork;
import com.cydetec.foreman.model.BaseResult;
import com.cydetec.foreman.model.GetCodeBean;
import com.cydetec.foreman.model.LoginBean;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class RegisterActivityPresenter extends BasePresenter<RegisterActivity> {
    /**
     * phone and pass are final because the anonymous onNext reuses them to call login.
     */
    public void register(final String phone, final String pass, String city, String address, String longitude, String latitude, String truename) {
        if (getContext() != null) {
            getContext().showLoadingDialog();
        }
        NetWork.forRegist(phone, pass, city, address, longitude, latitude, truename,new Observer<BaseResult>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            // A successful response from forRegist leads straight to login(); otherwise its msg
            // is shown.
            @Override
            public void onNext(BaseResult baseResult) {
                if (getContext() != null) {
                    // The dialog closes here and login opens it again, so during the chain it
                    // briefly disappears.
                    getContext().hideLoadingDialog();
                    try {
                        if (baseResult.getResultFlag()) {
                            login(phone, pass);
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
                // A transport error during register closes the dialog and shows no message.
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
     * Asks for a code for phone and hands the value from data.obj to the activity's sendSuccess as
     * a string.
     */
    public void getCode(final String phone) {
        if (getContext() != null) {
            getContext().showLoadingDialog();
        }
        // The phone is sent together with SecurityUtil.signature(phone).
        NetWork.getCoin(phone, SecurityUtil.signature(phone),new Observer<GetCodeBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(GetCodeBean result) {
                if (getContext() != null) {
                    getContext().hideLoadingDialog();
                    try {
                        boolean isSuccess = result.isResultFlag();
                        if (isSuccess) {
                            GetCodeBean bean = result;
                            GetCodeBean.DataBean dataBean = bean.getData();
                            // getData() is not null-checked. Missing data throws into the catch,
                            // so sendSuccess is not called and no toast appears.
                            String  code=StringUtil.getString(dataBean.getObj());
                            getContext().sendSuccess(code);
                        } else {
                            String msg = result.getMsg();
                            ToastUtil.show(getContext(), msg);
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

    /**
     * This is the second step of register. pass is not final because only the outer NetWork call
     * uses it.
     */
    public void login(final String phone, String pass) {
        if (getContext() != null) {
            getContext().showLoadingDialog();
        }
        NetWork.forLogin(phone, pass,new Observer<LoginBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(LoginBean result) {
                if (getContext() != null) {
                    getContext().hideLoadingDialog();
                    try {
                        boolean isSuccess = result.isResultFlag();
                        if (isSuccess) {
                            Gson gson = new Gson();
                            LoginBean bean = result;
                            // A response without data throws here before registerSuccess, so the
                            // activity gets neither success nor a toast.
                            LoginBean.DataBean.ObjBean objBean = bean.getData().getObj();
                            String string = gson.toJson(objBean);
                            getContext().registerSuccess();
                        } else {
                            String msg = result.getMsg();
                            ToastUtil.show(getContext(), msg);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                if (getContext() != null) {
                    // login is the only method in this class that reports a transport error to the
                    // activity, and it does so before closing the dialog.
                    getContext().loginFail();
                    getContext().hideLoadingDialog();
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
