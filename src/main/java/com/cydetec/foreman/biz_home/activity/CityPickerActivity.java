/*
 * Lets the user pick a city, either the one found by location or one from a list read from assets,
 * and returns it to the caller through setResult. initData fills the list and starts a location
 * request. setLocateState keeps mLocateState, mLocatedCity and the label in step. A click on the
 * label acts on that state: it returns the city on success, locates again on failure, and does
 * nothing while locating. onDestroy stops the location request.
 */
package com.cydetec.foreman.biz_home.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.cydetec.foreman.R;
import com.cydetec.foreman.infrastructure.base.BaseActivity;
import com.cydetec.foreman.infrastructure.utils.LocationUtil;
import com.cydetec.foreman.infrastructure.utils.LogUtil;
import com.cydetec.foreman.infrastructure.utils.StringUtil;
import com.cydetec.foreman.infrastructure.utils.citypicker.model.LocateState;
import com.cydetec.foreman.model.CityJsonBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择城市：顶部为定位城市，下面是 assets/city.json 中的全部城市。
 * 选中后以 RESULT_OK 返回，城市名放在 "picked_city"。
 */
public class CityPickerActivity extends BaseActivity {

    /**
     * The Intent extra key under which the caller reads the chosen city name.
     */
    public static final String KEY_PICKED_CITY = "picked_city";

    private TextView mLocatedTv;
    /**
     * Holds a LocateState value and is changed only through setLocateState.
     */
    private int mLocateState;
    private String mLocatedCity;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_city_picker;
    }

    @Override
    protected void initData() {
        initTitleBar(R.mipmap.arrow_left, "选择城市");
        mLocatedTv = (TextView) findViewById(R.id.tv_located_city);
        mLocatedTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A click while locating matches neither branch and is ignored.
                if (mLocateState == LocateState.SUCCESS) {
                    back(mLocatedCity);
                } else if (mLocateState == LocateState.FAILED) {
                    locate();
                }
            }
        });

        // Read once on the main thread before the list is shown; if loading fails, the list holds
        // only the cities added before the error.
        final List<String> cities = loadCities();
        ListView listView = (ListView) findViewById(R.id.city_listView);
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, cities));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes the same list the adapter shows, so the tapped row's name is
                // returned.
                back(cities.get(position));
            }
        });
        locate();
    }

    private void locate() {
        // The label switches to the locating state first, so taps during a retry are ignored until
        // a result arrives.
        setLocateState(LocateState.LOCATING, null);
        LocationUtil.getLocation(new LocationUtil.LocationListener() {
            @Override
            public void onReceiveLocation(double longitude, double latitude, BDLocation bdLocation) {
                // A fix without a city name counts as a failure, so the user can tap to retry.
                if (StringUtil.isEmpty(bdLocation.getCity())) {
                    setLocateState(LocateState.FAILED, null);
                } else {
                    setLocateState(LocateState.SUCCESS, bdLocation.getCity());
                }
            }

            @Override
            public void onError() {
                setLocateState(LocateState.FAILED, null);
            }
        });
    }

    private void setLocateState(int state, String city) {
        mLocateState = state;
        mLocatedCity = city;
        if (state == LocateState.LOCATING) {
            mLocatedTv.setText("正在定位…");
        } else if (state == LocateState.FAILED) {
            mLocatedTv.setText("定位失败，点击重试");
        } else {
            // Any state other than LOCATING and FAILED is shown as a located city, so a SUCCESS
            // state must come with a city name.
            mLocatedTv.setText("当前定位：" + city);
        }
    }

    /**
     * 城市名按省份顺序排列
     */
    private List<String> loadCities() {
        List<String> cities = new ArrayList<>();
        try {
            String json = StringUtil.carToStr(getAssets().open("city.json"));
            // The TypeToken carries the generic List<CityJsonBean> type, which a plain class
            // literal cannot express, so Gson builds list elements of the right type.
            List<CityJsonBean> provinces = new Gson().fromJson(json, new TypeToken<List<CityJsonBean>>() {
            }.getType());
            // Flattens provinces into one list in file order: each province's cities follow those
            // of the province before it.
            for (CityJsonBean province : provinces) {
                for (CityJsonBean.CitiesBean city : province.getCities()) {
                    cities.add(city.getAreaName());
                }
            }
        } catch (Exception e) {
            // Any exception is caught here, including a missing asset, malformed JSON or a
            // province without cities; the cities already added are still returned.
            LogUtil.e(TAG, "city.json: " + e.getMessage());
        }
        return cities;
    }

    /**
     * Ends the screen with RESULT_OK and the city name under KEY_PICKED_CITY.
     */
    private void back(String city) {
        Intent data = new Intent();
        data.putExtra(KEY_PICKED_CITY, city);
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    protected void onDestroy() {
        // Stops the location request that locate started when the screen closes.
        LocationUtil.stopLocation();
        super.onDestroy();
    }
}
