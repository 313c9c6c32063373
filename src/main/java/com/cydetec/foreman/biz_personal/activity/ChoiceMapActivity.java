/*
 * Lets the user pick an address on a Baidu map, either by panning the map or by keyword search,
 * and returns the choice to the calling screen as an activity result. On start, one location fix
 * centres the map, fills the city label and sends a reverse geocode. Each time the map stops
 * moving, the new centre is geocoded again, and the nearby list is rebuilt from the POIs in the
 * result. Typing or pressing search runs a POI search in the shown city, and its results fill a
 * second list in the search panel. Picking from either list stores the place name and address,
 * then asks the presenter for the district of those coordinates; only a successful reply builds
 * the result intent and finishes.
 */
package com.cydetec.foreman.biz_personal.activity;

import android.content.Context;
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
import com.cydetec.foreman.infrastructure.base.BaseActivity;
import com.cydetec.foreman.infrastructure.presenter.BasePresenter;
import com.cydetec.foreman.infrastructure.presenter.ChoiceMapActivityPresenter;
import com.cydetec.foreman.infrastructure.utils.LogUtil;
import com.cydetec.foreman.infrastructure.utils.StringUtil;
import com.cydetec.foreman.infrastructure.utils.ToastUtil;
import com.cydetec.foreman.infrastructure.utils.general.HttpCallBack;
import com.cydetec.foreman.infrastructure.utils.picker.AddressPickTask;
import com.cydetec.foreman.infrastructure.view.TitleBarView;
import com.cydetec.foreman.model.BaiduMapBean;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import java.util.List;

import org.json.JSONObject;

/**
 *
 * 地图选址页面
 *
 */
public class ChoiceMapActivity extends BaseActivity implements BaiduMap.OnMapStatusChangeListener, OnGetGeoCoderResultListener, OnGetPoiSearchResultListener {

    protected static final String TAG = "ChoiceMapActivity";
    @BindView(R.id.choice_ll_map)
    LinearLayout choice_ll_map;
    @BindView(R.id.choice_lv_search)
    ListView choice_lv_search;
    @BindView(R.id.choice_lv_near_address)
    ListView choice_lv_near_address;
    @BindView(R.id.choice_keyWorldsView)
    EditText choice_keyWorldsView;
    @BindView(R.id.choice_ll_search)
    LinearLayout choice_ll_search;
    @BindView(R.id.choice_cityTv)
    TextView choice_cityTv;
    @BindView(R.id.choice_cityLayout)
    LinearLayout choice_cityLayout;
    @BindView(R.id.choice_searchTv)
    TextView choice_searchTv;
    /**
     * Shared by the first location fix and every map-idle event; both send reverse geocode
     * requests whose answers arrive in onGetReverseGeoCodeResult.
     */
    private GeoCoder geoCoder;

    /**
     * Set only in initView. The lifecycle methods below call it without a null check, so they
     * assume initData has run.
     */
    private MapView map;
    private BaiduMap mBaiduMap;
    /**
     * Started in initData and stopped by MyLocationListener after its first fix, so location is
     * taken once per screen; onDestroy stops it again.
     */
    private LocationClient mLocClient;
    private PoiSearch mPoiSearch;
    private MyLocationConfiguration.LocationMode mCurrentMode;
    /**
     * 省份名称
     */
    private String provinceName="";
    /**
     * 城市名称
     */
    private String cityName="";
    /**
     * Filled only from the presenter's reply in selectAddress, just before the result intent is
     * built.
     */
    private String districtName="";
    /**
     * 小区名称
     */
    String communityName="";
    /**
     * communityName and streetName hold the name and address of the last POI tapped in either list
     * and are copied into the result intent.
     */
    String streetName="";
    /**
     * acStateIsMap false=搜索界面  ture=地图界面，默认为地图界面
     */
    private boolean acStateIsMap=true;

