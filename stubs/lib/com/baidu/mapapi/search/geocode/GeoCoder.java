/*
 * Stand-in for the Baidu search SDK (com.baidu.mapapi.search, not served by Maven Central).
 * Baidu's geocoding service can't be reached here: a reverse geocode asks the backend named by
 * the Java system property foreman.server (the stand-in server, which answers Baidu's
 * "geocoder/v2/" web API from its places) for the places near the point, and answers on the main
 * thread. Without the property or an answer, the result has no hits (RESULT_NOT_FOUND, null POI
 * list).
 */
package com.baidu.mapapi.search.geocode;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

public class GeoCoder {

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private OnGetGeoCoderResultListener mListener;

    private GeoCoder() {
    }

    public static GeoCoder newInstance() {
        return new GeoCoder();
    }

    public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
        mListener = listener;
    }

    /** Returns whether the search was sent; it is not sent without a point. */
    public boolean reverseGeoCode(ReverseGeoCodeOption option) {
        if (option == null || option.mLocation == null) {
            return false;
        }
        final LatLng point = option.mLocation;
        new Thread(new Runnable() {
            @Override
            public void run() {
                final List<PoiInfo> pois = nearby(point);
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (mListener != null) {
                            ReverseGeoCodeResult result = new ReverseGeoCodeResult();
                            result.error = pois == null || pois.isEmpty()
                                    ? SearchResult.ERRORNO.RESULT_NOT_FOUND : SearchResult.ERRORNO.NO_ERROR;
                            result.mPoiList = pois == null || pois.isEmpty() ? null : pois;
                            mListener.onGetReverseGeoCodeResult(result);
                        }
                    }
                });
            }
        }).start();
        return true;
    }

    /** The places the backend knows near the point, or null when it can't be asked. */
    private static List<PoiInfo> nearby(LatLng point) {
        String server = System.getProperty("foreman.server");
        if (server == null || server.isEmpty()) {
            return null;
        }
        try {
            URL url = new URL(server + "geocoder/v2/?output=json&pois=1&location=" + point.latitude + "," + point.longitude);
            HttpURLConnection c = (HttpURLConnection) url.openConnection();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try (InputStream in = c.getInputStream()) {
                byte[] buf = new byte[4096];
                int n;
                while ((n = in.read(buf)) > 0) {
                    out.write(buf, 0, n);
                }
            }
            JSONObject json = new JSONObject(out.toString("UTF-8"));
            if (json.optInt("status", 1) != 0) {
                return null;
            }
            JSONArray array = json.getJSONObject("result").optJSONArray("pois");
            List<PoiInfo> pois = new ArrayList<>();
            for (int i = 0; array != null && i < array.length(); i++) {
                JSONObject p = array.getJSONObject(i);
                PoiInfo poi = new PoiInfo();
                poi.name = p.optString("name");
                poi.address = p.optString("addr");
                JSONObject xy = p.getJSONObject("point");
                poi.location = new LatLng(xy.getDouble("y"), xy.getDouble("x"));
                pois.add(poi);
            }
            return pois;
        } catch (IOException | JSONException e) {
            return null;
        }
    }

    /** 释放检索实例；之后不再回调 */
    public void destroy() {
        mListener = null;
        mHandler.removeCallbacksAndMessages(null);
    }
}
