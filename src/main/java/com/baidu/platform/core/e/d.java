/*
 * Turns a share short-URL response into a ShareUrlResult and hands it to a.a on every path. The
 * JSON is parsed only when the inherited a(strResult, result, false) call returns false. In that
 * case a nonzero status_sdk or malformed JSON sets RESULT_NOT_FOUND. Otherwise shorturl is copied,
 * the type comes from a().ordinal() and the error becomes NO_ERROR.
 */
package com.baidu.platform.core.e;

import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.share.ShareUrlResult;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 短串请求结果http协议解析类
 */
public class d extends com.baidu.platform.base.c {

    @Override
    public void a(String strResult) {

        ShareUrlResult result = new ShareUrlResult();

        if (false == a(strResult, result, false)) {
            if (null == strResult) {
                result.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
            }

            try {
                JSONObject localJSONObject = new JSONObject(strResult);
                if (null != strResult) {
                    // optInt yields 0 when status_sdk is missing or not numeric, so such a
                    // response takes the success branch.
                    int errCode = localJSONObject.optInt("status_sdk");
                    if (errCode != 0) {
                        result.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
                    } else {
                        result.setUrl(localJSONObject.optString("shorturl"));
                        result.setType(a().ordinal());

                        result.error = SearchResult.ERRORNO.NO_ERROR;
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
