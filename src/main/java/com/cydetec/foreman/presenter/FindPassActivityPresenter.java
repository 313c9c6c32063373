/*
 * Requests verification codes for the password recovery screen in two ways. getCode posts a phone
 * number together with a signature from SecurityUtil, and getverifyCode posts a user id. Both
 * parse the reply as GetCodeBean and pass the data's obj value, as a string, to the activity's
 * sendSuccess. Every failure path only hides the loading dialog and shows no message.
 */
package com.cydetec.foreman.presenter;

import com.google.gson.Gson;
import com.cydetec.foreman.activity.login.FindPassActivity;
import com.cydetec.foreman.general.HttpCallBack;
import com.cydetec.foreman.javaBean.GetCodeBean;
import com.cydetec.foreman.utils.SecurityUtil;
import com.cydetec.foreman.utils.StringUtil;
import com.cydetec.foreman.utils.network.VolleyUtil;

import java.util.HashMap;

import org.json.JSONObject;

public class FindPassActivityPresenter extends BasePresenter<FindPassActivity> {
	public void getCode(String name) {
		if (getContext() != null) {
			getContext().showLoadingDialog();
		}
		HashMap<String, String> map = new HashMap<>();
		map.put("phone", name);
		// The md5 value is computed from the same phone string that is sent, so both fields always
		// describe one number.
		map.put("md5", SecurityUtil.signature(name));
		VolleyUtil volleyUtil = new VolleyUtil(getContext());
		volleyUtil.request(getContext(), "for" +
				"/getCoin", true, map, new HttpCallBack() {
			@Override
			public void onSuccess(JSONObject object) {
				if (getContext() != null) {
					getContext().hideLoadingDialog();
					try {
						Gson gson = new Gson();
						GetCodeBean getCodeBean = gson.fromJson(object.toString(), GetCodeBean.class);
						GetCodeBean.DataBean dataBean = getCodeBean.getData();
						// The obj value goes through StringUtil.getString to sendSuccess. A
						// missing data object throws and lands in onCatch, which hides the dialog
						// a second time.
						String coin = StringUtil.getString(dataBean.getObj());
						getContext().sendSuccess(coin);
					} catch (Exception e) {
						e.printStackTrace();
						onCatch();
					}
				}
			}

			@Override
			public void onerrSuccess(JSONObject object) {
				if (getContext() != null) {
					getContext().hideLoadingDialog();
				}
			}

			@Override
			public void onCatch() {
				if (getContext() != null) {
					getContext().hideLoadingDialog();
				}
			}

			@Override
			public void onFail() {
				if (getContext() != null) {
					getContext().hideLoadingDialog();
				}
			}
		});
	}
	/**
	 * Follows the same flow as getCode, but it sends only a uid, with no signature, to a different
	 * endpoint. Both methods end in the same sendSuccess callback, so the activity receives the
	 * same call whichever request answered.
	 */
	public void getverifyCode(String uid) {
		if (getContext() != null) {
			getContext().showLoadingDialog();
		}
		HashMap<String, String> map = new HashMap<>();
		map.put("uid", uid);
		VolleyUtil volleyUtil = new VolleyUtil(getContext());
		volleyUtil.request(getContext(), "androidForeman" +
				"/sendCodeById", true, map, new HttpCallBack() {
			@Override
			public void onSuccess(JSONObject object) {
				if (getContext() != null) {
					getContext().hideLoadingDialog();
					try {
						Gson gson = new Gson();
						GetCodeBean getCodeBean = gson.fromJson(object.toString(), GetCodeBean.class);
						GetCodeBean.DataBean dataBean = getCodeBean.getData();
						// The reply is read the same way as in getCode, so both endpoints must
						// return the value under data.obj.
						String coin = StringUtil.getString(dataBean.getObj());
						getContext().sendSuccess(coin);
					} catch (Exception e) {
						e.printStackTrace();
						onCatch();
					}
				}
			}

			@Override
			public void onerrSuccess(JSONObject object) {
				if (getContext() != null) {
					getContext().hideLoadingDialog();
				}
			}

			@Override
			public void onCatch() {
				if (getContext() != null) {
					getContext().hideLoadingDialog();
				}
			}

			@Override
			public void onFail() {
				if (getContext() != null) {
					getContext().hideLoadingDialog();
				}
			}
		});
	}
}
