/*
 * Lets the user pick an address on a map and returns it to the calling activity. The first usable
 * location fix centres the map and starts a reverse geocode. That fix is either the device
 * position or, when the intent's type is non-zero, a coordinate read from SpUtil. Each time the
 * map stops moving, the centre is reverse geocoded again and the nearby points fill one list.
 * Typing or pressing search runs a keyword search in the shown city, which fills a second list on
 * a search panel that swaps places with the map panel; acStateIsMap tracks which panel is visible.
 * Picking a row from either list sends its coordinates to the presenter's getDistrict, whose reply
 * supplies the province, city and district for the result intent.
 */
package com.cydetec.foreman.activity.login;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.qqtheme.framework.entity.City;
import cn.qqtheme.framework.entity.County;
import cn.qqtheme.framework.entity.Province;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiCitySearchOption;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiIndoorResult;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.google.gson.Gson;
import com.cydetec.foreman.R;
import com.cydetec.foreman.View.TitleBarView;
import com.cydetec.foreman.base.BaseActivity;
import com.cydetec.foreman.general.HttpCallBack;
import com.cydetec.foreman.javaBean.BaiduMapBean;
import com.cydetec.foreman.picker.AddressPickTask;
import com.cydetec.foreman.presenter.BasePresenter;
import com.cydetec.foreman.presenter.ChoiceMapActivityPresenter;
import com.cydetec.foreman.utils.LogUtil;
import com.cydetec.foreman.utils.SpUtil;
import com.cydetec.foreman.utils.StringUtil;
import com.cydetec.foreman.utils.ToastUtil;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import java.util.List;

import org.json.JSONObject;

/**
 * 选择地图界面
 */

public class ChoiceMapActivity extends BaseActivity implements BaiduMap.OnMapStatusChangeListener, OnGetGeoCoderResultListener, OnGetPoiSearchResultListener {
    protected static final String TAG = "ChoiceMapActivity";
    @BindView(R.id.choice_cityTv)
    TextView choice_cityTv;
    @BindView(R.id.choice_searchTv)
    TextView choice_searchTv;
    @BindView(R.id.choice_cityLayout)
    LinearLayout choice_cityLayout;
    @BindView(R.id.choice_lv_near_address)
    ListView choice_lv_near_address;
    @BindView(R.id.choice_lv_search)
    ListView choice_lv_search;

    /**
     * map and mBaiduMap stay null until initView runs from initData; the lifecycle and location
     * callbacks use them afterwards.
     */
    private MapView map;
    private BaiduMap mBaiduMap;
    private GeoCoder geoCoder;
    private LocationClient mLocClient;
    private MyLocationConfiguration.LocationMode mCurrentMode;
    private PoiSearch mPoiSearch;
    @BindView(R.id.choice_keyWorldsView)
    EditText choice_keyWorldsView;
    @BindView(R.id.choice_ll_search)
    LinearLayout choice_ll_search;
    @BindView(R.id.choice_ll_map)
    LinearLayout choice_ll_map;

