/*
 * Loads the room measurements of one order and hands them to the house-info fragment as display
 * rows. getInfo posts the order id and parses the reply with Gson into HouseInfoBean. It turns
 * each project entry into a HouseInfo whose sizes carry a metre suffix. Every callback checks that
 * the fragment is still attached before touching it, and closes the loading dialog.
 */
package com.cydetec.foreman.presenter;

import com.google.gson.Gson;
import com.cydetec.foreman.Entity.HouseInfo;
import com.cydetec.foreman.fragment.OrderDetail.HouseInfoFragment;
import com.cydetec.foreman.general.HttpCallBack;
import com.cydetec.foreman.javaBean.HouseInfoBean;
import com.cydetec.foreman.utils.StringUtil;
import com.cydetec.foreman.utils.network.VolleyUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

public class HouseInfoFragmentPresenter extends BasePresenter<HouseInfoFragment> {

    public void getInfo(String id) {
        HashMap<String, String> map = new HashMap<>();
        map.put("id", id);
        // The fragment's own Android context is passed to VolleyUtil, so the fragment must be
        // attached when getInfo is called.
        VolleyUtil volleyUtil = new VolleyUtil(getContext().getContext());
        volleyUtil.request(getContext().getContext(), "foremanorder/findVolumeDataById", true, map, new HttpCallBack() {
            @Override
            public void onSuccess(JSONObject response) {
                if (getContext() != null) {
                    getContext().hideLoadingDialog();
                    try {
                        Gson gson = new Gson();
                        HouseInfoBean houseInfoBean = gson.fromJson(response.toString(), HouseInfoBean.class);
                        List<HouseInfoBean.DataBean.ProjectListBean> projectListBean = houseInfoBean.getData().getProjectList();
                        List<HouseInfo> datas = new ArrayList<>();
                        for (int i = 0; i < projectListBean.size(); i++) {
                            String name = StringUtil.getString(projectListBean.get(i).getName());
                            String type = StringUtil.getString(projectListBean.get(i).getType());
                            // Sizes are joined to "m" as they come from the bean, so a length of
                            // 3.5 becomes "3.5m"; unlike name and type, they are not passed
                            // through StringUtil.
                            String length = projectListBean.get(i).getLength() + "m";
                            String width = projectListBean.get(i).getWidth() + "m";
                            String height = projectListBean.get(i).getHeight() + "m";

                            // The constructor order is name, length, width, height, type, which
                            // differs from the order in which the fields are read.
                            datas.add(new HouseInfo(name,length,width,height,type));
                        }
                        getContext().success(datas);
                    } catch (Exception e) {
                        // Any parse problem, such as a missing data or projectList node, goes into
                        // this callback's own onCatch. It then ends like the other failures: the
                        // dialog is hidden and no rows are delivered.
                        e.printStackTrace();
                        onCatch();
                    }
                }
            }

            @Override
            public void onerrSuccess(JSONObject response) {
                //查询失败
                if (getContext() != null) {
                    getContext().hideLoadingDialog();
                }
            }

            @Override
            public void onCatch() {
                //解析失败
                if (getContext() != null) {
                    getContext().hideLoadingDialog();
                }
            }

            @Override
            public void onFail() {
                //请求失败
                if (getContext() != null) {
                    getContext().hideLoadingDialog();
                }
            }

        });
    }
}
