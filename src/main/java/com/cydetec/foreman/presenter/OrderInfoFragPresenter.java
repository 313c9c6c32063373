/*
 * Loads the details of one order and passes them, all converted to strings, to OrderInfoFragment
 * through a single success call. The request uses the fragment's Android context, obtained through
 * getContext().getContext(). Every callback first drops the reply if the fragment is gone, then
 * hides the loading dialog. Only onSuccess goes on to parse the reply.
 */
package com.cydetec.foreman.presenter;

import com.google.gson.Gson;
import com.cydetec.foreman.fragment.OrderDetail.OrderInfoFragment;
import com.cydetec.foreman.general.HttpCallBack;
import com.cydetec.foreman.javaBean.OrderInfoBean;
import com.cydetec.foreman.utils.LogUtil;
import com.cydetec.foreman.utils.StringUtil;
import com.cydetec.foreman.utils.network.VolleyUtil;

import java.util.HashMap;

import org.json.JSONObject;

public class OrderInfoFragPresenter extends BasePresenter<OrderInfoFragment> {

    /**
     * orderId is sent under the key id and is also written to the debug log. The result arrives
     * asynchronously.
     */
    public void getInfo(String orderId) {

        HashMap<String, String> map = new HashMap<>();
        map.put("id", orderId);

        LogUtil.d(orderId + "orderId");
        new VolleyUtil((getContext().getContext())).request(getContext().getContext(), "foremanorder/findOrderDetailById", true, map, new HttpCallBack() {

            @Override
            public void onSuccess(JSONObject response) {
                if (getContext() == null) {
                    return;
                }
                // The dialog is hidden before parsing, so it goes away even when parsing then
                // fails and falls into onCatch, which hides it again.
                getContext().hideLoadingDialog();
                try {
                    Gson gson = new Gson();
                    OrderInfoBean orderInfoBean = gson.fromJson(response.toString(), OrderInfoBean.class);
                    OrderInfoBean.DataBean.OrderDetailDtoBean orderDetailsBaseBean = orderInfoBean.getData().getOrderDetailDto();

                    String orderCode = StringUtil.getString(orderDetailsBaseBean.getOrderCode());
                    String community = StringUtil.getString(orderDetailsBaseBean.getCommunity());
                    String communityDetail = StringUtil.getString(orderDetailsBaseBean.getCommunityDetail());
                    // Numeric fields become text by concatenation with an empty string. If the
                    // getter returns a double, an area of 120 becomes "120.0". Text fields go
                    // through StringUtil.getString instead.
                    String constructionArea = "" + orderDetailsBaseBean.getConstructionArea();
                    String reformUnit = StringUtil.getString(orderDetailsBaseBean.getReformUnit());
                    String existingHuxing = StringUtil.getString(orderDetailsBaseBean.getExistingHuxing());
                    String decorationQualification = StringUtil.getString(orderDetailsBaseBean.getDecorationQualification());
                    String renovationPermit = StringUtil.getString(orderDetailsBaseBean.getRenovationPermit());
                    String phone = StringUtil.getString(orderDetailsBaseBean.getPhone());
                    String truename = StringUtil.getString(orderDetailsBaseBean.getTruename());
                    String total = "" + orderDetailsBaseBean.getProjectAmount();
                    String contractAmount = "" + orderDetailsBaseBean.getAidExpenses();

                    // All twelve arguments are strings, so the compiler cannot catch a swapped
                    // position. Note that total and contractAmount go in before the qualification
                    // and permit fields, not in the order they were read.
                    getContext().success(orderCode, community, communityDetail, constructionArea, reformUnit,
                            existingHuxing, total, contractAmount, decorationQualification,
                            renovationPermit, phone, truename);

                } catch (Exception e) {
                    e.printStackTrace();
                    onCatch();
                }
            }

            @Override
            public void onerrSuccess(JSONObject response) {
                if (getContext() == null) {
                    return;
                }
                getContext().hideLoadingDialog();
            }

            @Override
            public void onCatch() {
                if (getContext() == null) {
                    return;
                }
                getContext().hideLoadingDialog();
            }

            @Override
            public void onFail() {
                if (getContext() == null) {
                    return;
                }
                getContext().hideLoadingDialog();
            }

        });
    }
}
