/*
 * Loads province, city and county data from assets on a background thread, then on the main thread
 * opens a wheel picker whose wheels depend on one another. Positions held in mIndex decide what
 * each wheel lists: the city wheel shows the chosen province's cities and the county wheel the
 * chosen city's counties. The names passed to execute are matched against each level once, when
 * the picker is built. The callback must be set before execute, because without it the picker is
 * never shown.
 */
package com.cydetec.foreman.infrastructure.utils.picker;

import android.app.Activity;
import android.os.AsyncTask;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.InputStreamReader;
import java.io.Reader;
import java.util.ArrayList;
import java.util.List;

import cn.qqtheme.framework.entity.City;
import cn.qqtheme.framework.entity.County;
import cn.qqtheme.framework.entity.Province;
import cn.qqtheme.framework.picker.WheelPicker;
import cn.qqtheme.framework.widget.WheelView;

/**
 * 省市（区）选择：后台读出 assets/city.json 的省市区数据，然后弹出联动的滚轮选择器。
 * execute 的参数依次是预选的省、市、区名称（可省略，找不到时选第一项）。
 */
public class AddressPickTask extends AsyncTask<String, Void, List<Province>> {

    /**
     * Opened through the AssetManager, so the file sits at the root of assets.
     */
    private static final String DATA_FILE = "city.json";

    private final Activity mActivity;
    private Callback mCallback;
    private boolean mHideCounty;
    /**
     * Empty until doInBackground stores the execute arguments; find reads it later on the main
     * thread, after AsyncTask has handed over the result.
     */
    private String[] mSelected = new String[0];

    public AddressPickTask(Activity activity) {
        mActivity = activity;
    }

    public void setCallback(Callback callback) {
        mCallback = callback;
    }

    /** 只选到市 */
    public void setHideCounty(boolean hideCounty) {
        mHideCounty = hideCounty;
    }

    @Override
    protected List<Province> doInBackground(String... params) {
        // params is empty when execute is called with no arguments, and find then falls back to
        // position 0 at every level.
        mSelected = params;
        try {
            // Any failure, from a missing asset to malformed JSON, is caught and returned as null,
            // which onPostExecute reports through onAddressInitFailed.
            Reader reader = new InputStreamReader(mActivity.getAssets().open(DATA_FILE), "UTF-8");
            List<Province> data = new Gson().fromJson(reader, new TypeToken<List<Province>>() {
            }.getType());
            reader.close();
            return data;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    protected void onPostExecute(List<Province> provinces) {
        if (mCallback == null) {
            return;
        }
        // An empty list is treated as a failure too, since the picker would otherwise read the
        // first province of an empty list.
        if (provinces == null || provinces.isEmpty()) {
            mCallback.onAddressInitFailed();
            return;
        }
        new AddressPicker(mActivity, provinces).show();
    }

    public interface Callback {

        void onAddressInitFailed();

        /** county 在 setHideCounty(true) 时为 null */
        void onAddressPicked(Province province, City city, County county);
    }

    /** 联动的省、市（、区）滚轮 */
    private class AddressPicker extends WheelPicker {

        /**
         * mWheels keeps null in every slot that is not built; mIndex holds the selected position
         * at each of the three levels.
         */
        private final List<Province> mProvinces;
        private final WheelView[] mWheels = new WheelView[3];
        private final int[] mIndex = new int[3];

        AddressPicker(Activity activity, List<Province> provinces) {
            super(activity);
            mProvinces = provinces;
            // Order matters: cities reads mIndex[0] and counties reads mIndex[1], so each level is
            // resolved only after its parent. Preselecting a province and a city that both exist
            // puts both wheels on them, and an unknown county name leaves the county at 0.
            mIndex[0] = find(names(provinces), 0);
            mIndex[1] = find(names(cities()), 1);
            mIndex[2] = find(names(counties()), 2);
        }

        private List<City> cities() {
            // mIndex[0] must be within the province list; a province whose city list is null is
            // treated as having no cities.
            List<City> cities = mProvinces.get(mIndex[0]).getCities();
            return cities == null ? new ArrayList<City>() : cities;
        }

        private List<County> counties() {
            List<City> cities = cities();
            if (cities.isEmpty()) {
                return new ArrayList<>();
            }
            // mIndex[1] is reset to 0 whenever the province wheel changes, so it stays within the
            // current province's city list.
            List<County> counties = cities.get(mIndex[1]).getCounties();
            return counties == null ? new ArrayList<County>() : counties;
        }

        /** 预选名称在列表中的位置，没有就是 0 */
        private int find(List<String> names, int level) {
            if (mSelected != null && mSelected.length > level) {
                // Names are compared with String.valueOf of each entity, that is its toString, so
                // preselected names must match that text exactly.
                int i = names.indexOf(mSelected[level]);
                if (i >= 0) {
                    return i;
                }
            }
            return 0;
        }

        private List<String> names(List<?> areas) {
            List<String> names = new ArrayList<>();
            for (Object area : areas) {
                // The wheels show these same strings, so what is displayed and what find matches
                // on are the same text.
                names.add(String.valueOf(area));
            }
            return names;
        }

        @Override
        protected View makeCenterView() {
            LinearLayout layout = new LinearLayout(activity);
            layout.setGravity(Gravity.CENTER);
            // With the county hidden only two wheels are built, so mWheels[2] stays null and fill
            // skips it.
            int levels = mHideCounty ? 2 : 3;
            for (int i = 0; i < levels; i++) {
                final int level = i;
                mWheels[i] = createWheelView();
                mWheels[i].setOnWheelListener(new WheelView.OnWheelListener() {
                    @Override
                    public void onSelected(boolean isUserScroll, int index, String item) {
                        // Lower positions are reset before refilling so fill never reads a list
                        // with a stale index: a city position of 10 left over from a larger
                        // province would be out of range in a province with 3 cities.
                        mIndex[level] = index;
                        // 上一级变了，下级回到第一项
                        for (int lower = level + 1; lower < 3; lower++) {
                            mIndex[lower] = 0;
                        }
                        // Refilling starts one level down; when the county wheel itself changes,
                        // fill(3) loops zero times.
                        fill(level + 1);
                    }
                });
                layout.addView(mWheels[i], new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            }
            // Fills every wheel once, using the preselected positions worked out in the
            // constructor.
            fill(0);
            return layout;
        }

        /** 从 level 这一级开始重新填各级滚轮 */
        private void fill(int level) {
            for (int i = level; i < 3; i++) {
                if (mWheels[i] == null) {
                    continue;
                }
                List<String> items = names(i == 0 ? mProvinces : i == 1 ? cities() : counties());
                // setItems receives the current index so that entry shows as selected.
                mWheels[i].setItems(items, mIndex[i]);
            }
        }

        @Override
        protected void onSubmit() {
            Province province = mProvinces.get(mIndex[0]);
            List<City> cities = cities();
            // A province without cities yields a null city; indices reset to 0 on each higher
            // change keep get within range.
            City city = cities.isEmpty() ? null : cities.get(mIndex[1]);
            County county = null;
            if (!mHideCounty) {
                List<County> counties = counties();
                county = counties.isEmpty() ? null : counties.get(mIndex[2]);
            }
            // mCallback is non-null here because onPostExecute returns before building the picker
            // when it is null.
            mCallback.onAddressPicked(province, city, county);
        }
    }
}
