/*
 * Loads the room list for an order and turns each room into a HouseInfo row for the fragment. The
 * network response is checked for a true flag, each project entry is mapped to name, type and
 * three dimensions with an "m" suffix, and the full list goes to success. A false flag toasts the
 * server message; an error only hides the loading dialog.
 */
package com.cydetec.foreman.infrastructure.presenter;

import com.cydetec.foreman.biz_order.fragment.HouseInfoFragment;
import com.cydetec.foreman.infrastructure.utils.ListUtil;
import com.cydetec.foreman.infrastructure.utils.StringUtil;
import com.cydetec.foreman.infrastructure.utils.ToastUtil;
import com.cydetec.foreman.infrastructure.utils.network.api.NetWork;
import com.cydetec.foreman.model.HouseInfo;
import com.cydetec.foreman.model.HouseInfoBean;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class HouseInfoFragmentPresenter extends BasePresenter<HouseInfoFragment> {
    /***
     * 获取房户数据
     */
    public void getInfo(String orderId){
        // This method never shows the loading dialog; both callbacks only hide it.
        NetWork.getVolumeDataById(orderId, new Observer<HouseInfoBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(HouseInfoBean result) {
                if (getContext() != null) {
                    getContext().hideLoadingDialog();
                    try {
                        if (result.isResultFlag()) {
                            HouseInfoBean houseInfoBean = result;
                            List<HouseInfoBean.DataBean.ProjectListBean> projectListBean = houseInfoBean.getData().getProjectList();
                            // When ListUtil reports the list as empty, the method returns without
                            // calling success, so the fragment keeps its old data.
                            if (ListUtil.isEmpty(projectListBean)) {
                                return;
                            }
                            List<HouseInfo> datas = new ArrayList<>();
                            for (int i = 0; i < projectListBean.size(); i++) {
                                String houseName = StringUtil.getString(projectListBean.get(i).getName());
                                String houseType = StringUtil.getString(projectListBean.get(i).getType());
                                // Each dimension is concatenated with "m"; a length that prints as
                                // 3.5 becomes "3.5m", and width and height follow the same rule.
                                String length = projectListBean.get(i).getLength() + "m";
                                String width = projectListBean.get(i).getWidth() + "m";
                                String high = projectListBean.get(i).getHeight() + "m";
                                HouseInfo houseInfo = new HouseInfo(houseName, length, width, high, houseType);
                                datas.add(houseInfo);
                            }
                            // Rows keep the server's order, one per project entry.
                            getContext().success(datas);
                        }else {
                            // The toast uses the fragment's own Context, taken from
                            // getContext().getContext().
                            ToastUtil.show(getContext().getContext(), result.getMsg());
                        }
                    } catch (Exception e) {
                        // A null data object or a mapping failure is only printed, and the
                        // fragment gets no callback.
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
