/*
 * Fetches the account balance for a user id and hands it to the attached BalanceActivity.
 * getBalance shows a loading dialog and posts the uid to the balance endpoint through VolleyUtil.
 * Each of the four callbacks hides the dialog again. Only onSuccess reads the reply: it parses it
 * with Gson and passes the balance and the account status to the activity's success method.
 */
package com.cydetec.foreman.presenter;

import com.google.gson.Gson;
import com.cydetec.foreman.activity.personal.BalanceActivity;
import com.cydetec.foreman.general.HttpCallBack;
import com.cydetec.foreman.javaBean.BanlanceBean;
import com.cydetec.foreman.utils.network.VolleyUtil;

import java.util.HashMap;

import org.json.JSONObject;

public class BalanceActivityPresenter extends BasePresenter<BalanceActivity> {
	public void getBalance(String uid) {
		// getContext() can return null, so each use is guarded; when it is null the dialog is
		// neither shown nor hidden.
		if (getContext() != null) {
			getContext().showLoadingDialog();
		}
		HashMap<String, String> map = new HashMap<>();
		map.put("uid", uid);
		VolleyUtil util = new VolleyUtil(getContext());
		util.request(getContext(), "androidForeman" +
				"/balance", true, map, new HttpCallBack() {
			@Override
			public void onSuccess(JSONObject object) {
				if (getContext() != null) {
					getContext().hideLoadingDialog();
					// Any exception while parsing, including a missing data or obj object in the
					// reply, is routed to onCatch. That hides the dialog a second time and reports
					// nothing to the user.
					try {
						Gson gson = new Gson();
						BanlanceBean banlanceBean = gson.fromJson(object.toString(), BanlanceBean.class);
						BanlanceBean.DataBean.ObjBean objBean = banlanceBean.getData().getObj();
						// Balance is read as a double and status as an int. Both go to success in
						// that order.
						double balance = objBean.getBalance();
						int status = objBean.getAccountStatus();
						getContext().success(balance,status);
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
