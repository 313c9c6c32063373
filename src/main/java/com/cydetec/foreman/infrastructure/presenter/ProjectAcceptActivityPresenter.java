/*
 * Drives the first acceptance phase of a project for ProjectAcceptActivity: getInfo loads the
 * phase details to show, and upload submits the acceptance. Both methods show the activity's
 * loading dialog before the request and hide it in the data and error callbacks when the activity
 * is still present. getInfo passes phase name, name and type to getInfosuccess without checking a
 * result flag. upload judges success by a response code of 0 and otherwise shows the server
 * message, or a fixed network-error text when the request itself fails.
 */
package com.cydetec.foreman.infrastructure.presenter;

import com.cydetec.foreman.biz_order.activity.ProjectAcceptActivity;
import com.cydetec.foreman.infrastructure.utils.StringUtil;
import com.cydetec.foreman.infrastructure.utils.ToastUtil;
import com.cydetec.foreman.infrastructure.utils.network.api.NetWork;
import com.cydetec.foreman.model.BaseResult;
import com.cydetec.foreman.model.ProjecAcceptBean;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class ProjectAcceptActivityPresenter extends BasePresenter<ProjectAcceptActivity> {
    public void getInfo(String id) {
        // Called before the request starts, outside the null checks that the callbacks use.
        getContext().showLoadingDialog();
        NetWork.getAcceptancePhaseOneInfo(id, new Observer<ProjecAcceptBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ProjecAcceptBean result) {
                if (getContext() != null) {
                    getContext().hideLoadingDialog();
                    ProjecAcceptBean projecAcceptBean = result;
                    try {
                        ProjecAcceptBean.DataBean dataBean = projecAcceptBean.getData();

                        // The view receives phase name, name and type in that order.
                        String phaseName = StringUtil.getString(dataBean.getPhaseName());
                        String name = StringUtil.getString(dataBean.getName());
                        // type is read as an int and passed on unchanged.
                        int type = dataBean.getType();

                        getContext().getInfosuccess(phaseName, name, type);
                    } catch (Exception e) {
                        // A missing data block throws above and is only logged, so getInfosuccess
                        // is not called.
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                if (getContext() != null)
                    getContext().hideLoadingDialog();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    public void upload(String id, String usersId, String foremanId, String phaseName, String type) {
        getContext().showLoadingDialog();
        NetWork.uploadAcceptancePhaseOneInfo(id, usersId, foremanId, phaseName, type, new Observer<BaseResult>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseResult baseResult) {
                if (getContext() != null) {
                    getContext().hideLoadingDialog();
                    try {
                        // Success here is code 0, not the result flag the other presenters check;
                        // any other code shows the server message to the user.
                        if (baseResult.getCode() == 0) {
                            getContext().submitSuccess();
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
                    // A network error carries no server message, so a fixed text is shown instead.
                    ToastUtil.show(getContext(), "网络异常");
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
