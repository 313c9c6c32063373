/*
 * Wraps the Baidu location SDK and a few location helpers. It offers a single location fix
 * reported through LocationListener, great-circle distance in metres between two
 * longitude/latitude points, and formatting of distances into short display strings. It also
 * reverses a coordinate conversion through Baidu's web service, and looks up the city for the
 * device's public IP, reporting back through GetCityByIPCallBack. The location client and the
 * Handler used by the IP lookup are static fields shared by all callers, so each new call replaces
 * the stored one. stopLocation releases the client.
 */
package com.cydetec.foreman.infrastructure.utils;

import android.os.Handler;
import android.util.Base64;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.cydetec.foreman.MyApplication;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.text.DecimalFormat;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;

/**
 * 常用定位功能
 */
public class LocationUtil {

    /**
     * Client for the current fix; replaced by each getLocation call and set to null by
     * stopLocation.
     */
    private static LocationClient mLocationClient = null;

    /**
     * Receives the outcome of getLocation: coordinates in Baidu's bd09ll system together with the
     * raw BDLocation, or onError when the fix type is not one of the accepted ones.
     */
    public interface LocationListener {
        void onReceiveLocation(double longitude, double latitude, BDLocation bdLocation);

        void onError();
    }

    /**
     * Created by getCityByIP on the calling thread, so that results from OkHttp's background
     * thread can be posted back to that thread.
     */
    private static Handler handler;

    /**
     * cityName receives the cname field of the lookup reply and cityId the cid field.
     */
    public interface GetCityByIPCallBack {
        void onSuccess(String cityName, String cityId);

        void onFailed();
    }

    /**
     * Stops and drops the client so the next getLocation builds a fresh one; does nothing when no
     * client exists.
     */
    public static void stopLocation() {
        if (mLocationClient != null) {
            mLocationClient.stop();
            mLocationClient = null;
        }
    }

    /**
     * 百度地图定位，返回经纬度。
     *
     */
    public static void getLocation(final LocationListener listener) {
        // Stops a fix that may still be running before the static field is overwritten, so the old
        // client does not keep working without a reference.
        if (mLocationClient != null) {
            mLocationClient.stop();
        }
        mLocationClient = new LocationClient(MyApplication.getInstance()); //声明LocationClient类
        LocationClientOption option = new LocationClientOption();
        // Coordinates come back in bd09ll longitude/latitude, not raw GPS values; GPS is switched
        // off and address details are requested below.
        option.setLocationMode(LocationClientOption.LocationMode.Battery_Saving);
        option.setCoorType("bd09ll");
        option.setScanSpan(0);//只定位一次
        option.setIsNeedAddress(true);
        option.setOpenGps(false);
        option.setLocationNotify(false);
        option.setIsNeedLocationDescribe(false);
        option.setIsNeedLocationPoiList(false);
        option.setIgnoreKillProcess(false);
        option.SetIgnoreCacheException(false);
        option.setEnableSimulateGps(false);

        mLocationClient.setLocOption(option);
        //注册定位监听
        mLocationClient.registerLocationListener(new BDAbstractLocationListener() {
            @Override
            public void onReceiveLocation(final BDLocation bdLocation) {
                LogUtil.d("baiduMap", "LocType:" + bdLocation.getLocType() + "City:" + bdLocation.getCity());
                // Stopping on the first callback means one result per getLocation call.
                mLocationClient.stop();
                // Network, GPS, offline and cache fix types count as success; any other type, such
                // as an error code, goes to onError.
                if (bdLocation != null && (bdLocation.getLocType() == BDLocation.TypeNetWorkLocation
                        || bdLocation.getLocType() == BDLocation.TypeGpsLocation
                        || bdLocation.getLocType() == BDLocation.TypeOffLineLocation
                        || bdLocation.getLocType() == BDLocation.TypeCacheLocation)) {
                    if (listener != null) {
                        listener.onReceiveLocation(bdLocation.getLongitude(), bdLocation.getLatitude(), bdLocation);
                    }
                } else {
                    if (listener != null) {
                        listener.onError();
                    }
                }
            }
        });
        // Starts the request asynchronously; the result arrives later in the listener registered
        // above.
        mLocationClient.start();
    }