    /**
     * Cast from mPresenter in initData; the instance comes from createPresenter.
     */
    ChoiceMapActivityPresenter presenter;
    /**
     *  经纬度
     */
    String latitude="";
    /**
     * latitude and longitude are overwritten by each map-idle event and by taps in the nearby
     * list. Taps in the search list pass their coordinates straight to selectAddress and leave
     * these fields unchanged.
     */
    String longitude="";

    /**
     *  跳转类型判断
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
        //在使用SDK各组件之前初始化context信息，传入ApplicationContext
        SDKInitializer.initialize(getApplicationContext());
    }

    /**
     * Shows only a left button. Its click leaves the search panel for the map panel when the
     * search panel is showing, and otherwise finishes, the same rule onKeyDown applies to the back
     * key.
     */
    @Override
    public void initTitleBar(int leftId, String titleName) {
        TitleBarView titleBarView = (TitleBarView) findViewById(R.id.titleBarView);
        if (titleBarView != null) {
            titleBarView.initTitleBar(leftId, -1, titleName, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    switch (v.getId()) {
                        case R.id.title_finishTv:
                            if (!acStateIsMap)
                            {
                                choice_ll_map.setVisibility(View.VISIBLE);
                                choice_ll_search.setVisibility(View.GONE);
                                acStateIsMap=true;
                            }else{
                                finish();
                            }

                            break;
                    }
                }
            });
        }

    }

    /**
     * 触摸EditText之外的区域时取消焦点并隐藏软键盘
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        /*隐藏软键盘*/
        View v = getCurrentFocus();
        // The raw screen coordinates and the global visible rect are both in screen space, so a
        // tap inside the focused field keeps the keyboard open.
        if (v != null) {
            if (v instanceof EditText) {
                Rect outRect = new Rect();
                v.getGlobalVisibleRect(outRect);
                if (!outRect.contains((int) ev.getRawX(), (int) ev.getRawY())) {
                    v.clearFocus();
                    InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
        }
        // The event is always passed on, so hiding the keyboard does not swallow the tap.
        return super.dispatchTouchEvent( ev );
    }
    @Override
    protected void initData() {
        // getExtras() is used without a check, so the launching intent must carry extras; a
        // missing "type" value gives 0.
        type=getIntent().getExtras().getInt("type",0);
        initTitleBar(R.mipmap.arrow_left,"选择地址");
        // The cast holds only because createPresenter returns a ChoiceMapActivityPresenter.
        presenter= (ChoiceMapActivityPresenter) mPresenter;

        // 地图状态. 放大
        MapStatus mapStatus = new MapStatus.Builder().zoom(15).build();
        // Built here but applied only after initView has set mBaiduMap. The first location fix
        // later replaces zoom 15 with zoom 18.
        MapStatusUpdate mMapStatusUpdate = MapStatusUpdateFactory.newMapStatus(mapStatus);
        // 定位初始化周边建筑物基站反地址解析
        geoCoder = GeoCoder.newInstance();
        // 设置查询结果监听者
        geoCoder.setOnGetGeoCodeResultListener(this);

        //POI搜索
        // 初始化POI
        mPoiSearch = PoiSearch.newInstance();
        // 设置POI监听者
        mPoiSearch.setOnGetPoiSearchResultListener(this);
        // 当输入关键字变化时，动态更新建议列表
        choice_keyWorldsView.addTextChangedListener(new TextWatcher() {

            @Override
            public void afterTextChanged(Editable arg0) {

            }

            @Override
            public void beforeTextChanged(CharSequence arg0, int arg1, int arg2,
                                          int arg3) {

            }

            @Override
            public void onTextChanged(CharSequence cs, int arg1, int arg2,
                                      int arg3) {
                // Each change that leaves non-empty text sends a search in the city currently
                // shown in choice_cityTv. Clearing the field sends nothing, so the previous
                // results stay in the list.
                if (cs.length() > 0) {
                    mPoiSearch.searchInCity((new PoiCitySearchOption())
                            .city(choice_cityTv.getText().toString())
                            .keyword(cs.toString()));
                }
            }
        });

        // 定位初始化,开启定位,并定时监听位置
        mLocClient = new LocationClient(this);
        // The listener stops the client after its first fix.
        mLocClient.registerLocationListener(new MyLocationListener());
        LocationClientOption option = new LocationClientOption();
        // 可选，是否需要地址信息，默认为不需要，即参数为false
        option.setIsNeedAddress(true);
        // 可选，设置是否需要地址描述
        option.setIsNeedLocationDescribe(true);
        // 可选，是否需要周边POI信息，默认为不需要，即参数为false
        option.setIsNeedLocationPoiList(true);
        // 可选，设置是否使用gps，默认false
        option.setOpenGps(true);
        // 可选，设置定位模式，默认高精度
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        // 可选，设置返回经纬度坐标类型，默认gcj02
        option.setCoorType("bd09ll");
        mLocClient.setLocOption(option);
        // Location is started before initView sets mBaiduMap; a fix that arrives while mBaiduMap
        // is still null is dropped by the listener's null check.
        mLocClient.start();
        // 初始化相应对象
        initView();
        //设置地图的状态
        mBaiduMap.setMapStatus(mMapStatusUpdate);
        // With this listener set, every pan or zoom ends in onMapStatusChangeFinish, which
        // reverse-geocodes the new centre.
        mBaiduMap.setOnMapStatusChangeListener(this);
        // 开启定位图层
        mBaiduMap.setMyLocationEnabled(true);
        //定位图标修改
        mCurrentMode = MyLocationConfiguration.LocationMode.NORMAL;
        // NORMAL mode does not make the map follow the user; the listener centres the map itself
        // with animateMapStatus.
        mBaiduMap.setMyLocationConfigeration(new MyLocationConfiguration(mCurrentMode, true, null));

    }

    /**
     * One handler for three views. The city layout opens a province and city picker with counties
     * hidden, the keyword field switches to the search panel, and the search button runs a search.
     */
    @OnClick({R.id.choice_searchTv, R.id.choice_keyWorldsView,R.id.choice_cityLayout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.choice_cityLayout:
                final AddressPickTask task = new AddressPickTask(this);
                task.setHideCounty(true);
                task.setCallback(new AddressPickTask.Callback() {
                    @Override
                    public void onAddressInitFailed() {
                        ToastUtil.showToast("数据初始化失败");
                    }

                    @Override
                    public void onAddressPicked(Province province, City city, County county) {
                        // A picked city replaces the names set by the location fix. Later searches
                        // use it because they read choice_cityTv.
                        provinceName=province.getAreaName();
                        cityName=city.getAreaName();
                        choice_cityTv.setText(cityName);
                    }
                });
                task.execute(provinceName,cityName);
                break;
            case R.id.choice_keyWorldsView:

                // Only the switch from map to search happens here; the title button and back key
                // switch back.
                if (acStateIsMap)
                {
                    choice_ll_map.setVisibility(View.GONE);
                    choice_ll_search.setVisibility(View.VISIBLE);
                    acStateIsMap=false;
                }
                break;
            case R.id.choice_searchTv:
                String searchContent = choice_keyWorldsView.getText().toString().trim();
                // The text is trimmed, so input of only spaces counts as empty here, while the
                // text watcher still searches for it.
                if (searchContent.length() > 0) {
                    mPoiSearch.searchInCity((new PoiCitySearchOption())
                            .city(choice_cityTv.getText().toString())
                            .keyword(searchContent.toString()));
                }else{
                    ToastUtil.show(this,"搜索内容不能为空");
                }

                break;

        }
    }

    @Override
    protected void onDestroy() {
        // The map and locator calls after super.onDestroy assume initData ran; only geoCoder is
        // checked for null.
        super.onDestroy();
        // 停止定位
        mLocClient.stop();
        // 在activity执行onDestroy时执行mMapView.onDestroy()，销毁地图
        map.onDestroy();
        // 释放地理编码检索实例
        if (geoCoder != null) {
            geoCoder.destroy();
        }
        // 销毁poi查询器
        mPoiSearch.destroy();
    }

    @Override
    protected void onResume() {
        // MapView needs the activity's resume and pause forwarded to manage its own lifecycle.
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
     * 初始化相关对象
     */
    private void initView() {
        // 初始化地图对象相关及配置参数
        map = (MapView)findViewById(R.id.map);
        // 得到地图
        mBaiduMap = map.getMap();
    }

    /**
     * Of the map status callbacks, only onMapStatusChangeFinish does any work.
     */
    @Override
    public void onMapStatusChangeStart(MapStatus mapStatus) {

    }

    @Override
    public void onMapStatusChangeStart(MapStatus mapStatus, int i) {
    }

    @Override
    public void onMapStatusChange(MapStatus mapStatus) {

    }


    /**
     * Runs after each map movement ends. The centre is stored as strings, so a latitude of 39.9
     * becomes "39.9", and the geocode answer arrives in onGetReverseGeoCodeResult.
     */
    @Override
    public void onMapStatusChangeFinish(MapStatus mapStatus) {
        // 获取状态中的地图中心坐标
        LatLng cenpt = mapStatus.target;
        //获取经度纬度 使用反地址解析服务
        Log.i(TAG,"最后停止点:" + cenpt.latitude+","+ cenpt.longitude);
        latitude = cenpt.latitude+"";
        longitude = cenpt.longitude+"";
        geoCoder.reverseGeoCode(new ReverseGeoCodeOption()
                .location(cenpt));

    }

    /**
     * 地理编码结果
     */
    @Override
    public void onGetGeoCodeResult(GeoCodeResult result) {
    }

    /**
     * 反地理编码结果
     */
    @Override
    public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
        // Replaces the nearby list with the POIs around the geocoded point each time a result
        // arrives.
        List<PoiInfo> poiInfos;
        poiInfos = result.getPoiList(); //获取编译后的地址
        //查看定位的wifi 周边建筑物 基站的地址信息
        for(int i =0; poiInfos != null && i<poiInfos.size();i++){
        }
        //如果poiInfos 不为空时  设置listview 为建筑物
        if(poiInfos==null||"".equals(poiInfos)){
            // With no POI list, the old adapter stays, so the list still shows the previous
            // point's places.
            return;
        }else{
            //首项高亮显示
            CommonAdapter<PoiInfo> mAdapter = new CommonAdapter<PoiInfo>
                    (this, R.layout.pois_list_item, poiInfos)
            {
                @Override
                protected void convert(ViewHolder holder, PoiInfo s, int position) {
                    // Row 0 is drawn blue and all other rows gray. Both branches set the colour
                    // every time because ListView reuses row views, so a reused first row would
                    // otherwise stay blue.
                    if (position == 0){
                        holder.setTextColor(R.id.tv_pois_name, ContextCompat.getColor(ChoiceMapActivity.this,R.color.blue));
                        holder.setTextColor(R.id.tv_pois_address,ContextCompat.getColor(ChoiceMapActivity.this,R.color.blue));
                        holder.setText(R.id.tv_pois_name,s.name);
                        holder.setText(R.id.tv_pois_address,s.address);
                    }
                    else {
                        holder.setTextColor(R.id.tv_pois_name,ContextCompat.getColor(ChoiceMapActivity.this,R.color.h_gray));
                        holder.setTextColor(R.id.tv_pois_address,ContextCompat.getColor(ChoiceMapActivity.this,R.color.h_gray));
                        holder.setText(R.id.tv_pois_name,s.name);
                        holder.setText(R.id.tv_pois_address,s.address);
                    }

                }
            };
            // A new adapter and click listener are set for each result. The listener reads this
            // result's poiInfos, so positions match the rows shown.
            choice_lv_near_address.setAdapter(mAdapter);
            choice_lv_near_address.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    communityName = poiInfos.get(position).name.toString() ;
                    streetName = poiInfos.get(position).address.toString();
                    // Here the tapped POI's own coordinates replace the map-centre values.
                    latitude = poiInfos.get(position).location.latitude+ "";
                    longitude = poiInfos.get(position).location.longitude+ "";
                    Log.i(TAG,"最后:" + latitude +","+ longitude);

                    // The coordinates are joined as "lat,lng", for example 31.23 and 121.47 give
                    // "31.23,121.47".
                    selectAddress(latitude+","+longitude);
                }
            });
        }
    }

    /**
     * Sends the "lat,lng" string to the presenter and finishes only on success. Each of the three
     * failure callbacks shows a toast and leaves the user on this screen to pick again.
     */
    private void selectAddress(String address) {

        presenter.getDistrict(address, new HttpCallBack() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                LogUtil.d("success",jsonObject.toString());
                Gson gson=new Gson();

                // The reply JSON is turned back into a string so Gson can parse it into
                // BaiduMapBean.
                BaiduMapBean mapBean= gson.fromJson(jsonObject.toString(), BaiduMapBean.class);
                BaiduMapBean.ResultBean.AddressComponentBean component=mapBean.getResult().getAddressComponent();
                districtName=component.getDistrict();
                provinceName=component.getProvince();
                cityName=component.getCity();
                Intent intent=new Intent();
                // The address extra joins province, city and district with commas, for example
                // "Guangdong,Shenzhen,Nanshan".
                intent.putExtra("address",provinceName+","+cityName+","+districtName);
                intent.putExtra("communityName",communityName);
                intent.putExtra("streetName",streetName);
                // The returned coordinates come from the reply's location, not from the tapped POI
                // or the latitude and longitude fields.
                intent.putExtra("latitude",mapBean.getResult().getLocation().getLat());
                intent.putExtra("longitude",mapBean.getResult().getLocation().getLng());
                // RESULT_OK and finish hand the intent back to the screen that started this one.
                setResult(RESULT_OK, intent);
                finish();

            }

            @Override
            public void onerrSuccess(JSONObject jsonObject) {
                ToastUtil.show(ChoiceMapActivity.this,"请求数据失败");
                LogUtil.d(jsonObject.toString());
            }

            @Override
            public void onCatch() {
                ToastUtil.show(ChoiceMapActivity.this,"请求数据失败");
                LogUtil.e("cache");
            }

            @Override
            public void onFail() {
                ToastUtil.show(ChoiceMapActivity.this,"请求数据失败");
                LogUtil.e("error");
            }
        });
    }

    /**
     * 定位SDK监听函数
     */
    public class MyLocationListener extends BDAbstractLocationListener {

        /**
         * Handles only the first fix. It shows the user's position, sets the city label, centres
         * the map and starts a reverse geocode, then stops locating.
         */
        @Override
        public void onReceiveLocation(BDLocation location) {
            // map View 销毁后不在处理新接收的位置
            if (location == null || mBaiduMap == null||isFinishing()) {
                return;
            }
            // The accuracy radius and compass direction set the size and heading of the location
            // marker.
            MyLocationData locData = new MyLocationData.Builder()
                    .accuracy(location.getRadius())
                    // 此处设置开发者获取到的方向信息，顺时针0-360
                    .direction(location.getDirection()).latitude(location.getLatitude())
                    .longitude(location.getLongitude()).build();
            //在这里就获取了你所地区的地址等信息
            Log.i(TAG, location.getLongitude() + "bdLocation.getLatitude()" + location.getLatitude());
            //初始化设置默认选中的城市
            // 以及其他信息
            cityName= StringUtil.getString(location.getCity());
            // StringUtil.getString wraps the SDK's city and province values before they are stored
            // and shown.
            provinceName= StringUtil.getString(location.getProvince());
            choice_cityTv.setText(cityName);


            // 设置定位数据
            mBaiduMap.setMyLocationData(locData);
            // Centres on the fix at zoom 18, closer than the zoom 15 set in initData.
            MapStatusUpdate u = MapStatusUpdateFactory
                    .newLatLngZoom(
                            new LatLng(location.getLatitude(), location
                                    .getLongitude()), 18);
            // 设置地图中心点以及缩放级别
            mBaiduMap.animateMapStatus(u);
            ReverseGeoCodeOption geoCodeOption = new ReverseGeoCodeOption();

            geoCodeOption.location(new LatLng(location.getLatitude(),
                    location.getLongitude()));
            // Geocodes the fix directly, so the nearby list fills without waiting for the map to
            // move.
            geoCoder.reverseGeoCode(geoCodeOption);
            // 停止定位
            mLocClient.stop();
            // 关闭定位图层
            mBaiduMap.setMyLocationEnabled(false);
        }

    }

    /**
     * 获取POI搜索结果，包括searchInCity，searchNearby，searchInBound返回的搜索结果
     *
     * @param result
     */
    @Override
    public void onGetPoiResult(PoiResult result) {
        // Fills the search panel's list. A null result or POI list shows a toast and leaves the
        // old list in place.
        Log.i(TAG,"poiListener-----onGetPoiResult");
        if (result != null && result.getAllPoi() != null) {
            // 打印所有搜索到的poi
            for (PoiInfo poi : result.getAllPoi()) {
                Log.i(TAG,"当前的搜索信息:"+poi.name + " " + poi.address);
            }
            //取出搜索的数据绑定到listview上
            final List<PoiInfo> poiInfos;
            poiInfos=result.getAllPoi();
            CommonAdapter<PoiInfo> mAdapter = new CommonAdapter<PoiInfo>
                    (this, R.layout.pois_list_item, poiInfos)
            {
                @Override
                protected void convert(ViewHolder holder, PoiInfo s, int position) {
                    holder.setText(R.id.tv_pois_name,s.name);
                    holder.setText(R.id.tv_pois_address,s.address);

                }
            };
            choice_lv_search.setAdapter(mAdapter);
            choice_lv_search.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Unlike the nearby list, taps here pass through isFastClick() and leave
                    // latitude and longitude unchanged.
                    if (!isFastClick()) {
                        LatLng locaition = poiInfos.get(position).location;
                        communityName = poiInfos.get(position).name.toString() ;
                        streetName = poiInfos.get(position).address.toString() ;
                        Log.i(TAG,"最后:" + locaition.latitude +","+ locaition.longitude);

                        // The coordinates are joined the same way as in the nearby list, as
                        // "lat,lng".
                        selectAddress(locaition.latitude+","+locaition.longitude);

                    }



                }
            });
        } else {
            Toast.makeText(getApplicationContext(), "暂时没有数据", Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Only city searches are sent from this screen, so the detail and indoor callbacks have
     * nothing to handle.
     */
    @Override
    public void onGetPoiDetailResult(PoiDetailResult poiDetailResult) {

    }

    @Override
    public void onGetPoiIndoorResult(PoiIndoorResult poiIndoorResult) {

    }

    /**
     * 处理搜索结果界面返回键
     * @param keyCode
     * @param event
     * @return
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 点击back键
        if (keyCode == KeyEvent.KEYCODE_BACK) {

            // Back leaves the search panel for the map panel, or finishes when the map panel is
            // already showing.
            if (!acStateIsMap)
            {
                choice_ll_map.setVisibility(View.VISIBLE);
                choice_ll_search.setVisibility(View.GONE);
                acStateIsMap=true;
            }else{
                finish();
            }

        }
        // 这里是捕获back键，按其他键不捕获
        return false;
    }

    @Override
    protected BasePresenter createPresenter() {
        // Must return a ChoiceMapActivityPresenter, because initData casts mPresenter to that
        // type.
        return new ChoiceMapActivityPresenter();
    }
}
