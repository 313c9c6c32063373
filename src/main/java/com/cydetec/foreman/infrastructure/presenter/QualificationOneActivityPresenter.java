/*
 * Sends and loads the base qualification profile for QualificationBaseInfoActivity through
 * NetWork. save passes sixteen strings to NetWork.certificationBasis and calls the activity's
 * no-argument success() when the BaseResult code is 0. getInfo fetches through
 * NetWork.viewBaseMegs and hands fifteen string fields to the activity's fifteen-argument success.
 * Both methods show the loading dialog before the request, then hide it in onNext or onError if
 * the activity is still attached. Server failure messages appear as a toast, and exceptions thrown
 * while handling a response are only printed.
 */
package com.cydetec.foreman.infrastructure.presenter;

import com.cydetec.foreman.biz_personal.activity.QualificationBaseInfoActivity;
import com.cydetec.foreman.infrastructure.utils.StringUtil;
import com.cydetec.foreman.infrastructure.utils.ToastUtil;
import com.cydetec.foreman.infrastructure.utils.network.api.NetWork;
import com.cydetec.foreman.model.BaseResult;
import com.cydetec.foreman.model.QualificationOneBean;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class QualificationOneActivityPresenter extends BasePresenter<QualificationBaseInfoActivity> {
    /**
     * The arguments reach NetWork.certificationBasis in the order they are declared here, with
     * idCard last. Any caller must keep that order, because every parameter is a String and a swap
     * would not fail to compile.
     */
    public void save(String uid, String originAddress, String decorationType, String serviceMod, String emergencyContact, String emergencyContactPhone, String education, String maritalStatus, String workingYears, String workingYearsCity, String acceptanceQuantity, String businessProfit, String serviceProvince, String serviceCity, String serviceArea, String idCard) {
        // The dialog opens only when an activity is attached. onNext and onError close it under
        // the same check.
        if (getContext() != null) {
            getContext().showLoadingDialog();
        }
        NetWork.certificationBasis(uid,originAddress,decorationType,serviceMod,emergencyContact,emergencyContactPhone,education, maritalStatus, workingYears, workingYearsCity,acceptanceQuantity,businessProfit, serviceProvince, serviceCity, serviceArea,idCard, new Observer<BaseResult>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseResult baseResult) {
                // The activity can be gone by the time the response arrives, so nothing in this
                // callback runs without it, not even hiding the dialog.
                if (getContext() != null){
                    getContext().hideLoadingDialog();
                    try {
                        int code=baseResult.getCode();
                        // This call counts as successful only when the code is 0, whereas getInfo
                        // below tests resultFlag instead.
                        if (code==0){
                            getContext().success();
                        }
                        else {
                            String msg = baseResult.getMsg();
                            ToastUtil.show(getContext(),msg);
                        }
                    } catch (Exception e) {
                        // The dialog was already hidden before the try, so an exception here
                        // leaves the screen usable and only prints the trace.
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                if (getContext() != null){
                    // A transport error closes the dialog and shows no message to the user.
                    getContext().hideLoadingDialog();
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }
    /**
     * Loads the stored base info for uid and returns it to the activity through its
     * fifteen-argument success.
     */
    public void getInfo(String uid) {
        if (getContext() != null) {
            getContext().showLoadingDialog();
        }
        NetWork.viewBaseMegs(uid,new Observer<QualificationOneBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(QualificationOneBean result) {
                if (getContext() != null) {
                    getContext().hideLoadingDialog();
                    try {
                        boolean isSuccess=result.isResultFlag();
                        if (isSuccess){
                            QualificationOneBean bean=result;
                            // getData() is not null-checked. A response without data throws here
                            // and lands in the catch, so the activity gets neither success nor a
                            // toast.
                            QualificationOneBean.DataBean.ObjBean objBean = bean.getData().getObj();
                            // With a null obj the activity receives nothing, but the dialog has
                            // already been hidden.
                            if (objBean!=null){
                                String originAddress= StringUtil.getString(objBean.getOriginAddress());
                                String decorationType=StringUtil.getString(objBean.getDecorationType());
                                String serviceMod=StringUtil.getString(objBean.getServiceMod());
                                String emergencyContact=StringUtil.getString(objBean.getEmergencyContact());
                                String emergencyContactPhone=StringUtil.getString(objBean.getEmergencyContactPhone());
                                String education=StringUtil.getString(objBean.getEducation());
                                String maritalStatus=StringUtil.getString(objBean.getMaritalStatus());
                                String workingYears=StringUtil.getString(objBean.getWorkingYears());
                                String workingYearsCity=StringUtil.getString(objBean.getWorkingYearsCity());
                                String acceptanceQuantity=StringUtil.getString(objBean.getAcceptanceQuantity());
                                String businessProfit=StringUtil.getString(objBean.getBusinessProfit());
                                String serviceProvince=StringUtil.getString(objBean.getServiceProvince());
                                String serviceCity=StringUtil.getString(objBean.getServiceCity());
                                String serviceArea=StringUtil.getString(objBean.getServiceArea());
                                // The identity number goes last, matching the position of idCard
                                // in save, so the same form can be refilled in order.
                                String serviceIdentity=StringUtil.getString(objBean.getIdentityNumber());
                                getContext().success(originAddress,decorationType,serviceMod,emergencyContact,emergencyContactPhone,education, maritalStatus, workingYears, workingYearsCity,acceptanceQuantity,businessProfit, serviceProvince, serviceCity, serviceArea,serviceIdentity);
                            }
                        }
                        else {
                            // A false resultFlag shows the server's msg as a toast.
                            String msg = result.getMsg();
                            ToastUtil.show(getContext(),msg);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                if (getContext() != null){
                    getContext().hideLoadingDialog();
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
