/*
 * Fetches, for one id, the list of orders waiting for construction and hands them to the view as
 * WaitWorkingInfo rows. getInfo posts the id through VolleyUtil. On success, the HttpCallBack
 * parses the reply with Gson into WaitWorkingBean, copies each list item into a row and calls
 * success. On failure, if the view is still present, the loading dialog is hidden and refreshFail
 * is called.
 */
package com.cydetec.foreman.presenter;

import com.google.gson.Gson;
import com.cydetec.foreman.Entity.WaitWorkingInfo;
import com.cydetec.foreman.fragment.IndexOrder.WaitWorkingFragment;
import com.cydetec.foreman.general.HttpCallBack;
import com.cydetec.foreman.javaBean.WaitWorkingBean;
import com.cydetec.foreman.utils.StringUtil;
import com.cydetec.foreman.utils.network.VolleyUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

public class WaitWorkingFragmentPresenter extends BasePresenter<WaitWorkingFragment> {
    /**
     * The request carries only the id, with no paging, so the whole list arrives in one reply.
     * getContext() is dereferenced at once and must be non-null when this is called. No loading
     * dialog is shown here; it is only hidden when the reply comes.
     */
    public void getInfo(final String idd) {
        HashMap<String, String> map = new HashMap<>();
        map.put("id", idd);
        VolleyUtil volleyUtil = new VolleyUtil(getContext().getContext());
        volleyUtil.request(getContext().getContext(), "foremanorder/queryForemanToConstructedList", true, map,
                new HttpCallBack() {
                    @Override
                    public void onSuccess(JSONObject json) {
                        // A null getContext() drops the reply, so no view method is called on a
                        // missing view.
                        if (getContext() == null) {
                            return;
                        }
                        // The dialog is hidden before parsing, so it closes even when parsing then
                        // throws.
                        getContext().hideLoadingDialog();
                        try {
                            Gson gson = new Gson();
                            //解析后台返回的json串
                            WaitWorkingBean waitWorkingBean = gson.fromJson(json.toString(),WaitWorkingBean.class);
                            // A null data object or list makes this line throw, and the catch
                            // turns that into onCatch.
                            List<WaitWorkingBean.DataBean.ListBean> listBean = waitWorkingBean.getData().getList();
                            List<WaitWorkingInfo> datas = new ArrayList<>();
                            for (int i = 0; i < listBean.size(); i++) {
                                int id = listBean.get(i).getId();
                                String detailAddress = StringUtil.getString(listBean.get(i).getDetailAddress());
                                String truename = StringUtil.getString(listBean.get(i).getTruename());
                                String renovationPermit = StringUtil.getString(listBean.get(i).getRenovationPermit());
                                String display = StringUtil.getString(listBean.get(i).getDisplay());
                                String phone = StringUtil.getString(listBean.get(i).getPhone());
                                String visible = StringUtil.getString(listBean.get(i).getDisplay());
                                // usersId fills the sixth constructor argument and phone the
                                // seventh, after display, so the order here has to match
                                // WaitWorkingInfo's constructor.
                                int idd = listBean.get(i).getUsersId();
                                datas.add(new WaitWorkingInfo(id, detailAddress, truename, renovationPermit, display, idd, phone, visible));
                            }
                            getContext().success(datas);
                        } catch (Exception e) {
                            // Exceptions from parsing or from the view's success fall through to
                            // this callback's onCatch, giving the same hide-and-refreshFail result
                            // as a network failure.
                            e.printStackTrace();
                            onCatch();
                        }
                    }

                    // All three failure callbacks do the same thing: hide the dialog and call
                    // refreshFail, only while getContext() is non-null.
                    @Override
                    public void onerrSuccess(JSONObject json) {
                        if (getContext() != null) {
                            getContext().hideLoadingDialog();
                            getContext().refreshFail();
                        }
                    }

                    @Override
                    public void onCatch() {
                        if (getContext() != null) {
                            getContext().hideLoadingDialog();
                            getContext().refreshFail();
                        }
                    }

                    @Override
                    public void onFail() {
                        if (getContext() != null) {
                            getContext().hideLoadingDialog();
                            getContext().refreshFail();
                        }
                    }
                });
    }
}
