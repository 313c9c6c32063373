/*
 * Sends a new name for a foreman id to the update endpoint and tells ChangeNameActivity when the
 * call succeeds. The loading dialog is shown before the request and hidden in each of the four
 * callbacks. The reply body is never read, so any call to onSuccess counts as success.
 */
package com.cydetec.foreman.presenter;

import com.cydetec.foreman.activity.login.ChangeNameActivity;
import com.cydetec.foreman.general.HttpCallBack;
import com.cydetec.foreman.utils.network.VolleyUtil;

import java.util.HashMap;

import org.json.JSONObject;

public class ChangeNameActivityPresenter extends BasePresenter<ChangeNameActivity> {
	public void updateName(String id, String name) {
		if (getContext() != null) {
			getContext().showLoadingDialog();
		}
		// The new name is sent under the key truename, alongside the id.
		HashMap<String, String> map = new HashMap<>();
		map.put("id", id);
		map.put("truename", name);
		VolleyUtil util = new VolleyUtil(getContext());
		util.request(getContext(), "androidForeman" +
				"/newUpdateForemanInfo", true, map, new HttpCallBack() {
			@Override
			public void onSuccess(JSONObject object) {
				if (getContext() != null) {
					getContext().hideLoadingDialog();
					// If the activity's success method throws, onCatch runs and hides the dialog a
					// second time.
					try {
						getContext().success();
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
