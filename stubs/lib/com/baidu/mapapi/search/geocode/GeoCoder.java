/*
 * Stand-in for the Baidu search SDK (com.baidu.mapapi.search, not served by Maven Central).
 * No geocoding service can be reached here: every reverse geocode answers, on the main thread,
 * with a result that has no hits (RESULT_NOT_FOUND, null POI list).
 */
package com.baidu.mapapi.search.geocode;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.search.core.SearchResult;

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
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mListener != null) {
                    ReverseGeoCodeResult result = new ReverseGeoCodeResult();
                    result.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
                    mListener.onGetReverseGeoCodeResult(result);
                }
            }
        });
        return true;
    }

    /** 释放检索实例；之后不再回调 */
    public void destroy() {
        mListener = null;
        mHandler.removeCallbacksAndMessages(null);
    }
}
