/*
 * Loads the foreman's bonus summary and bonus list and hands them to the award activity. getInfo
 * shows the loading dialog and requests the bonus info. On a reply with resultFlag true, it reads
 * the total count, the total money and one phone/bonus pair per list entry. A false flag shows the
 * server message, and an error only hides the dialog.
 */
package com.cydetec.foreman.infrastructure.presenter;

import com.cydetec.foreman.biz_personal.activity.MyAwardActivity;
import com.cydetec.foreman.infrastructure.utils.ListUtil;
import com.cydetec.foreman.infrastructure.utils.StringUtil;
import com.cydetec.foreman.infrastructure.utils.ToastUtil;
import com.cydetec.foreman.infrastructure.utils.network.api.NetWork;
import com.cydetec.foreman.model.AwardInfoBean;
import com.cydetec.foreman.model.MyAwardInfo;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class MyAwardActivityPresenter extends BasePresenter<MyAwardActivity>{
    public void getInfo(String userId) {
        if(getContext()!=null){
            getContext().showLoadingDialog();
        }
        NetWork.getOrderBonusInfo(userId,new Observer<AwardInfoBean>(){

            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(AwardInfoBean result) {
                if(getContext()!=null){
                    getContext().hideLoadingDialog();
                    try {
                        if(result.isResultFlag()){
                            AwardInfoBean awardInfoBean = result;
                            AwardInfoBean.DataBean.ObjBean objBean = awardInfoBean.getData().getObj();
                            int count = objBean.getCount();
                            double money = objBean.getMoney();
                            List<AwardInfoBean.DataBean.ObjBean.ListBean> listBean = objBean.getList();
                            ArrayList<MyAwardInfo> mDatas = new ArrayList<>();
                            // success is only called when the list is non-empty. With count 5 and
                            // money 120.0 but an empty list, the activity receives nothing, not
                            // even the totals.
                            if(!ListUtil.isEmpty(listBean)){
                                for (int i = 0; i < listBean.size(); i++) {
                                    String phone = StringUtil.getString(listBean.get(i).getPhone());
                                    double bonus = listBean.get(i).getBonus();
                                    // Each entry becomes a MyAwardInfo of its phone and bonus,
                                    // kept in server order.
                                    mDatas.add(new MyAwardInfo(phone,bonus));
                                }
                                getContext().success(count,money,mDatas);
                            }
                        }else{
                            ToastUtil.show(getContext(), result.getMsg());
                        }

                    }catch (Exception e){
                        // Exceptions while reading the reply are printed and swallowed, leaving
                        // the activity unchanged.
                        e.printStackTrace();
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
