/*
 * Loads one construction log with its comment thread and posts new comments, reporting to the log
 * detail activity. getInfo pulls the log text, plans, times and author name from data.obj. It
 * converts constructionLogList into TalkInfo rows whose name and photo come from different fields
 * depending on each entry's type, then passes everything to success in one call. sendInfo posts a
 * comment and calls sendSuccess when the server returns code 0. Both show the loading dialog first
 * and hide it on reply or error; a failed resultFlag or code shows the server message.
 */
package com.cydetec.foreman.infrastructure.presenter;

import com.cydetec.foreman.biz_log.activity.LogDetailActivity;
import com.cydetec.foreman.infrastructure.utils.StringUtil;
import com.cydetec.foreman.infrastructure.utils.ToastUtil;
import com.cydetec.foreman.infrastructure.utils.network.api.NetWork;
import com.cydetec.foreman.model.BaseResult;
import com.cydetec.foreman.model.LogDetailBean;
import com.cydetec.foreman.model.TalkInfo;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class LogDetailActivityPresenter extends BasePresenter<LogDetailActivity> {

    /**
     * The dialog is shown only when getContext() is non-null, and each callback checks again
     * before using the activity.
     */
    public void getInfo(String userId, String logId) {
        if (getContext() != null) {
            getContext().showLoadingDialog();
        }
        NetWork.getLogDetail(userId, logId, new Observer<LogDetailBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(LogDetailBean result) {
                if (getContext() != null) {
                    getContext().hideLoadingDialog();
                    try {
                        if (result.isResultFlag()) {
                            LogDetailBean logDetailBean = result;
                            logDetailBean.getData();
                            LogDetailBean.DataBean.ObjBean journalDtoBean = logDetailBean.getData().getObj();
                            String logContent = StringUtil.getString(journalDtoBean.getLogContent());
                            String construPlans = StringUtil.getString(journalDtoBean.getConstruPlans());
                            String logSubTime = StringUtil.getString(journalDtoBean.getLogSubTime());
                            String createTime = StringUtil.getString(journalDtoBean.getCreateTime());
                            StringUtil.getString(journalDtoBean.getTeamName());
                            String speakerName = StringUtil.getString(journalDtoBean.getName());
                            // oid becomes text by concatenation, so 42 becomes "42". This string
                            // goes to success as ownerOrderId, the same kind of value sendInfo
                            // takes.
                            String ownerOrderId = journalDtoBean.getOid()+"";
                            List<LogDetailBean.DataBean.ObjBean.ConstructionLogListBean> interacListBean = logDetailBean.getData().getObj().getConstructionLogList();
                            List<TalkInfo> dats = new ArrayList<>();
                            for (int i = 0; i < interacListBean.size(); i++) {
                                TalkInfo talkInfo;
                                String talkTime = StringUtil.getString(interacListBean.get(i).getCreateTime());
                                String type = StringUtil.getString(interacListBean.get(i).getType());
                                String content = StringUtil.getString(interacListBean.get(i).getContent());
                                // Every row is flagged true; only the source of the name and photo
                                // differs. Type "1" reads the member fields and type "3" the
                                // company staff fields. Any other type, such as "2", uses the
                                // log's own name with the foreman photo.
                                if(type.equals("1")){
                                    String talkName = StringUtil.getString(interacListBean.get(i).getMemberName());
                                    String photo = StringUtil.getString(interacListBean.get(i).getPhoto());
                                    talkInfo = new TalkInfo(talkTime, talkName, photo, content,true);
                                }else if(type.equals("3")){
                                    String talkName = StringUtil.getString(interacListBean.get(i).getCompanyStaffName());
                                    String photo = StringUtil.getString(interacListBean.get(i).getCompanyStaffPhoto());
                                    talkInfo = new TalkInfo(talkTime, talkName, photo, content,true);
                                }else{
                                    String photo = StringUtil.getString(interacListBean.get(i).getForemanPhoto());
                                    talkInfo = new TalkInfo(talkTime, speakerName, photo, content,true);
                                }

                                dats.add(talkInfo);
                            }
                            // createTime is passed last, after the talk rows, while logSubTime
                            // stays in third place; this order has to match the activity's success
                            // signature.
                            getContext().success(logContent,construPlans,logSubTime,speakerName,ownerOrderId,dats,createTime);
                        } else {
                            ToastUtil.show(getContext(), result.getMsg());
                        }

                    } catch (Exception e) {
                        // A failure while unpacking, such as a null data object or log list, is
                        // printed and success is not called; the dialog is already hidden.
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

    public void sendInfo(String logId, String ownerOrderId, String speakerName, String content, String speakerId) {
        if (getContext() != null) {
            getContext().showLoadingDialog();
        }

        // NetWork gets the arguments in its own order: speakerId before speakerName, then the
        // fixed type "2", with content last. Type "2" falls into the default branch of getInfo, so
        // a sent entry reads back under the log's name with the foreman photo.
        NetWork.uploadLogDetail(logId, ownerOrderId, speakerId, speakerName, "2", content, new Observer<BaseResult>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(BaseResult baseResult) {
                if (getContext() != null) {
                    getContext().hideLoadingDialog();
                    try {
                        if (baseResult.getCode() == 0) {
                            getContext().sendSuccess();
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
}
