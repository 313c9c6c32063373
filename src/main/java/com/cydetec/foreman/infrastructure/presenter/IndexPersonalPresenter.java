/*
 * Reads and changes the foreman's account status over NetWork and reports each outcome to the
 * personal index fragment. getStatus passes the integer found in data.obj to the fragment's
 * success. setStatus sends a new status and, once the server answers with code 0, turns it into a
 * view status through changeStatus. Every callback that touches the fragment first checks that
 * getContext() is not null, then hides the loading dialog.
 */
package com.cydetec.foreman.infrastructure.presenter;

import com.cydetec.foreman.biz_personal.fragment.IndexPersonalFragment;
import com.cydetec.foreman.infrastructure.utils.ToastUtil;
import com.cydetec.foreman.infrastructure.utils.network.api.NetWork;
import com.cydetec.foreman.model.BaseResult;
import com.cydetec.foreman.model.PersonalStatusBean;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class IndexPersonalPresenter extends BasePresenter<IndexPersonalFragment>{
    /**
     * Hides the loading dialog on reply or error but never shows one, so a caller that wants a
     * spinner has to show it before calling.
     */
    public void getStatus(String uid) {
        NetWork.obtainStatus(uid,new Observer<PersonalStatusBean>(){

            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(PersonalStatusBean result) {
                if(getContext()!=null){
                    getContext().hideLoadingDialog();
                    PersonalStatusBean personalStatusBean = result;
                    PersonalStatusBean.DataBean dataBean = personalStatusBean.getData();
                    // The status travels as data.obj and goes to success as an int with no
                    // mapping.
                    int status = dataBean.getObj();
                    getContext().success(status);

                }
            }

            @Override
            public void onError(Throwable e) {
                // A failed request only hides the dialog; no message is shown and the fragment
                // keeps whatever status it showed before.
                if(getContext()!=null){
                    getContext().hideLoadingDialog();
                }
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * accountStatus is final because the observer reads it in onNext to pick the view status,
     * after the server has accepted the change.
     */
    public void setStatus(String uid,final String accountStatus) {
        if(getContext()!=null){
            getContext().showLoadingDialog();
        }
        NetWork.updateForemanAccountStatus(uid,accountStatus,new Observer<BaseResult>(){

            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(BaseResult baseResult) {
                if(getContext()!=null){
                    getContext().hideLoadingDialog();
                    // A refusal keeps the shown status. Otherwise only "1" maps to view status 1,
                    // and any other value, including "", maps to 6.
                    if(baseResult.getCode()!=0){
                        ToastUtil.showToast(baseResult.getMsg());
                    }else if(accountStatus.equals("1")){
                        getContext().changeStatus(1);
                    }else{
                        getContext().changeStatus(6);
                    }
                }

            }

            @Override
            public void onError(Throwable e) {
                if(getContext()!=null){
                    getContext().hideLoadingDialog();
                }
            }

            @Override
            public void onComplete() {
            }
        });
    }

}
