/*
 * Loads the message thread of an order and posts new messages, passing the results to the
 * interaction activity. getInfo turns data.obj.orderBastList into TalkInfo rows in server order,
 * choosing each row's name, photo and side from its type. It hands those rows to success together
 * with the property address and community detail. sendInfo posts one message and calls successSend
 * when the server answers with code 0. Neither method shows the loading dialog; both hide it when
 * a reply or error arrives.
 */
package com.cydetec.foreman.infrastructure.presenter;

import com.cydetec.foreman.biz_message.activity.InteractActivity;
import com.cydetec.foreman.infrastructure.utils.SettingsUtil;
import com.cydetec.foreman.infrastructure.utils.StringUtil;
import com.cydetec.foreman.infrastructure.utils.ToastUtil;
import com.cydetec.foreman.infrastructure.utils.network.api.NetWork;
import com.cydetec.foreman.model.BaseResult;
import com.cydetec.foreman.model.InteractInfoBean;
import com.cydetec.foreman.model.TalkInfo;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class InteractActivityPresenter extends BasePresenter<InteractActivity> {

    /**
     * Hides the loading dialog when a reply or error arrives but does not show one itself.
     */
    public void getInfo(String userId, String orderId) {
        NetWork.getOrderinter(userId, orderId, new Observer<InteractInfoBean>() {

            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(InteractInfoBean result) {
                if (getContext() != null) {
                    getContext().hideLoadingDialog();
                    try {
                        // For this reply, resultFlag decides success rather than a numeric code;
                        // false shows the server message as a toast.
                        if (result.isResultFlag()) {
                            InteractInfoBean contactBean = result;
                            InteractInfoBean.DataBean.ObjBean objBean = contactBean.getData().getObj();
                            String community = StringUtil.getString(objBean.getPropertyAddress());
                            String communityDetail = StringUtil.getString(objBean.getCommunityDetail());
                            List<InteractInfoBean.DataBean.ObjBean.OrderBastListBean> contactListBean = objBean.getOrderBastList();
                            // The local user's name is read once and reused for every row whose
                            // type is not "1".
                            String talkName = SettingsUtil.getTrueName();
                            List<TalkInfo> mDatas = new ArrayList<>();
                            for (int i = 0; i < contactListBean.size(); i++) {
                                String type = StringUtil.getString(contactListBean.get(i).getType());
                                String content = StringUtil.getString(contactListBean.get(i).getContent());
                                String createTime = StringUtil.getString(contactListBean.get(i).getCreateTime());
                                String photo = StringUtil.getString(contactListBean.get(i).getPhoto());
                                String foremanPhoto = StringUtil.getString(contactListBean.get(i).getFPhoto());
                                String name = StringUtil.getString(contactListBean.get(i).getName());
                                TalkInfo talkInfo;
                                // Type "1" rows keep the sender's own name and photo and get the
                                // flag true. Every other type, including "2", is shown with the
                                // local name, the entry's foreman photo and the flag false.
                                if (type.equals("1")) {
                                    talkInfo = new TalkInfo(createTime, name, photo, content, true);
                                } else {
                                    talkInfo = new TalkInfo(createTime, talkName, foremanPhoto, content, false);
                                }
                                mDatas.add(talkInfo);
                            }

                            getContext().success(community, communityDetail, mDatas);

                        } else {
                            ToastUtil.show(getContext(), result.getMsg());
                        }

                    } catch (Exception e) {
                        // Any exception while unpacking the reply is printed, for example a
                        // missing data object or list, and the activity gets no success call.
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

    public void sendInfo(String orderId, String ownerName, String content,String userId) {
        // The type sent is always "2". Because only "1" marks the other party, getInfo later shows
        // such a message as a local-user row.
        NetWork.uploadOrderinter(orderId, "2", userId, ownerName, content, new Observer<BaseResult>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(BaseResult baseResult) {
                if (getContext() != null) {
                    getContext().hideLoadingDialog();
                    try {
                        if (baseResult.getCode() == 0) {
                            getContext().successSend();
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
