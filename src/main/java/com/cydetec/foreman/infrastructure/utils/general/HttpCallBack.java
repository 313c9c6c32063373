/*
 * Abstract callback with four hooks, two of which receive a JSONObject; subclasses must implement
 * all four.
 */
package com.cydetec.foreman.infrastructure.utils.general;

import org.json.JSONObject;

public abstract class HttpCallBack {
    public abstract void onSuccess(JSONObject jsonObj);

    public abstract void onFail();

    public abstract void onerrSuccess(JSONObject jsonObj);

    public abstract void onCatch();
}
