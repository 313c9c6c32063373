/*
 * Loads an order's project list and reshapes it into groups and child rows for the project-listing
 * fragment. After the loading dialog is hidden, a true result flag leads to reading the count,
 * status and total amount. It then builds one ProlistGroupInfo per project and, at the same index
 * in a parallel list, that project's supplementary items as ProlistChildInfo rows. Both lists,
 * with the count, amount and status, go to the fragment's success in one call; a false flag shows
 * the server message as a toast.
 */
package com.cydetec.foreman.infrastructure.presenter;

import com.cydetec.foreman.biz_order.fragment.ProjectListingFragment;
import com.cydetec.foreman.infrastructure.utils.StringUtil;
import com.cydetec.foreman.infrastructure.utils.ToastUtil;
import com.cydetec.foreman.infrastructure.utils.network.api.NetWork;
import com.cydetec.foreman.model.ProListFragBean;
import com.cydetec.foreman.model.ProlistChildInfo;
import com.cydetec.foreman.model.ProlistGroupInfo;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class ProjectListingFragPresenter extends BasePresenter<ProjectListingFragment> {
    public void getInfo(String id) {
        getContext().showLoadingDialog();

        NetWork.getOrderProjectListById(id, new Observer<ProListFragBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ProListFragBean result) {
                if (getContext() != null) {
                    getContext().hideLoadingDialog();
                    try {
                        if (result.isResultFlag()) {
                            ProListFragBean proListFragBean = result;
                            ProListFragBean.DataBean dataBean = proListFragBean.getData();

                            // Count and amount become text by string concatenation, so their
                            // format follows the getter types.
                            String count = dataBean.getCount() + "";
                            String status = StringUtil.getString(dataBean.getStatus());
                            String projectAmount = dataBean.getProjectAmount() + "";


                            List<ProListFragBean.DataBean.ProjectListBean> projectListBean = dataBean.getProjectList();


                            ArrayList<ProlistGroupInfo> prolistGroupInfos = new ArrayList<>();
                            // Kept in step with prolistGroupInfos: entry i holds the child rows of
                            // group i, which is why a child list is added for every project, even
                            // an empty one.
                            ArrayList<ArrayList<ProlistChildInfo>> prolistChildInfoList = new ArrayList<>();
                            for (int i = 0; i < projectListBean.size(); i++) {
                                String itemName = StringUtil.getString(projectListBean.get(i).getName());
                                String type = StringUtil.getString(projectListBean.get(i).getType());
                                String length = projectListBean.get(i).getLength() + "";
                                String width = projectListBean.get(i).getWidth() + "";
                                String height = projectListBean.get(i).getHeight() + "";
                                // The constructor takes name, length, width, height and type in
                                // that order, which differs from the order the values were read.
                                ProlistGroupInfo prolistGroupInfo = new ProlistGroupInfo(itemName, length, width, height, type);
                                prolistGroupInfos.add(prolistGroupInfo);

                                List<ProListFragBean.DataBean.ProjectListBean.SuppleProjectBean> suppleProjectBean = projectListBean.get(i).getSuppleProject();
                                ArrayList<ProlistChildInfo> prolistChildInfos = new ArrayList<>();
                                for (int j = 0; j < suppleProjectBean.size(); j++) {
                                    String childItemName = StringUtil.getString(suppleProjectBean.get(j).getProjectName());
                                    String unit = StringUtil.getString(suppleProjectBean.get(j).getUnit());
                                    // Quantity and unit are joined with no space; for example, a
                                    // num of 3 with unit "m" gives "3m".
                                    String childNum = suppleProjectBean.get(j).getNum() + unit;
                                    prolistChildInfos.add(new ProlistChildInfo(childItemName, childNum));
                                }
                                // The subtotal row is added only for projects that have
                                // supplementary items. A project with two items ends up with three
                                // child rows, the last one showing the project's amount after a ¥
                                // sign.
                                if (suppleProjectBean.size() > 0) {
                                    prolistChildInfos.add(new ProlistChildInfo("小计", "¥" + projectListBean.get(i).getAmount()));
                                }
                                prolistChildInfoList.add(prolistChildInfos);
                            }

                            getContext().success(count, prolistGroupInfos, prolistChildInfoList, projectAmount, status);

                        } else {
                            ToastUtil.show(getContext().getContext(), result.getMsg());
                        }
                    } catch (Exception e) {
                        // Any exception while reading the data, such as a project without a
                        // supplementary list, is only logged, so the fragment gets nothing.
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                // A network error only closes the dialog.
                if (getContext() != null)
                    getContext().hideLoadingDialog();

            }

            @Override
            public void onComplete() {

            }
        });
    }
}
