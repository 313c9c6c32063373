/*
 * Fetches a user's orders that are waiting for construction to begin and turns each row into
 * WaitWorkingInfo for WaitWorkingFragment. Text fields go through StringUtil.getString, a missing
 * bulletBox becomes 0, and the decoration type text is parsed to an int, or -1 when empty. A false
 * resultFlag toasts the server's msg; a transport error hides the dialog and calls refreshFail.
 */
package com.cydetec.foreman.infrastructure.presenter;

import android.text.TextUtils;

import com.cydetec.foreman.biz_order.fragment.WaitWorkingFragment;
import com.cydetec.foreman.infrastructure.utils.StringUtil;
import com.cydetec.foreman.infrastructure.utils.ToastUtil;
import com.cydetec.foreman.infrastructure.utils.network.api.NetWork;
import com.cydetec.foreman.model.WaitWorkingBean;
import com.cydetec.foreman.model.WaitWorkingInfo;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class WaitWorkingFragmentPresenter extends BasePresenter<WaitWorkingFragment> {

    public void getInfo(String userId) {
        NetWork.getForemanToConstructedList(userId, new Observer<WaitWorkingBean>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(WaitWorkingBean result) {
                if (getContext() != null) {
                    getContext().hideLoadingDialog();
                    try {
                        if (result.isResultFlag()) {
                            List<WaitWorkingBean.DataBean.ListBean> listBean = result.getData().getList();
                            List<WaitWorkingInfo> datas = new ArrayList<>();
                            for (int i = 0; i < listBean.size(); i++) {
                                int id = listBean.get(i).getId();
                                String detailAddress = StringUtil.getString(listBean.get(i).getDetailAddress());
                                String truename = StringUtil.getString(listBean.get(i).getTruename());
                                String renovationPermit = StringUtil.getString(listBean.get(i).getRenovationPermit());
                                String display = StringUtil.getString(listBean.get(i).getDisplay());
                                String phone=StringUtil.getString(listBean.get(i).getPhone());
                                String visible=StringUtil.getString(listBean.get(i).getDisplay());
                                int usersId = listBean.get(i).getUsersId();
                                // Kept as an Integer because the row may carry null, which is
                                // turned into 0 below before the info is built.
                                Integer bulletBox = listBean.get(i).getBulletBox();
                                String newDecorationTypeStr = listBean.get(i).getNewDecorationType();
                                int newDecorationType;
                                // Null or empty text gives -1 and "3" gives 3; text that is not a
                                // number, such as "a", throws NumberFormatException.
                                if (TextUtils.isEmpty(newDecorationTypeStr)) {
                                    newDecorationType = -1;
                                } else {
                                    newDecorationType = Integer.parseInt(newDecorationTypeStr);
                                }
                                if(bulletBox == null){
                                    bulletBox = 0;
                                }
                                WaitWorkingInfo info = new WaitWorkingInfo(id, detailAddress, truename, renovationPermit, display,usersId,phone,visible,bulletBox, newDecorationType, listBean.get(i).getSource());
                                datas.add(info);
                            }
                            // The request takes no page argument, and the full mapped list is
                            // handed over in one success call.
                            getContext().success(datas);
                        } else {
                            ToastUtil.show(getContext().getContext(), result.getMsg());
                        }
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                if (getContext() != null) {
                    getContext().hideLoadingDialog();
                    getContext().refreshFail();
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