    /**
     * 计算两点之间真实距离
     *
     * @return 米
     */
    public static double getDistance(double long1, double lat1, double long2,
                                     double lat2) {
        double a, b, R;
        // Earth radius in metres, so d is in metres. Haversine: d = 2R·asin(√(sin²(Δlat/2) + cos
        // lat1·cos lat2·sin²(Δlon/2))). Example: (0,0) to (0,1) is one degree of latitude, a =
        // 0.0174533, sin(a/2) = 0.0087265, asin gives back about 0.0087266, times 2R ≈ 111319 m.
        R = 6378137; // 地球半径
        lat1 = lat1 * Math.PI / 180.0;
        lat2 = lat2 * Math.PI / 180.0;
        a = lat1 - lat2;
        // Longitude difference in radians; the order of the two points does not matter because
        // each half-angle sine is squared.
        b = (long1 - long2) * Math.PI / 180.0;
        double d;
        double sa2, sb2;
        sa2 = Math.sin(a / 2.0);
        sb2 = Math.sin(b / 2.0);
        d = 2
                * R
                * Math.asin(Math.sqrt(sa2 * sa2 + Math.cos(lat1) * Math.cos(lat2)
                * sb2 * sb2));
        return d;
    }

    /**
     * Same formula as the double overload, for coordinates held as text; Double.valueOf throws
     * NumberFormatException for non-numeric text and NullPointerException for null, and neither is
     * caught here.
     */
    public static int getDistance(String long1S, String lat1S, String long2S,
                                  String lat2S) {
        double long1 = Double.valueOf(long1S);
        double lat1 = Double.valueOf(lat1S);
        double long2 = Double.valueOf(long2S);
        double lat2 = Double.valueOf(lat2S);
        double a, b, R;
        R = 6378137; // 地球半径
        lat1 = lat1 * Math.PI / 180.0;
        lat2 = lat2 * Math.PI / 180.0;
        a = lat1 - lat2;
        b = (long1 - long2) * Math.PI / 180.0;
        double d;
        double sa2, sb2;
        sa2 = Math.sin(a / 2.0);
        sb2 = Math.sin(b / 2.0);
        d = 2
                * R
                * Math.asin(Math.sqrt(sa2 * sa2 + Math.cos(lat1) * Math.cos(lat2)
                * sb2 * sb2));
        // The cast truncates toward zero, so 111319.49 m is returned as 111319.
        return (int) d;
    }

