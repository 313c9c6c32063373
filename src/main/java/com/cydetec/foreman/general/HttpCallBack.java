/*
 * Abstract callback: two methods receive a JSONObject, two take no arguments.
 */
package com.cydetec.foreman.general;

import org.json.JSONObject;

public abstract class HttpCallBack {
	public abstract void onSuccess(JSONObject json);
	 public abstract void onerrSuccess(JSONObject json);
	public abstract void onFail();
	public abstract void onCatch();
}
