/*
 * Loads the construction logs of one order for WorkLogFragment in two forms. getOverInfo fetches
 * only the log list, while getIngInfo fetches the planned and stage end dates together with the
 * log list. Both map each log row to WorkLogInfo from its id as text, its submit time and its
 * upload detail, and both call the same nine-argument success method; getOverInfo passes empty
 * strings in every date slot. A false resultFlag toasts the server's msg, a transport error only
 * hides the dialog, and an exception while mapping is logged with nothing reaching the fragment.
 */
package com.cydetec.foreman.infrastructure.presenter;

import com.cydetec.foreman.biz_order.fragment.WorkLogFragment;
import com.cydetec.foreman.infrastructure.utils.StringUtil;
import com.cydetec.foreman.infrastructure.utils.ToastUtil;
import com.cydetec.foreman.infrastructure.utils.network.api.NetWork;
import com.cydetec.foreman.model.IngWorkLgoBean;
import com.cydetec.foreman.model.OverWorkLogBean;
import com.cydetec.foreman.model.WorkLogInfo;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class WorkLogFragPresenter extends BasePresenter<WorkLogFragment> {

    /**
     * orderId is passed as given; this response carries no schedule data, only the dated log list.
     */
    public void getOverInfo(String orderId) {
        NetWork.getConstructionLogListById(orderId, new Observer<OverWorkLogBean>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(OverWorkLogBean result) {
                if (getContext() != null) {
                    getContext().hideLoadingDialog();
                    try {
                        if (result.isResultFlag()) {
                            // A null data object or log list throws and is caught below, so
                            // success is not called.
                            List<OverWorkLogBean.DataBean.ConstructionLogTimeListBean> listBean = result.getData().getConstructionLogTimeList();
                            List<WorkLogInfo> datas = new ArrayList<>();
                            for (int i = 0; i < listBean.size(); i++) {
                                // Concatenating with "" turns the id into text, so an id of 42
                                // becomes "42".
                                String logId = "" + listBean.get(i).getId();
                                String logSubTime = StringUtil.getString(listBean.get(i).getLogSubTime());
                                String logUploadDetail = StringUtil.getString(listBean.get(i).getLogUploadDetail());
                                datas.add(new WorkLogInfo(logId, logSubTime, logUploadDetail));
                            }
                            // The eight date arguments are empty strings in the same slots
                            // getIngInfo fills: seven before the list and completionTime after it.
                            getContext().success("", "", "", "", "", "", "", datas, "");
                        } else {
                            ToastUtil.show(getContext().getContext(), result.getMsg());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                // No toast or refresh call here; the fragment only loses its dialog.
                if (getContext() != null) {
                    getContext().hideLoadingDialog();
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    public void getIngInfo(String orderId) {
        NetWork.getOrderConstructionLogListById(orderId, new Observer<IngWorkLgoBean>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(IngWorkLgoBean result) {
                if (getContext() != null) {
                    getContext().hideLoadingDialog();
                    try {
                        if (result.isResultFlag()) {
                            // A missing schedule object makes the next line throw, so the whole
                            // result, log list included, is dropped and only logged.
                            IngWorkLgoBean.DataBean.ForemanConstrucTimeBean foremanConstrucTimeBean = result.getData().getForemanConstrucTime();
                            String expectedStartDate = StringUtil.getString(foremanConstrucTimeBean.getExpectedStartDate());
                            String expectedCompletionDate = StringUtil.getString(foremanConstrucTimeBean.getExpectedCompletionDate());
                            String waterProofEndTime = StringUtil.getString(foremanConstrucTimeBean.getWaterProofEndTime());
                            String waterPowerEndTime = StringUtil.getString(foremanConstrucTimeBean.getWaterPowerEndTime());
                            String mudWorkerEndTime = StringUtil.getString(foremanConstrucTimeBean.getMudWorkerEndTime());
                            String carpentryEndTime = StringUtil.getString(foremanConstrucTimeBean.getCarpentryEndTime());
                            String paintEndTime = StringUtil.getString(foremanConstrucTimeBean.getPaintEndTime());
                            String completionTime = StringUtil.getString(foremanConstrucTimeBean.getCompletionTime());
                            List<IngWorkLgoBean.DataBean.LogTimeListBean> listBean = result.getData().getLogTimeList();
                            List<WorkLogInfo> datas = new ArrayList<>();
                            for (int i = 0; i < listBean.size(); i++) {
                                // The same id-to-text conversion as in getOverInfo, with the empty
                                // string appended instead of prepended.
                                String logId = listBean.get(i).getId() + "";
                                String logSubTime = StringUtil.getString(listBean.get(i).getLogSubTime());
                                String logUploadDetail = StringUtil.getString(listBean.get(i).getLogUploadDetail());
                                datas.add(new WorkLogInfo(logId, logSubTime, logUploadDetail));
                            }
                            // completionTime goes last, after the log list, rather than beside the
                            // other dates; the argument order must match the fragment's success
                            // signature.
                            getContext().success(expectedStartDate, expectedCompletionDate, waterProofEndTime, waterPowerEndTime, mudWorkerEndTime, carpentryEndTime, paintEndTime, datas, completionTime);
                        } else {
                            ToastUtil.show(getContext().getContext(), result.getMsg());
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
