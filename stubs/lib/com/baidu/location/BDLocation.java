/*
 * Stand-in for the Baidu location SDK (com.baidu.location, not served by Maven Central).
 * One location fix as LocationClient builds it; see LocationClient for where the values come from.
 */
package com.baidu.location;

public class BDLocation {

    /** GPS 定位结果 */
    public static final int TypeGpsLocation = 61;
    /** 无法定位 */
    public static final int TypeCriteriaException = 62;
    /** 缓存定位结果 */
    public static final int TypeCacheLocation = 65;
    /** 离线定位结果 */
    public static final int TypeOffLineLocation = 66;
    /** 网络定位结果 */
    public static final int TypeNetWorkLocation = 161;

    private final int mLocType;
    private final double mLatitude;
    private final double mLongitude;
    private final String mProvince;
    private final String mCity;

    BDLocation(int locType, double latitude, double longitude, String province, String city) {
        mLocType = locType;
        mLatitude = latitude;
        mLongitude = longitude;
        mProvince = province;
        mCity = city;
    }

    public int getLocType() {
        return mLocType;
    }

    public double getLatitude() {
        return mLatitude;
    }

    public double getLongitude() {
        return mLongitude;
    }

    /** 省份；未要求地址或未知时为 null */
    public String getProvince() {
        return mProvince;
    }

    /** 城市；未要求地址或未知时为 null */
    public String getCity() {
        return mCity;
    }

    /** Accuracy radius in metres; no sensor reports one here, so it is 0. */
    public float getRadius() {
        return 0f;
    }

    /** Heading in degrees; no sensor reports one here, so it is 0. */
    public float getDirection() {
        return 0f;
    }
}
