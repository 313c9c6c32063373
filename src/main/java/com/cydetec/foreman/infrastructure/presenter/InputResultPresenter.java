/*
 * Uploads an appointment result for an order through NetWork.uploadMakeAppointment and reports the
 * server's reply to the input-result activity. update sends every field of the result, while
 * getInfo sends the same request carrying only the order id. Both show the loading dialog and hide
 * it when a reply or error arrives. On code 0 they call success; otherwise they toast the server
 * message.
 */
package com.cydetec.foreman.infrastructure.presenter;

import com.cydetec.foreman.biz_order.activity.InputResultActivity;
import com.cydetec.foreman.infrastructure.utils.ToastUtil;
import com.cydetec.foreman.infrastructure.utils.network.api.NetWork;
import com.cydetec.foreman.model.BaseResult;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class InputResultPresenter extends BasePresenter<InputResultActivity>{
    /**
     * getContext() is used here without a null check, so this must only be called while
     * getContext() returns the activity.
     */
    public void update(String orderId, String usersId,String foremanId,String reservationType, String door_time,String operatorName,String status,int causeFailure){
        getContext().showLoadingDialog();
        // The arguments reach NetWork in a different order from the parameters: door_time, then
        // the cause as text (causeFailure 3 becomes "3"), then operatorName and status.
        NetWork.uploadMakeAppointment(orderId, usersId, foremanId, reservationType,door_time,causeFailure+"",operatorName,status, new Observer<BaseResult>(){
            @Override
            public void onSubscribe(Disposable d) {
            }
            @Override
            public void onNext(BaseResult baseResult) {
                if (getContext() != null) {
                    getContext().hideLoadingDialog();
                    // Any exception raised while the activity handles the reply is caught and only
                    // printed; the dialog is already hidden and nothing else happens.
                    try {
                        if(baseResult.getCode()==0){
                            getContext().success();
                        }else{
                            ToastUtil.show(getContext(),baseResult.getMsg());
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


    public void getInfo(String orderId) {
        getContext().showLoadingDialog();
        // This uses the same endpoint as update, with every argument but orderId set to null. The
        // reply is handled the same way, so code 0 also ends in success.
        NetWork.uploadMakeAppointment(orderId,null,null,null,null,null,null,null, new Observer<BaseResult>(){
            @Override
            public void onSubscribe(Disposable d) {
            }
            @Override
            public void onNext(BaseResult baseResult) {
                if (getContext() != null) {
                    getContext().hideLoadingDialog();
                    try {
                        if(baseResult.getCode()==0){
                            getContext().success();
                        }else{
                            ToastUtil.show(getContext(),baseResult.getMsg());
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
}
