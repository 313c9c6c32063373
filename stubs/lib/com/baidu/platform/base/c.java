/*
 * Stand-in for the Baidu search SDK's internal result-parser base class com.baidu.platform.base.c
 * (obfuscated name kept, not served by Maven Central). The tree's parsers in
 * com.baidu.platform.core extend it: a(String) parses one answer of the search service and hands
 * the result to the listener in field a; a() is the kind of search the parser serves.
 */
package com.baidu.platform.base;

import com.baidu.mapapi.search.core.SearchResult;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class c {

    /** 检索类型 */
    public enum SearchType {
        /** Sug检索 */
        SUGGESTION,
        /** 短串分享 */
        SHARE_URL_SHORT,
        /** 长串分享 */
        SHARE_URL_LONG
    }

    /** 结果回调 */
    public interface ResultListener {
        void a(SearchResult result);
    }

    protected ResultListener a;
    private SearchType b;

    /** 解析检索结果，结果交给 a */
    public abstract void a(String result);

    /**
     * Checks shared by every parser. Returns true when the answer is settled here, with
     * result.error set: an empty answer or one that is not a JSON object. isSug says the answer
     * is a suggestion answer; its empty form means no suggestions rather than no answer.
     */
    public boolean a(String json, SearchResult result, boolean isSug) {
        if (json == null || json.trim().isEmpty()) {
            result.error = isSug ? SearchResult.ERRORNO.RESULT_NOT_FOUND
                    : SearchResult.ERRORNO.SEARCH_SERVER_INTERNAL_ERROR;
            return true;
        }
        try {
            new JSONObject(json);
        } catch (JSONException e) {
            result.error = SearchResult.ERRORNO.SEARCH_SERVER_INTERNAL_ERROR;
            return true;
        }
        return false;
    }

    /** 检索类型 */
    public SearchType a() {
        return b;
    }
}
