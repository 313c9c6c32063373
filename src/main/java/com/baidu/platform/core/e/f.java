/*
 * Turns a long-URL share response into a ShareUrlResult and hands it to a.a on every path. Only a
 * JSON state of exactly "success" copies url, sets the type from a().ordinal() and sets NO_ERROR.
 * Null input, any other state and malformed JSON each set RESULT_NOT_FOUND.
 */
package com.baidu.platform.core.e;

import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.share.ShareUrlResult;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 长串请求结果http协议解析类
 */
public class f extends com.baidu.platform.base.c {

    @Override
    public void a(String strResult) {

        ShareUrlResult result = new ShareUrlResult();

        if (null == strResult) {
            result.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
        } else {
            try {
                JSONObject localJSONObject = new JSONObject(strResult);
                if (null != localJSONObject) {
                    // optString gives an empty string for a missing state, so equals never sees
                    // null and such a response counts as not found.
                    String status = localJSONObject.optString("state");
                    if (status.equals("success")) {
                        result.setUrl(localJSONObject.optString("url"));
                        result.setType(a().ordinal());

                        result.error = SearchResult.ERRORNO.NO_ERROR;
                    } else {
                        result.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
                result.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;

            }
        }

        a.a(result);
    }
}
