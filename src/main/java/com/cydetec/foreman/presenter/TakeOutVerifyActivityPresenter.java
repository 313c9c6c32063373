/*
 * Handles the withdrawal confirmation screen with two independent requests through VolleyUtil.
 * getCode asks the server to send a verification code for the uid and passes the obj value of the
 * reply to the view's sendSuccess. takeOut posts the uid, bank account, bank name and amount as a
 * withdrawal request and calls takeOutSuccess on success without reading the body. Each call shows
 * the loading dialog first, and every callback hides it if the view is still attached.
 */
package com.cydetec.foreman.presenter;

import com.google.gson.Gson;
import com.cydetec.foreman.activity.wallet.TakeOutVerifyActivity;
import com.cydetec.foreman.general.HttpCallBack;
import com.cydetec.foreman.javaBean.GetCodeBean;
import com.cydetec.foreman.utils.StringUtil;
import com.cydetec.foreman.utils.network.VolleyUtil;

import java.util.HashMap;

import org.json.JSONObject;

public class TakeOutVerifyActivityPresenter extends BasePresenter<TakeOutVerifyActivity>
{
    /**
     * All four values are sent as the caller supplies them; this method does not parse or check
     * the amount.
     */
    public void takeOut(String uid, String bankAccount, String bankName, String withdrawCash)
    {
        if (getContext() != null)
        {
            getContext().showLoadingDialog();
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("uid", uid);
        map.put("bankAccount", bankAccount);
        map.put("bankName", bankName);
        map.put("withdrawCash", withdrawCash);
        VolleyUtil volleyUtil = new VolleyUtil(getContext());
        volleyUtil.request(getContext(), "androidForeman/insertWithdrawDeposit", true, map, new HttpCallBack()
        {
            @Override
            public void onSuccess(JSONObject jsonObject)
            {
                if (getContext() != null)
                {
                    getContext().hideLoadingDialog();
                    try
                    {
                        // Success is decided by the onSuccess path alone; the reply body is
                        // ignored.
                        getContext().takeOutSuccess();
                    }
                    catch (Exception e)
                    {
                        e.printStackTrace();
                        // Only an exception thrown by the view's takeOutSuccess can reach this
                        // catch.
                        onCatch();
                    }
                }
            }

            @Override
            public void onerrSuccess(JSONObject jsonObject)
            {
                if (getContext() != null)
                {
                    // A server-side error closes the dialog without notifying the view.
                    getContext().hideLoadingDialog();
                }
            }

            @Override
            public void onCatch()
            {
                if (getContext() != null)
                {
                    getContext().hideLoadingDialog();
                }
            }

            @Override
            public void onFail()
            {
                if (getContext() != null)
                {
                    getContext().hideLoadingDialog();
                }
            }
        });
    }

    /**
     * Unlike the registration code request, only the uid is sent here, with no signature field.
     */
    public void getCode(String uid)
    {
        if (getContext() != null)
        {
            getContext().showLoadingDialog();
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("uid", uid);
        VolleyUtil volleyUtil = new VolleyUtil(getContext());
        volleyUtil.request(getContext(), "androidForeman/sendCodeById", true, map, new HttpCallBack()
        {
            @Override
            public void onSuccess(JSONObject jsonObject)
            {
                if (getContext() != null)
                {
                    getContext().hideLoadingDialog();
                    try
                    {
                        Gson gson = new Gson();
                        // The reply is read with the same GetCodeBean shape as the registration
                        // code request.
                        GetCodeBean getCodeBean = gson.fromJson(jsonObject.toString(), GetCodeBean.class);
                        GetCodeBean.DataBean dataBean = getCodeBean.getData();
                        // The obj value goes to sendSuccess after StringUtil.getString; a missing
                        // data object throws and falls through to onCatch.
                        String code = StringUtil.getString(dataBean.getObj());
                        getContext().sendSuccess(code);
                    }
                    catch (Exception e)
                    {
                        e.printStackTrace();
                        onCatch();
                    }
                }
            }

            @Override
            public void onerrSuccess(JSONObject jsonObject)
            {
                if (getContext() != null)
                {
                    getContext().hideLoadingDialog();
                }
            }

            @Override
            public void onCatch()
            {
                if (getContext() != null)
                {
                    getContext().hideLoadingDialog();
                }
            }

            @Override
            public void onFail()
            {
                if (getContext() != null)
                {
                    getContext().hideLoadingDialog();
                }
            }
        });
    }
}
