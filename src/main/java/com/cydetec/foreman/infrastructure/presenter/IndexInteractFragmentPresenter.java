/*
 * Loads the interaction feed for a user: a notice summary and a list of member or foreman
 * messages, mapped to InteractInfo rows for the fragment. Every response or error first hides the
 * loading dialog and calls refreshFail. On a true flag, the notice's last-notice time and unread
 * number default to empty strings when the notice is absent, and each message is mapped in order
 * before success receives the rows with both strings. A false flag toasts the server message.
 */
package com.cydetec.foreman.infrastructure.presenter;

import com.cydetec.foreman.biz_message.fragment.IndexInteractFragment;
import com.cydetec.foreman.infrastructure.utils.StringUtil;
import com.cydetec.foreman.infrastructure.utils.ToastUtil;
import com.cydetec.foreman.infrastructure.utils.network.api.NetWork;
import com.cydetec.foreman.model.InteractBean;
import com.cydetec.foreman.model.InteractInfo;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class IndexInteractFragmentPresenter extends BasePresenter<IndexInteractFragment>{
    /***
     * 获取互动数据
     * @param userId
     */
    public void getInfo(String userId){
        NetWork.InInterDetail(userId, new Observer<InteractBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(InteractBean result) {
                if (getContext() != null) {
                    getContext().hideLoadingDialog();
                    // refreshFail is called on every response, success or not, before the result
                    // is read.
                    getContext().refreshFail();

                    try {
                        if (result.isResultFlag()) {
                            InteractBean interactBean = result;
                            InteractBean.DataBean.NoticeBean noticeBean = interactBean.getData().getNotice();
                            // The empty defaults are what the fragment receives when the response
                            // has no notice.
                            String dateTime = "";
                            String number = "";
                            if(noticeBean != null){
                                dateTime = StringUtil.getString(noticeBean.getLastNotice());
                                number = StringUtil.getString(noticeBean.getUnreadNumber());
                            }
                            // The message list is not checked for null; a null list throws inside
                            // the try, the exception is printed, and success is never called.
                            List<InteractBean.DataBean.ForemanMemberMegsListBean> listBean = interactBean.getData().getForemanMemberMegsList();
                            List<InteractInfo> datas = new ArrayList<>();
                            for(int i=0;i<listBean.size();i++){
                                 String iconUrl;
                                 String type = StringUtil.getString(listBean.get(i).getType());
                                 // Only a type of exactly "2" takes the member photo; any other
                                 // value, empty included, takes the foreman photo.
                                 if(type.equals("2")){
                                     // The photo URL is used as returned, without
                                     // StringUtil.getString, so it may be null.
                                     iconUrl = listBean.get(i).getMemberPhoto();
                                 }else{
                                     iconUrl = listBean.get(i).getForemanPhoto();
                               }
                                String content = StringUtil.getString(listBean.get(i).getContent());
                                String constructionName = StringUtil.getString(listBean.get(i).getPropertyName());
                                String memberName = StringUtil.getString(listBean.get(i).getName());
                                String reviewInteraction = StringUtil.getString(listBean.get(i).getReviewInteraction());
                                // The order id is read as an int and the log id as a string, both
                                // passed unchanged into InteractInfo.
                                int orderId = listBean.get(i).getOwnerOrderId();
                                String logId = StringUtil.getString(listBean.get(i).getConstructionLogId());
                                 InteractInfo interactInfo = new InteractInfo(iconUrl,content,constructionName,memberName,reviewInteraction,orderId,logId);
                                 datas.add(interactInfo);
                            }
                            // The rows, the notice time and the unread count are delivered in one
                            // call, so the fragment updates them together.
                            getContext().success(datas,dateTime,number);



                        }else {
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
                    // An error triggers the same refreshFail call as a response, with no toast.
                    getContext().refreshFail();
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
