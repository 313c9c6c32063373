/*
 * Stand-in for the Baidu location SDK (com.baidu.location, not served by Maven Central).
 * There is no positioning device here: the fix comes from the Java system properties
 * foreman.location.lat and foreman.location.lng (decimal degrees, taken as already in the
 * requested coordinate system), with foreman.location.province and foreman.location.city when
 * an address is asked for. If lat or lng is unset or not a number, the fix carries
 * BDLocation.TypeCriteriaException (no location). Fixes are delivered on the main thread after
 * start(), once, or every scan span while started.
 */
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final List<BDAbstractLocationListener> mListeners = new ArrayList<>();
    private LocationClientOption mOption = new LocationClientOption();
    private boolean mStarted;

    private final Runnable mDeliver = new Runnable() {
        @Override
        public void run() {
            if (!mStarted) {
                return;
            }
            BDLocation location = locate();
            for (BDAbstractLocationListener listener : new ArrayList<>(mListeners)) {
                listener.onReceiveLocation(location);
            }
            if (mStarted && mOption.mScanSpan >= 1000) {
                mHandler.postDelayed(this, mOption.mScanSpan);
            }
        }
    };

    public LocationClient(Context context) {
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        mListeners.add(listener);
    }

    public void setLocOption(LocationClientOption option) {
        mOption = option;
    }

    public void start() {
        if (!mStarted) {
            mStarted = true;
            mHandler.post(mDeliver);
        }
    }

    public void stop() {
        mStarted = false;
        mHandler.removeCallbacks(mDeliver);
    }

    private BDLocation locate() {
        double latitude;
        double longitude;
        try {
            latitude = Double.parseDouble(System.getProperty("foreman.location.lat"));
            longitude = Double.parseDouble(System.getProperty("foreman.location.lng"));
        } catch (NullPointerException | NumberFormatException e) {
            return new BDLocation(BDLocation.TypeCriteriaException, 0, 0, null, null);
        }
        String province = null;
        String city = null;
        if (mOption.mIsNeedAddress) {
            province = System.getProperty("foreman.location.province");
            city = System.getProperty("foreman.location.city");
        }
        return new BDLocation(BDLocation.TypeNetWorkLocation, latitude, longitude, province, city);
    }
}
