/*
 * Drives the registration screen: each public method shows the view's loading dialog, posts a form
 * map through VolleyUtil to a server path, and hides the dialog again in every callback if the
 * view is still attached. register chains into login on success. A successful sign-up therefore
 * ends with the login reply parsed, its user object saved as JSON under the loginInfo preference
 * key, and registerSuccess called on the view. getCode requests a verification code, signing the
 * phone number with SecurityUtil, and hands the returned obj string to sendSuccess. Every callback
 * checks getContext() for null, since the view can be gone when the reply arrives.
 */
package com.cydetec.foreman.presenter;

import com.google.gson.Gson;
import com.cydetec.foreman.activity.login.RegisterActivity;
import com.cydetec.foreman.general.HttpCallBack;
import com.cydetec.foreman.javaBean.GetCodeBean;
import com.cydetec.foreman.javaBean.LoginBean;
import com.cydetec.foreman.utils.SecurityUtil;
import com.cydetec.foreman.utils.SpUtil;
import com.cydetec.foreman.utils.StringUtil;
import com.cydetec.foreman.utils.network.VolleyUtil;

import java.util.HashMap;

import org.json.JSONObject;

public class RegisterActivityPresenter extends BasePresenter<RegisterActivity>
{
    /**
     * Sends all seven values under the form keys the server reads, with the phone taken from the
     * name parameter. name and pass are final because the success callback reuses them to call
     * login.
     */
    public void register(final String name, final String pass, String city, String teamAddress, String longitude, String latitude, String truename)
    {
        if (getContext() != null)
        {
            getContext().showLoadingDialog();
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("phone", name);
        map.put("password", pass);
        map.put("city", city);
        map.put("teamAddress", teamAddress);
        map.put("longitude", longitude);
        map.put("latitude", latitude);
        map.put("truename", truename);

        VolleyUtil volleyUtil = new VolleyUtil(getContext());
        // The true flag here and the false passed by login are handed to VolleyUtil unchanged;
        // their meaning is defined there.
        volleyUtil.request(getContext(), "for/forRegist", true, map, new HttpCallBack()
        {
            @Override
            public void onSuccess(JSONObject jsonObject)
            {
                // The dialog is hidden before login shows it again, so each request shows and
                // hides its own dialog in turn.
                if (getContext() != null)
                {
                    getContext().hideLoadingDialog();
                    // log in right away with the freshly registered account
                    login(name, pass);
                }
            }

            // A server-reported error only closes the dialog; nothing is passed to the view on
            // this path.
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

    public void getCode(final String name)
    {
        if (getContext() != null)
        {
            getContext().showLoadingDialog();
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("phone", name);
        // The md5 field carries SecurityUtil.signature of the same phone value, computed on the
        // client.
        map.put("md5", SecurityUtil.signature(name));


        VolleyUtil volleyUtil = new VolleyUtil(getContext());
        volleyUtil.request(getContext(), "for/getCoin", true, map, new HttpCallBack()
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
                        GetCodeBean getCodeBean = gson.fromJson(jsonObject.toString(), GetCodeBean.class);
                        GetCodeBean.DataBean dataBean = getCodeBean.getData();
                        // The obj field passes through StringUtil.getString before it reaches the
                        // view.
                        String code = StringUtil.getString(dataBean.getObj());
                        getContext().sendSuccess(code);
                    }
                    catch (Exception e)
                    {
                        // A malformed body, such as a missing data object that makes getData()
                        // return null, lands here and falls back to onCatch, which only hides the
                        // dialog again.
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

    /**
     * Also reached from register's success callback, where it logs in with the just-registered
     * phone and password.
     */
    public void login(final String name, final String pass)
    {
        if (getContext() != null)
        {
            getContext().showLoadingDialog();
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("phone", name);
        map.put("password", pass);


        VolleyUtil volleyUtil = new VolleyUtil(getContext());
        volleyUtil.request(getContext(), "for/forLogin", false, map, new HttpCallBack()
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
                        LoginBean loginBean = gson.fromJson(jsonObject.toString(), LoginBean.class);
                        LoginBean.DataBean.ObjBean objBean = loginBean.getData().getObj();
                        // Only the inner obj part is re-serialised and stored, so readers of
                        // loginInfo get the user object and not the response envelope.
                        String loginInfo = gson.toJson(objBean);
                        SpUtil.commit("loginInfo", loginInfo);
                        // The view is told that registration succeeded, because this callback also
                        // ends the path that starts in register.
                        getContext().registerSuccess();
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
                    // Unlike the other calls, a server-side error on login is reported to the view
                    // through loginFail before the dialog closes.
                    getContext().loginFail();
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
