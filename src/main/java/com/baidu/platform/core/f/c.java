/*
 * Parses a suggestion search JSON response into a SuggestionResult and passes it to this.a.a.
 * Parsing runs only when the inherited a(jsonResult, result, true) call returns false. The public
 * static a then maps the status code to an error, and only status 0 goes on to the private a,
 * which builds the suggestion list. Every outcome is written into result.error on the shared
 * result object rather than returned.
 */
package com.baidu.platform.core.f;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.sug.SuggestionResult;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Sug检索结果解析类
 */
public class c extends com.baidu.platform.base.c {

    @Override
    public void a(String jsonResult) {

        SuggestionResult result = new SuggestionResult();

        if (false == a(jsonResult, result, true)) {
            a(jsonResult, result);
        }

        this.a.a(result);
    }


    /**
     * 格式化result
     *
     * @param jsonResult JSONObject类型检索结果
     * @param result     sug检索结果
     */
    public static boolean a(String jsonResult, SuggestionResult result) {

        JSONObject localJSONObject;
        try {
            localJSONObject = new JSONObject(jsonResult);

            if (localJSONObject != null) {
                // A missing status reads as 0 through optInt and is treated as success; 1 maps to
                // a server error, 2 to an option error, and anything else to not found.
                int error = localJSONObject.optInt("status");

                switch (error) {

                    case 0:
                        a(localJSONObject, result);
                        break;
                    case 1:
                        result.error = SearchResult.ERRORNO.SEARCH_SERVER_INTERNAL_ERROR;
                        break;
                    case 2:
                        result.error = SearchResult.ERRORNO.SEARCH_OPTION_ERROR;
                        break;
                    default:
                        result.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
                        break;
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            result.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
        }

        // Returns false on every path, success included, so callers must read result.error for the
        // outcome.
        return false;
    }

    /**
     * 填充查询结果
     *
     * @param obj JSONObject类型检索结果
     */
    private static boolean a(JSONObject obj, SuggestionResult result) {
        if (null == obj) {
            return false;
        }
        boolean isSuccess = false;

        // Set first so it survives when the array has entries; the empty case below overwrites it.
        result.error = SearchResult.ERRORNO.NO_ERROR;

        JSONArray jsonArray = obj.optJSONArray("result");
        // A missing or empty result array gives RESULT_NOT_FOUND yet still returns true.
        if ((jsonArray == null) || (jsonArray.length() == 0)) {
            result.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
            isSuccess = true;
        } else {
            SuggestionResult.SuggestionInfo info;

            List<SuggestionResult.SuggestionInfo> allSuggestions = new ArrayList<SuggestionResult.SuggestionInfo>();

            for (int i = 0; i < jsonArray.length(); i++) {

                JSONObject suggestion = (JSONObject) jsonArray.opt(i);
                // Null elements are skipped, so the list can be shorter than the array.
                if (suggestion != null) {
                    info = new SuggestionResult.SuggestionInfo();

                    // optString returns an empty string for absent keys, so key, city, district
                    // and uid end up empty rather than unset.
                    String key = suggestion.optString("name");
                    if (key != null) {
                        info.key = key;
                    }

                    String city = suggestion.optString("city");
                    if (city != null) {
                        info.city = city;
                    }

                    String district = suggestion.optString("district");
                    if (district != null) {
                        info.district = district;
                    }

                    String uid = suggestion.optString("uid");
                    if (uid != null) {
                        info.uid = uid;
                    }

                    JSONObject pt = suggestion.optJSONObject("location");
                    if (pt != null) {
                        // pt is set only when a location object exists; a missing lat or lng
                        // becomes NaN through optDouble. Example:
                        // {"status":0,"result":[{"name":"A","location":{"lat":39.9,"lng":116.4}}]}
                        // yields one entry with key A, pt (39.9, 116.4) and empty city, district
                        // and uid.
                        info.pt = new LatLng(pt.optDouble("lat"), pt.optDouble("lng"));
                    }

                    allSuggestions.add(info);
                }
            }

            result.setSuggestionInfo(allSuggestions);

            isSuccess = true;
        }

        return isSuccess;
    }

}