    public static String formatDistance(int distance) {
        String distanceStr = "";
        try {
            DecimalFormat df = new DecimalFormat("0.00");
            // Over 1000 shows kilometres with two decimals, e.g. 1500 becomes 1.50km. From 500 to
            // 1000 inclusive it shows whole metres, e.g. 1000 becomes 1000m. From 0 to 499 it
            // shows <500m, and a negative value is shown as unknown distance.
            if (distance > 1000) {
                distanceStr = df.format(distance / 1000.00) + "km";
            } else {
                if (distance <= 1000 && distance >= 500) {
                    distanceStr = String.valueOf(distance) + "m";
                } else if (distance < 0) {
                    distanceStr = "距离未知";
                } else {
                    distanceStr = "<500m";
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            distanceStr = "距离未知";
        }
        return distanceStr;
    }

    /**
     * Parses metres from text and uses a coarser scale than the int overload. 1000 or more shows
     * kilometres with one decimal, e.g. 2345 becomes 2.3km. Above 0 and under 1000 shows <1km.
     * Zero or negative input is shown as unknown, and so are null and non-numeric input, through
     * the caught exception.
     */
    public static String formatDistance(String distanceStr) {
        String distance = "";
        try {
            double distanceTempDouble = Double.valueOf(distanceStr);
            DecimalFormat df = new DecimalFormat("0.0");
            if (distanceTempDouble >= 1000) {
                distance = df.format(distanceTempDouble / 1000) + "km";
            } else if (distanceTempDouble <= 0) {
                distance = "距离未知";
            } else {
                distance = "<1km";
            }
        } catch (Exception e) {
            e.printStackTrace();
            distance = "距离未知";
        }
        return distance;
    }

    /**
     * @param x1 经度
     * @param y1 纬度
     * @return 转换后的经纬度 第一个是经度 第二个是纬度
     */
    private static Double[] baiduMapToGPS(double x1, double y1) throws Exception {
        // Both entries stay null when the reply is empty or does not split into enough pieces.
        Double[] coords = new Double[2];
        String BAIDU_COORD_CONVERT_QUERY_PREFIX = "http://api.map.baidu"
                + ".com/ag/coord/convert?from=0&to=4&x=";
        String x = String.valueOf(x1);
        String y = String.valueOf(y1);
        // The request carries the input coordinates as x and y and asks for a reply wrapped in a
        // script callback.
        String strUrl = BAIDU_COORD_CONVERT_QUERY_PREFIX + x + "&y=" + y
                + "&callback=BMap.Convertor.cbk_7594";
        URL myURL = null;
        StringBuffer sb = new StringBuffer();
        try {
            myURL = new URL(strUrl);
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
        URLConnection httpsConn = myURL.openConnection();
        InputStreamReader insr = null;

        BufferedReader br = null;
        if (httpsConn != null) {
            // The whole reply is read as UTF-8 into one string; the finally block closes the
            // reader even when reading throws.
            insr = new InputStreamReader(httpsConn.getInputStream(), "UTF-8");
            br = new BufferedReader(insr);
            String data = null;
            try {
                while ((data = br.readLine()) != null) {
                    sb.append(data);
                }
            } finally {
                br.close();
            }
        }
        String test = sb.toString();
        if (test.length() > 0) {
            // Takes the text from the x key to the last closing brace and splits it on double
            // quotes. For text shaped like "x":"AAA","y":"BBB" the pieces are empty, x, :, AAA,
            // comma, y, :, BBB, so index 3 holds the encoded x and index 7 the encoded y.
            String xStr = test.substring(test.indexOf("\"x\":"),
                    test.lastIndexOf("}"));
            String[] strArr = xStr.split("\"");
            if (strArr.length > 6) {
                String x2Str = getFromBase64(strArr[3]); // 百度坐标经度
                String y2Str = getFromBase64(strArr[7]); // 百度坐标纬度
                // A value that fails to decode comes back null from getFromBase64, and parseDouble
                // then throws, which propagates to the caller.
                double x2 = Double.parseDouble(x2Str);
                double y2 = Double.parseDouble(y2Str);

                // 按转换偏移量反推原坐标
                coords[0] = (2 * x1 - x2);
                // Reverses the conversion offset. If x1 = 116.40 converts to x2 = 116.41, the
                // result is 2·116.40 − 116.41 = 116.39, taking the offset at the input point as
                // the offset to undo.
                coords[1] = (2 * y1 - y2);
            }
        }
        return coords;
    }

    /**
     * Decodes Base64 text into a UTF-8 string; returns null for null input or when decoding
     * throws.
     */
    private static String getFromBase64(String s) {
        String result = null;
        if (s != null) {
            try {
                byte[] b = Base64.decode(s, Base64.DEFAULT); //最简单解码方式
                result = new String(b, "utf-8");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * 根据ip获取城市名称和城市id
     * 解析 http://pv.sohu.com/cityjson?ie=utf-8 的返回结果
     * 返回示例
     * var
     * returnCitySN={"cid":"110000","cname":"北京市"};
     */
    public static void getCityByIP(final LocationUtil.GetCityByIPCallBack callBack) {
        // Created on the calling thread, which must therefore have a Looper, as the main thread
        // does; a later call replaces this shared handler.
        handler = new Handler();
        // Raises only the connect timeout, to 20 seconds; a new client is built on every call.
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(20, TimeUnit.SECONDS)
                .build();
        Request request = new Request.Builder()
                .url("http://pv.sohu.com/cityjson?ie=utf-8")
                .build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                e.printStackTrace();
                // OkHttp calls back on a background thread, so onFailed is posted to the handler's
                // thread.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        callBack.onFailed();
                    }
                });
            }

            @Override
            public void onResponse(Call call, final Response response) throws IOException {
                String body = null;
                try {
                    // A read failure leaves body null; the substring below then throws inside the
                    // try, and the caller gets onFailed.
                    body = response.body().string();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                final String result = body;
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            JSONObject json
                                    = new JSONObject(result.substring(result.indexOf("{"), result.lastIndexOf("}") + 1));
                            callBack.onSuccess(json.getString("cname"), json.getString("cid"));
                        } catch (Exception e) {
                            e.printStackTrace();
                            callBack.onFailed();
                        }
                    }
                });
            }
        });
    }
}
