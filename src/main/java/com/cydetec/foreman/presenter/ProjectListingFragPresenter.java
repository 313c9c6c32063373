/*
 * Loads the project list of one order and gives ProjectListingFragment a grouped structure: one
 * group per project, and for each group a list of supplementary items closed by a subtotal row.
 * The order count, status and total project amount are passed alongside as strings. The group and
 * child lists are built in step, so index i in one matches index i in the other.
 */
package com.cydetec.foreman.presenter;

import com.google.gson.Gson;
import com.cydetec.foreman.Entity.ProlistChildInfo;
import com.cydetec.foreman.Entity.ProlistGroupInfo;
import com.cydetec.foreman.fragment.OrderDetail.ProjectListingFragment;
import com.cydetec.foreman.general.HttpCallBack;
import com.cydetec.foreman.javaBean.ProListFragBean;
import com.cydetec.foreman.utils.StringUtil;
import com.cydetec.foreman.utils.network.VolleyUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

public class ProjectListingFragPresenter extends BasePresenter<ProjectListingFragment> {

    public void getInfo(String orderId) {

        // The callbacks below ignore a reply that arrives after the fragment has been detached.
        getContext().showLoadingDialog();

        HashMap<String, String> map = new HashMap<>();
        map.put("id", orderId);

        // The fragment's Android context is used for both VolleyUtil and the request. orderId goes
        // under the key id.
        new VolleyUtil((getContext().getContext())).request(getContext().getContext(), "foremanorder/findOrderProjectListById", true, map, new HttpCallBack() {

            @Override
            public void onSuccess(JSONObject response) {
                if (getContext() == null) {
                    return;
                }
                getContext().hideLoadingDialog();
                try {
                    Gson gson = new Gson();
                    ProListFragBean proListFragBean = gson.fromJson(response.toString(), ProListFragBean.class);
                    ProListFragBean.DataBean dataBean = proListFragBean.getData();

                    // count and projectAmount become text by concatenation, so a double amount of
                    // 5000 arrives as "5000.0". status goes through StringUtil.getString instead.
                    String count = "" + dataBean.getCount();
                    String status = StringUtil.getString(dataBean.getStatus());
                    String projectAmount = "" + dataBean.getProjectAmount();
                    List<ProListFragBean.DataBean.ProjectListBean> projectListBean = dataBean.getProjectList();

                    ArrayList<ProlistGroupInfo> prolistGroupInfos = new ArrayList<>();
                    ArrayList<ArrayList<ProlistChildInfo>> prolistChildInfoList = new ArrayList<>();

                    for (int i = 0; i < projectListBean.size(); i++) {
                        String name = StringUtil.getString(projectListBean.get(i).getName());
                        String type = StringUtil.getString(projectListBean.get(i).getType());
                        // Dimensions are converted the same way; for example, a double length of
                        // 3.5 becomes "3.5".
                        String length = projectListBean.get(i).getLength() + "";
                        String width = projectListBean.get(i).getWidth() + "";
                        String height = projectListBean.get(i).getHeight() + "";

                        ProlistGroupInfo prolistGroupInfo = new ProlistGroupInfo(name,length,width,height,type);
                        prolistGroupInfos.add(prolistGroupInfo);

                        List<ProListFragBean.DataBean.ProjectListBean.SuppleProjectBean> suppleProjectBean = projectListBean.get(i).getSuppleProject();

                        ArrayList<ProlistChildInfo> prolistChildInfos = new ArrayList<>();

                        for (int j = 0; j < suppleProjectBean.size(); j++) {
                            String itemName = StringUtil.getString(suppleProjectBean.get(j).getProjectName());
                            String unit = StringUtil.getString(suppleProjectBean.get(j).getUnit());
                            // Quantity and unit are joined with no space, so a num of 12.5 and a
                            // unit of "m²" give "12.5m²".
                            String itemNum = suppleProjectBean.get(j).getNum() + unit;
                            prolistChildInfos.add(new ProlistChildInfo(itemName, itemNum));
                        }
                        // The subtotal row is added only when the project has supplementary items.
                        // A project without any gets an empty child list and no row showing its
                        // amount.
                        if (suppleProjectBean.size() > 0) {
                            // The row's value is the yen sign followed by the project's amount, so
                            // an amount of 800.0 shows as "¥800.0".
                            prolistChildInfos.add(new ProlistChildInfo("小计", "¥" + projectListBean.get(i).getAmount() + ""));
                        }

                        // The child list is added even when empty, to keep it aligned with
                        // prolistGroupInfos.
                        prolistChildInfoList.add(prolistChildInfos);
                    }

                    getContext().success(count, prolistGroupInfos, prolistChildInfoList, projectAmount, status);

                } catch (Exception e) {
                    // A missing data, projectList or suppleProject node throws here and ends in
                    // onCatch, which only hides the dialog.
                    e.printStackTrace();
                    onCatch();
                }
            }

            @Override
            public void onerrSuccess(JSONObject response) {
                if (getContext() != null)
                    getContext().hideLoadingDialog();
            }

            @Override
            public void onCatch() {
                if (getContext() != null)
                    getContext().hideLoadingDialog();
            }

            @Override
            public void onFail() {
                if (getContext() != null)
                    getContext().hideLoadingDialog();
            }

        });
    }
}