    /**
     * Province and city start empty and are overwritten by the location fix, the city picker and
     * the getDistrict reply; the picker gets them as its starting selection.
     */
    private String provinceName = "";
    private String cityName = "";
    private String districtName = "";
    /**
     * True while the map panel is shown, false while the search panel is shown; the title button
     * and back key read it to return to the map before finishing.
     */
    private boolean acStateIsMap = true;
    /**
     * Name and address of the picked row, set by the list click handlers and copied into the
     * result intent.
     */
    String communityName = "";
    String streetName = "";
    /**
     * Coordinates as text, updated when the map stops moving and when a nearby row is picked.
     */
    String latitude = "";
    String longitude = "";
    ChoiceMapActivityPresenter presenter;
    /**
     * Read from the launching intent: 0 centres on the device fix, any other value on the
     * coordinate from SpUtil.
     */
    int type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_choice_map;
    }

    @Override
    protected void beforeContentView() {
        // Initialises the map SDK with the application context; the SDK needs this before a
        // MapView is created.
        SDKInitializer.initialize(getApplicationContext());
    }

    @Override
    public void initTitleBar(int left, String title) {
        TitleBarView titleBarView = (TitleBarView) findViewById(R.id.titleBarView);
        if (null != titleBarView)
            titleBarView.initTitleBar(left, -1, title, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The title's finish view acts as back: in search mode it returns to the map
                    // panel, otherwise it closes the activity.
                    if (v.getId() == R.id.title_finishTv) {
                        if (!acStateIsMap) {
                            choice_ll_map.setVisibility(View.VISIBLE);
                            choice_ll_search.setVisibility(View.GONE);
                            acStateIsMap = true;
                        } else
                            finish();
                    }
                }
            });
    }

    //点击编辑框之外的地方收起键盘
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        //当前点击的控件(焦点)
        View currentview = getCurrentFocus();
        if (currentview != null && currentview instanceof EditText) {
            Rect rect = new Rect();
            //获取输入控件的区域
            currentview.getGlobalVisibleRect(rect);
            //当前点击的位置
            if (!rect.contains((int) ev.getRawX(), (int) ev.getRawY())) {
                currentview.clearFocus();
                //点击位置不在输入控件内，隐藏键盘
                InputMethodManager manager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                manager.hideSoftInputFromWindow(currentview.getWindowToken(), 0);
            }
        }
        // The event is still dispatched normally, so the tap also reaches whatever was touched.
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void initData() {
        // The launching intent must carry extras; a missing type key gives 0.
        type = getIntent().getExtras().getInt("type", 0);
        initTitleBar(R.drawable.arrow_left, "选择地址");
        // The cast matches createPresenter, which returns a ChoiceMapActivityPresenter.
        presenter = (ChoiceMapActivityPresenter) mPresenter;
        //地图初始化
        MapStatus mMapStatus = new MapStatus.Builder().zoom(15f).build();
        //构造MapStatusUpdate
        MapStatusUpdate mMapStatusUpdate = MapStatusUpdateFactory.newMapStatus(mMapStatus);

        // 地址解析类
        geoCoder = GeoCoder.newInstance();
        // Both geocode callbacks come back to this activity; only the reverse one is used.
        geoCoder.setOnGetGeoCodeResultListener(this);

        // 搜索相关 初始化事件
        mPoiSearch = PoiSearch.newInstance();
        // 设置poi检索监听者；
        mPoiSearch.setOnGetPoiSearchResultListener(this);
        //输入关键字时在当前城市检索poi
        choice_keyWorldsView.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence cs, int arg1, int arg2, int arg3) {
                // Each non-empty edit starts a new search, so a search runs per keystroke and the
                // last reply to arrive fills the list; clearing the text starts none and leaves
                // the old list.
                if (cs.length() > 0) {
                    mPoiSearch.searchInCity(new PoiCitySearchOption()
                            .city(choice_cityTv.getText().toString())
                            .keyword(cs.toString()));
                }
            }

            @Override
            public void beforeTextChanged(CharSequence arg0, int arg1,
                                          int arg2, int arg3) {
            }

            @Override
            public void afterTextChanged(Editable arg0) {
            }
        });
        // 定位初始化
        mLocClient = new LocationClient(this);
        // The listener stops the client after it handles a fix, so only the first usable fix
        // centres the map.
        mLocClient.registerLocationListener(new MyLocationListener());
        LocationClientOption option = new LocationClientOption();
        option.setCoorType("bd09ll");// 设置返回的定位结果坐标系
        option.setIsNeedAddress(true);
        option.setIsNeedLocationDescribe(true);
        // Address data is requested so the fix carries the city and province shown in the city
        // field.
        option.setIsNeedLocationPoiList(true);
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        option.setOpenGps(true);// 设置是否使用gps
        mLocClient.setLocOption(option);
        // Started before initView assigns mBaiduMap; the listener ignores fixes that arrive while
        // mBaiduMap is still null.
        mLocClient.start();
        // Must run before the mBaiduMap calls below, which dereference the field it assigns.
        initView();

        // 初始化地图设置
        mBaiduMap.setMapStatus(mMapStatusUpdate);
        // From here on, each time the user stops dragging or zooming, onMapStatusChangeFinish
        // reverse geocodes the new centre.
        mBaiduMap.setOnMapStatusChangeListener(this);
        mBaiduMap.setMyLocationEnabled(true);
        mCurrentMode = MyLocationConfiguration.LocationMode.NORMAL;
        mBaiduMap.setMyLocationConfigeration(new MyLocationConfiguration(
                mCurrentMode, true, null));
    }


    // 点击事件
    @OnClick({R.id.choice_cityLayout, R.id.choice_keyWorldsView, R.id.choice_searchTv})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.choice_cityLayout:
                // The picker hides the county column and starts from the current province and
                // city; the picked city becomes the scope of later keyword searches.
                AddressPickTask task = new AddressPickTask(this);
                task.setHideCounty(true);
                task.setCallback(new AddressPickTask.Callback() {
                    @Override
                    public void onAddressInitFailed() {
                        ToastUtil.showToast("数据初始化失败");
                    }

                    @Override
                    public void onAddressPicked(Province province, City city, County county) {
                        provinceName = province.getAreaName();
                        cityName = city.getAreaName();
                        choice_cityTv.setText(cityName);
                    }
                });
                task.execute(provinceName, cityName);
                break;
            case R.id.choice_keyWorldsView:
                // Tapping the keyword field switches to the search panel; tapping again while
                // already there changes nothing.
                if (true == acStateIsMap) {
                    choice_ll_map.setVisibility(View.GONE);
                    choice_ll_search.setVisibility(View.VISIBLE);
                    acStateIsMap = false;
                }


                break;
            case R.id.choice_searchTv:
                String keyWords = choice_keyWorldsView.getText().toString().trim();
                // Trimming makes a keyword of only spaces count as empty.
                if (keyWords.length() <= 0) {
                    ToastUtil.show(ChoiceMapActivity.this, "搜索内容不能为空");
                    return;
                }
                // Same search as the text watcher, but with the trimmed text, limited to the city
                // shown in the city field.
                mPoiSearch.searchInCity(new PoiCitySearchOption()
                        .city(choice_cityTv.getText().toString())
                        .keyword(keyWords.toString()));
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops location in case no fix arrived before the activity closed.
        if (mLocClient != null) {
            mLocClient.stop();
        }
        // 在activity执行onDestroy时执行mMapView.onDestroy()，实现地图生命周期管理
        map.onDestroy();
        if (geoCoder != null) {
            geoCoder.destroy();
        }
        // 释放搜索
        mPoiSearch.destroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 在activity执行onResume时执行mMapView. onResume ()，实现地图生命周期管理
        map.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // 在activity执行onPause时执行mMapView. onPause ()，实现地图生命周期管理
        map.onPause();
    }

    /**
     * Assigns map and mBaiduMap; every later map call depends on this having run.
     */
    private void initView() {
        // 获取地图控件引用
        map = (MapView) findViewById(R.id.map);
        mBaiduMap = map.getMap();
    }

    @Override
    public void onMapStatusChangeStart(MapStatus mapStatus) {

    }

    @Override
    public void onMapStatusChangeStart(MapStatus mapStatus, int i) {

    }

    @Override
    public void onMapStatusChange(MapStatus mapStatus) {

    }

    @Override
    public void onMapStatusChangeFinish(MapStatus mapStatus) {
        LatLng latLng = mapStatus.target;
        Log.i(TAG, "最后停止点:" + latLng.latitude + ","
                + latLng.longitude);
        // mapStatus.target is the centre after the gesture; for example, a drag ending at 39.9,
        // 116.4 stores latitude "39.9" and longitude "116.4" and geocodes that point.
        latitude = "" + latLng.latitude;
        longitude = "" + latLng.longitude;
        // 发起反向地理编码
        geoCoder.reverseGeoCode(new ReverseGeoCodeOption().location(latLng));
    }

    /**
     * 地理反编码返回地址信息回调
     */

    @Override
    public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {

        //获取周边poi信息
        final List<PoiInfo> poiInfos = result.getPoiList();

        for (int i = 0; poiInfos != null && i < poiInfos.size(); i++) {
        }

        // With no nearby points, the method returns before building an adapter, so the previous
        // list stays on screen.
        if (poiInfos == null || "".equals(poiInfos)) {
            return;
        }


        // Each reverse geocode that returns points replaces the adapter, so the list follows the
        // latest map centre.
        CommonAdapter<PoiInfo> mAdapter = new CommonAdapter<PoiInfo>(this,
                R.layout.pois_list_item, poiInfos) {
            @Override
            protected void convert(ViewHolder holder, PoiInfo s, int position) {
                // Row 0 is blue and the rest gray; both branches set color and text, so a recycled
                // row never keeps the other branch's color.
                if (position == 0) {
                    //高亮
                    holder.setTextColor(R.id.tv_pois_name, ContextCompat.getColor(ChoiceMapActivity.this, R.color.blue));
                    holder.setTextColor(R.id.tv_pois_address, ContextCompat.getColor(ChoiceMapActivity.this, R.color.blue));
                    holder.setText(R.id.tv_pois_name, s.name);
                    holder.setText(R.id.tv_pois_address, s.address);

                } else {
                    holder.setTextColor(R.id.tv_pois_name, ContextCompat.getColor(ChoiceMapActivity.this, R.color.h_gray));
                    holder.setTextColor(R.id.tv_pois_address, ContextCompat.getColor(ChoiceMapActivity.this, R.color.h_gray));
                    holder.setText(R.id.tv_pois_name, s.name);
                    holder.setText(R.id.tv_pois_address, s.address);
                }
            }
        };

        choice_lv_near_address.setAdapter(mAdapter);

        // poiInfos is final, so the click handler reads the same list the adapter shows, and
        // position indexes it directly.
        choice_lv_near_address.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                communityName = poiInfos.get(position).name.toString();
                streetName = poiInfos.get(position).address.toString();
                // The row's location replaces the map-centre coordinates and goes to selectAddress
                // as "lat,lng" text, e.g. 31.23 and 121.47 become "31.23,121.47".
                latitude = "" + poiInfos.get(position).location.latitude;
                longitude = "" + poiInfos.get(position).location.longitude;
                Log.i(TAG, "最后:" + latitude + "," + longitude);
                selectAddress(latitude + "," + longitude);
            }
        });
    }

    /**
     * Sends the "lat,lng" text to the presenter; on success it parses the reply with Gson into
     * BaiduMapBean, and each failure callback only shows a toast and leaves the activity open.
     */
    private void selectAddress(String location) {
        presenter.getDistrict(location, new HttpCallBack() {
            @Override
            public void onSuccess(JSONObject json) {
                LogUtil.d("success", json.toString());
                Gson gson = new Gson();
                BaiduMapBean baiduMapBean = gson.fromJson(json.toString(), BaiduMapBean.class);
                BaiduMapBean.ResultBean.AddressComponentBean addressComponentBean
                        = baiduMapBean.getResult().getAddressComponent();
                // The reply's components overwrite the values set by the location fix or the
                // picker, so the returned address describes the picked point.
                districtName = addressComponentBean.getDistrict();
                provinceName = addressComponentBean.getProvince();
                cityName = addressComponentBean.getCity();
                Intent intent = new Intent();
                // Joined with commas, e.g. province A, city B and district C give "A,B,C".
                intent.putExtra("address", provinceName + "," + cityName + "," + districtName);
                intent.putExtra("communityName", communityName);
                intent.putExtra("streetName", streetName);
                // The returned coordinates are taken from the reply's location, not from the
                // picked row.
                intent.putExtra("latitude", baiduMapBean.getResult().getLocation().getLat());
                intent.putExtra("longitude", baiduMapBean.getResult().getLocation().getLng());
                // Result code 0 is sent with the data, so the caller must read these extras under
                // code 0.
                ChoiceMapActivity.this.setResult(0, intent);
                ChoiceMapActivity.this.finish();
            }

            @Override
            public void onerrSuccess(JSONObject json) {
                ToastUtil.show(ChoiceMapActivity.this, "请求数据失败");
                LogUtil.d(json.toString());
            }

            @Override
            public void onCatch() {
                ToastUtil.show(ChoiceMapActivity.this, "请求数据失败");
                LogUtil.e("cache");
            }

            @Override
            public void onFail() {
                ToastUtil.show(ChoiceMapActivity.this, "请求数据失败");
                LogUtil.e("error");
            }
        });
    }

    @Override
    public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {

    }


    @Override
    public void onGetPoiResult(PoiResult result) {
        Log.i(TAG, "poiListener-----onGetPoiResult");
        // A null result, or one without points, shows a toast and leaves the previous search list
        // in place.
        if (result == null
                || result.getAllPoi() == null) {
            Toast.makeText(getApplicationContext(), "暂时没有数据",
                    Toast.LENGTH_SHORT).show();
            return;
        }

        if (result != null && result.getAllPoi() != null) {
            for (PoiInfo p : result.getAllPoi()) {
                Log.i(TAG, "当前的搜索信息:" + p.name + " " + p.address);
            }
            final List<PoiInfo> poiInfos = result.getAllPoi();


            // Rows show name and address only, with no highlight, unlike the nearby list.
            CommonAdapter<PoiInfo> mAdapter = new CommonAdapter<PoiInfo>(this,
                    R.layout.pois_list_item, poiInfos) {
                @Override
                protected void convert(ViewHolder holder, PoiInfo s, int position) {

                    holder.setText(R.id.tv_pois_name, s.name);
                    holder.setText(R.id.tv_pois_address, s.address);
                }
            };

            choice_lv_search.setAdapter(mAdapter);

            choice_lv_search.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                @Override
                public void onItemClick(AdapterView<?> parent, View view,
                                        int position, long id) {
                    // Taps for which isFastClick returns true are ignored, so rapid repeats do not
                    // start several getDistrict requests.
                    if (!isFastClick()) {
                        // Unlike the nearby list, the latitude and longitude fields are not
                        // updated here; only the string passed to selectAddress carries the
                        // coordinates.
                        LatLng latLng = poiInfos.get(position).location;
                        communityName = poiInfos.get(position).name.toString();
                        streetName = poiInfos.get(position).address.toString();
                        Log.i(TAG, "最后:" + latLng.latitude + "," + latLng.longitude);

                        selectAddress(latLng.latitude + "," + latLng.longitude);
                    }
                }
            });


        }
    }

    @Override
    public void onGetPoiDetailResult(PoiDetailResult poiDetailResult) {

    }

    @Override
    public void onGetPoiIndoorResult(PoiIndoorResult poiIndoorResult) {

    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back works like the title button: it leaves the search panel first and finishes only
        // when the map is shown.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (!acStateIsMap) {
                choice_ll_map.setVisibility(View.VISIBLE);
                choice_ll_search.setVisibility(View.GONE);
                acStateIsMap = true;
            } else
                finish();
        }
        return false;
    }

    /**
     * Handles location fixes: it shows the device position, fills the city field, centres the map
     * at zoom 18 and reverse geocodes that same point, then stops further updates.
     */
    public class MyLocationListener extends BDAbstractLocationListener {

        @Override
        public void onReceiveLocation(BDLocation bdLocation) {
            // Fixes that arrive while the activity is finishing are dropped, as are null fixes and
            // fixes that arrive before the map exists.
            if (isFinishing()) return;
            if (bdLocation == null || mBaiduMap == null) return;
            MyLocationData data = new MyLocationData.Builder()
                    .accuracy(bdLocation.getRadius())
                    .direction(bdLocation.getDirection())
                    .latitude(bdLocation.getLatitude())
                    .longitude(bdLocation.getLongitude()).build();

            Log.i(TAG, "" + bdLocation.getLongitude() + "bdLocation.getLatitude()" + bdLocation.getLatitude());
            // The city shown here becomes the scope of keyword searches until the picker changes
            // it.
            cityName = StringUtil.getString(bdLocation.getCity());
            provinceName = StringUtil.getString(bdLocation.getProvince());
            choice_cityTv.setText(cityName);
            mBaiduMap.setMyLocationData(data);
            MapStatusUpdate msu;
            LatLng ll;
            // With type 0 the map centres on the device fix; with any other type it centres on the
            // SpUtil coordinate, while the location dot still marks the device.
            if (type == 0)
                ll = new LatLng(bdLocation.getLatitude(), bdLocation.getLongitude());
            else
                ll = new LatLng(SpUtil.getLatitude(), SpUtil
                        .getLongitude());
            LogUtil.d(SpUtil.getLatitude() + "SpUtil.getLatitude()" + SpUtil
                    .getLongitude());
            // Zoom 18 is closer than the initial zoom of 15 set in initData.
            msu = MapStatusUpdateFactory.newLatLngZoom(ll, 18.0f);
            mBaiduMap.animateMapStatus(msu);
            ReverseGeoCodeOption reverseGeoCodeOption = new ReverseGeoCodeOption();
            if (type == 0)
                reverseGeoCodeOption.location(new LatLng(bdLocation.getLatitude(), bdLocation.getLongitude()));
            else
                reverseGeoCodeOption.location(new LatLng(SpUtil.getLatitude(), SpUtil
                        .getLongitude()));
            geoCoder.reverseGeoCode(reverseGeoCodeOption);

            //关闭当前定位服务
            mLocClient.stop();
            // Because the client was stopped after this first handled fix, the map is not
            // re-centred while the user drags it, and the location layer is turned off as well.
            mBaiduMap.setMyLocationEnabled(false);
        }
    }

    @Override
    protected BasePresenter createPresenter() {
        // Creates the presenter that initData casts to ChoiceMapActivityPresenter.
        return new ChoiceMapActivityPresenter();
    }
}
