/*
 * Reads and changes a foreman account's status for the personal page. getStatus posts the uid,
 * parses the reply into PersonalStatusBean and passes the integer in data.obj to success().
 * setStatus posts the uid with the new status. Once the server accepts it, setStatus tells the
 * page to switch to status 1 or 6. The two calls are independent, and each hides the loading
 * dialog on every outcome while the view is attached.
 */
package com.cydetec.foreman.presenter;

import com.google.gson.Gson;
import com.cydetec.foreman.fragment.IndexPersonalFragment;
import com.cydetec.foreman.general.HttpCallBack;
import com.cydetec.foreman.javaBean.PersonalStatusBean;
import com.cydetec.foreman.utils.network.VolleyUtil;

import java.util.HashMap;

import org.json.JSONObject;

public class IndexPersonalPresenter extends BasePresenter<IndexPersonalFragment> {

    /**
     * 请求账号的状态
     */
    public void getStatus(String id){
        HashMap<String, String> map = new HashMap<>();
        map.put("uid", id);
        // getStatus does not show the loading dialog itself, but each of its callbacks hides it.
        // The fragment must be attached here, because its context is read without a check.
        VolleyUtil volleyUtil = new VolleyUtil(getContext().getContext());
        volleyUtil.request(getContext().getContext(), "foremanSecondEdition/obtainStatus", true, map, new HttpCallBack() {
            @Override
            public void onSuccess(JSONObject response) {
                if (getContext() != null) {
                    getContext().hideLoadingDialog();
                    try {
                        Gson gson = new Gson();
                        PersonalStatusBean statusBean = gson.fromJson(response.toString(), PersonalStatusBean.class);
                        PersonalStatusBean.DataBean dataBean = statusBean.getData();
                        // A reply without a data node throws here and ends in onCatch, so
                        // success() is never called with a default status.
                        int status = dataBean.getObj();
                        getContext().success(status);
                    } catch (Exception e) {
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

    /**
     * 更新账号状态
     */
    public void setStatus(String id,String accountStatus) {
        //显示加载框
        if (getContext() != null) {
            getContext().showLoadingDialog();
        }
        //创建键值对
        HashMap<String, String> map = new HashMap<>();
        map.put("uid", id);
        // accountStatus is sent as given and must be non-null, because onSuccess compares it with
        // equals.
        map.put("accountStatus", accountStatus);
        //使用封装好的VolleyUtil工具类进行Post请求
        VolleyUtil volleyUtil = new VolleyUtil(getContext().getContext());
        volleyUtil.request(getContext().getContext(), "androidForeman/updateForemanAccountStatus", true, map, new HttpCallBack() {
            @Override
            public void onSuccess(JSONObject response) {
                //View还存在的情况
                if (getContext() != null) {
                    //关闭加载框
                    getContext().hideLoadingDialog();

                    //根据提交的状态更新界面
                    if (accountStatus.equals("1")){
                        getContext().changeStatus(1);
                    }else {
                        getContext().changeStatus(6);
                    }

                }
            }

            // If the update fails in any way, the page keeps its previous status display.
            @Override
            public void onerrSuccess(JSONObject response) {
                //View还存在的情况
                if (getContext() != null) {
                    //关闭加载框
                    getContext().hideLoadingDialog();
                }
            }

            @Override
            public void onCatch() {
                //View还存在的情况
                if (getContext() != null) {
                    //关闭加载框
                    getContext().hideLoadingDialog();
                }
            }

            @Override
            public void onFail() {
                //View还存在的情况
                if (getContext() != null) {
                    //关闭加载框
                    getContext().hideLoadingDialog();
                }
            }

        });
    }
}
