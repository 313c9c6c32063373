/*
 * Collects a foreman's qualification details in one form: native province and city, a service
 * province, city and counties, option grids for decoration type, service mode, education and
 * marital status, and several text fields. initData builds the grids through initRecy before it
 * asks the presenter for stored info, so the fourteen-argument success can tick cells in adapters
 * that already exist. The next button checks the form in a fixed order, joins each grid's ticked
 * cells into a comma-separated string and passes everything to presenter.save; the no-argument
 * success then opens QualificationIdentityActivity. County lists come from the bundled city.json
 * asset, matched by province and city name.
 */
package com.cydetec.foreman.activity.login;

import android.graphics.Rect;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.qqtheme.framework.entity.City;
import cn.qqtheme.framework.entity.County;
import cn.qqtheme.framework.entity.Province;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.cydetec.foreman.Entity.EditInfoRegion;
import com.cydetec.foreman.R;
import com.cydetec.foreman.adapter.QualificationAdapter;
import com.cydetec.foreman.base.BaseActivity;
import com.cydetec.foreman.general.SpaceItemDecoration;
import com.cydetec.foreman.javaBean.CityJsonBean;
import com.cydetec.foreman.picker.AddressPickTask;
import com.cydetec.foreman.presenter.BasePresenter;
import com.cydetec.foreman.presenter.QualificationOneActivityPresenter;
import com.cydetec.foreman.utils.SpUtil;
import com.cydetec.foreman.utils.StringUtil;
import com.cydetec.foreman.utils.ToastUtil;
import com.cydetec.foreman.utils.network.JsonUtil;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class QualificationBaseInfoActivity extends BaseActivity {

    @BindView(R.id.choice_addressTv)
    TextView choice_addressTv;
    @BindView(R.id.recycler1)
    RecyclerView recycler1;
    @BindView(R.id.recycler2)
    RecyclerView recycler2;
    @BindView(R.id.recycler3)
    RecyclerView recycler3;
    @BindView(R.id.recycler4)
    RecyclerView recycler4;
    @BindView(R.id.recycler5)
    RecyclerView recycler5;
    @BindView(R.id.qualificationOne_cityLayout)
    LinearLayout qualificationOne_cityLayout;
    @BindView(R.id.qualificationOne_cityTv)
    TextView qualificationOne_cityTv;
    @BindView(R.id.qualification_contactName)
    EditText qualification_contactName;
    @BindView(R.id.qualification_contactNumber)
    EditText qualification_contactNumber;
    @BindView(R.id.qualification_workTime)
    EditText qualification_workTime;
    @BindView(R.id.qualification_workCityTime)
    EditText qualification_workCityTime;
    @BindView(R.id.qualification_workAmount)
    EditText qualification_workAmount;

    @BindView(R.id.qualification_profit)
    EditText qualification_profit;
    @BindView(R.id.qualification_toNextTv)
    TextView qualification_toNextTv;

    /**
     * adapter1 to adapter4 are created once in initRecy. adapter5 stays null until a service city
     * is picked or restored, and the save path checks for that.
     */
    private QualificationAdapter adapter1,adapter2,adapter3,adapter4,adapter5;
    /**
     * Set in initData by casting mPresenter, so it is null before initData runs.
     */
    QualificationOneActivityPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Besides returning the layout, this sets the window's keyboard mode each time it is called.
     */
    @Override
    protected int getLayoutId() {
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN|
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);    //键盘默认隐藏，弹出时调整界面大小

        return R.layout.activity_qualification_one;
    }

    @Override
    protected BasePresenter createPresenter() {
        return new QualificationOneActivityPresenter();
    }

    @Override
    protected void initData() {
        // The status bar is styled only when the base class has supplied an ImmersionBar instance.
        if (mImmersionBar != null) {
            mImmersionBar.transparentStatusBar().fitsSystemWindows(true).keyboardEnable(true).statusBarColor(R.color.blue).init();
        }
        initTitleBar(R.drawable.arrow_left, "资质认证");
        initRecy();

        // initRecy must run before getInfo, because restoring saved data writes into adapter1 to
        // adapter4 through their isClicks lists.
        presenter = (QualificationOneActivityPresenter) mPresenter;
        presenter.getInfo(SpUtil.getUserId()+"");
    }

    /**
     * Backing lists for the grids. select5List is rebuilt on each service-city pick or restore and
     * is null until then.
     */
    ArrayList<EditInfoRegion> select1List,select2List,select3List,select4List,select5List;

    /**
     * Saved values are positions in these arrays, and restoring maps them back by position.
     * Reordering or inserting entries changes the meaning of data already stored.
     */
    String[] select1 = {"简装", "精装", "工装", "别墅装修", "翻新", "局部改造"};
    String[] select2 = {"全包", "半包", "清包"};
    String[] select3 = {"初中", "高中", "中专", "专科", "本科", "硕士","博士"};
    String[] select4 = {"已婚", "未婚", "离异"};

    /**
     * Fills the four fixed option lists with unticked entries, gives all five grids a four-column
     * layout and equal spacing, and attaches adapters to grids one to four. Grid five gets its
     * adapter later, from a pick or a restore.
     */
    private void initRecy() {
        select1List = new ArrayList<>();
        select2List = new ArrayList<>();
        select3List = new ArrayList<>();
        select4List = new ArrayList<>();
        for (int i = 0; i < select1.length; i++) {
            select1List.add(new EditInfoRegion(select1[i], false));
        }
        for (int i = 0; i < select2.length; i++) {
            select2List.add(new EditInfoRegion(select2[i], false));
        }
        for (int i = 0; i < select3.length; i++) {
            select3List.add(new EditInfoRegion(select3[i], false));
        }
        for (int i = 0; i < select4.length; i++) {
            select4List.add(new EditInfoRegion(select4[i], false));
        }
        recycler1.setLayoutManager(new GridLayoutManager(this, 4));
        recycler1.setHasFixedSize(true);
        recycler2.setLayoutManager(new GridLayoutManager(this, 4));
        recycler2.setHasFixedSize(true);
        recycler3.setLayoutManager(new GridLayoutManager(this, 4));
        recycler3.setHasFixedSize(true);
        recycler4.setLayoutManager(new GridLayoutManager(this, 4));
        recycler4.setHasFixedSize(true);
        recycler5.setLayoutManager(new GridLayoutManager(this, 4));
        recycler5.setHasFixedSize(true);

        WindowManager wm = this.getWindowManager();
        Display display = wm.getDefaultDisplay();
        int widths = display.getWidth();
        // The spacing is 28/750 of the screen width in whole pixels. For example, 1080 * 28 =
        // 30240, and 30240 / 750 = 40 after integer division.
        widths = widths * 28/750;
        recycler1.addItemDecoration(new SpaceItemDecoration(widths));
        recycler2.addItemDecoration(new SpaceItemDecoration(widths));
        recycler3.addItemDecoration(new SpaceItemDecoration(widths));
        recycler4.addItemDecoration(new SpaceItemDecoration(widths));
        recycler5.addItemDecoration(new SpaceItemDecoration(widths));

        // The listener only redraws the grid. Which cells are ticked is read later from
        // adapter1.isClicks when saving.
        adapter1 = new QualificationAdapter(this, select1List,false);
        recycler1.setAdapter(adapter1);
        adapter1.setOnItemClickListener(new QualificationAdapter.OnItemClickListener() {
            @Override
            public void setOnItemClick(View v, int position) {
                adapter1.notifyDataSetChanged();
            }
        });

        adapter2 = new QualificationAdapter(this, select2List,false);
        recycler2.setAdapter(adapter2);
        adapter2.setOnItemClickListener(new QualificationAdapter.OnItemClickListener() {
            @Override
            public void setOnItemClick(View v, int position) {
                adapter2.notifyDataSetChanged();
            }
        });

        // Education and marital status are the only grids built with the third argument set to
        // true.
        adapter3 = new QualificationAdapter(this, select3List,true);
        recycler3.setAdapter(adapter3);
        adapter3.setOnItemClickListener(new QualificationAdapter.OnItemClickListener() {
            @Override
            public void setOnItemClick(View v, int position) {
                adapter3.notifyDataSetChanged();
            }
        });

        adapter4 = new QualificationAdapter(this, select4List,true);
        recycler4.setAdapter(adapter4);
        adapter4.setOnItemClickListener(new QualificationAdapter.OnItemClickListener() {
            @Override
            public void setOnItemClick(View v, int position) {
                adapter4.notifyDataSetChanged();

            }
        });


    }

    /**
     * Native place chosen in the picker. It is combined as provinceName + "," + cityName when
     * saving, unless cityAddress is still set.
     */
    private String provinceName = "";
    private String cityName = "";//获取 省市
    /**
     * Holds the origin address restored from the server. It is cleared once a new native place is
     * picked, so the freshly picked names are saved instead.
     */
    String cityAddress = "";//用来存省市没改变之前的
    /**
     * Service-area province and city, filled by the second picker or by restore, and passed to
     * save on their own.
     */
    String serviceProvince = "";
    String serviceCity = "";


    /**
     * Handles the native-place picker, the service-area picker and the save button.
     */
    @OnClick({R.id.qualificationOne_cityLayout, R.id.choice_addressTv,R.id.qualification_toNextTv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.qualificationOne_cityLayout://去选择省市
                AddressPickTask task = new AddressPickTask(QualificationBaseInfoActivity.this);
                // Only province and city are offered, so the county argument in the callback is
                // not read.
                task.setHideCounty(true);

                task.setCallback(new AddressPickTask.Callback() {
                    @Override
                    public void onAddressInitFailed() {
                        ToastUtil.show(QualificationBaseInfoActivity.this, "数据初始化失败");
                    }

                    @Override
                    public void onAddressPicked(Province province, City city, County county) {
                        provinceName = province.getAreaName();
                        cityName = city.getAreaName();
                        // Clearing this makes the save use the newly picked provinceName and
                        // cityName.
                        cityAddress = "";
                        qualificationOne_cityTv.setText( provinceName+cityName);
                        qualificationOne_cityTv.setTextColor(ContextCompat.getColor(QualificationBaseInfoActivity.this,R.color.h_gray));
                    }
                });
                task.execute("", "");
                break;

            case R.id.choice_addressTv:
                // Picks the service province and city, then loads that city's counties into grid
                // five for multiple selection.
                AddressPickTask taskAddress = new AddressPickTask(QualificationBaseInfoActivity.this);
                taskAddress.setHideCounty(true);
                taskAddress.setCallback(new AddressPickTask.Callback() {
                    @Override
                    public void onAddressInitFailed() {
                        ToastUtil.show(QualificationBaseInfoActivity.this, "数据初始化失败");
                    }

                    @Override
                    public void onAddressPicked(Province province, City city, County county) {
                        choice_addressTv.setText(province.getAreaName() + city.getAreaName());

                        serviceProvince = province.getAreaName();
                        serviceCity = city.getAreaName();
                        choice_addressTv.setTextColor(ContextCompat.getColor(QualificationBaseInfoActivity.this, R.color.h_gray));

                        //再去获取相应的县区击并显示
                        //获取json中的当前省市
                        try {
                            //解析当前省市中的数组
                            InputStream inputStream = getAssets().open("city.json");
                            // Reads the asset stream into a string, passes it through
                            // JsonUtil.formatJson and parses it with Gson into a list of
                            // provinces, each holding its cities and counties.
                            String jsonStr = StringUtil.carToStr(inputStream);
                            String json = JsonUtil.formatJson(jsonStr);
                            Gson gson = new Gson();
                            List<CityJsonBean> data = gson.fromJson(json, new TypeToken<List<CityJsonBean>>() {
                            }.getType());
                            // The province is matched by name, then the city within it. Names must
                            // be spelled exactly as in city.json.
                            for (int i = 0; i < data.size(); i++) {
                                CityJsonBean cityJsonBean = data.get(i);
                                if(cityJsonBean.getAreaName().equals(province.getAreaName())){
                                    for (int j = 0; j < cityJsonBean.getCities().size(); j++) {
                                        CityJsonBean.CitiesBean citiesBean = cityJsonBean.getCities().get(j);
                                        if(citiesBean.getAreaName().equals(city.getAreaName())){
                                            //选择的市
                                            List<CityJsonBean.CitiesBean.CountiesBean> countList = citiesBean.getCounties();
                                            // Every county starts unticked, so earlier county
                                            // choices are dropped when a service city is picked
                                            // again.
                                            select5List = new ArrayList<>();
                                            for (int k = 0; k < countList.size(); k++) {
                                                select5List.add(new EditInfoRegion(countList.get(k).getAreaName(), false));
                                            }

                                            // A new adapter replaces any previous one, and the
                                            // save path reads its isClicks and infos.
                                            adapter5 = new QualificationAdapter(QualificationBaseInfoActivity.this, select5List,false);
                                            recycler5.setAdapter(adapter5);
                                            adapter5.setOnItemClickListener(new QualificationAdapter.OnItemClickListener() {
                                                @Override
                                                public void setOnItemClick(View v, int position) {
                                                    adapter5.notifyDataSetChanged();
                                                }
                                            });

                                            // Stops after the first matching city. If nothing
                                            // matches, adapter5 and grid five keep their previous
                                            // state, which may be none.
                                            return;
                                        }
                                    }
                                }
                            }
                        } catch (Exception e) {
                            // A missing asset or a parse error is only logged. The service text
                            // still shows the new names, but grid five is not updated.
                            e.printStackTrace();
                        }
                    }
                });
                taskAddress.execute();
                break;

            // Validation stops at the first failure with a toast. The order is native place,
            // decoration type, service mode, contact name, phone, working years, order count,
            // service area, then ticked counties. Education, marital status, local working years
            // and profit are not checked.
            case R.id.qualification_toNextTv://保存数据
                // Only an exact match with this text counts as "nothing picked".
                if(qualificationOne_cityTv.getText().toString().equals("请选择省市")){
                    ToastUtil.show(this,"请选择籍贯");
                    return;
                }
                // At least one decoration type must be ticked.
                boolean select1 = false;
                for (int i = 0; i < adapter1.isClicks.size(); i++) {
                    if(adapter1.isClicks.get(i)){
                        select1 = true;
                        break;
                    }

                }
                if(!select1){
                    ToastUtil.show(this,"请选择装修类型");
                    return;
                }

                boolean select2 = false;
                for (int i = 0; i < adapter2.isClicks.size(); i++) {
                    if(adapter2.isClicks.get(i)){
                        select2 = true;
                        break;
                    }

                }
                if(!select2){
                    ToastUtil.show(this,"请选择服务模式");
                    return;
                }

                // Ticked positions are joined with commas and the trailing comma is cut. For
                // example, ticking cells 0 and 3 gives "0,3," and then "0,3". If nothing is
                // ticked, the string stays empty and substring is skipped.
                String select1Str = "";
                for (int i = 0; i < adapter1.isClicks.size(); i++) {
                    if(adapter1.isClicks.get(i)){
                        select1Str = select1Str + i + ",";
                    }
                }
                if(select1Str.length()>0){
                    select1Str = select1Str.substring(0,select1Str.length()-1);
                }
                String select2Str = "";
                for (int i = 0; i < adapter2.isClicks.size(); i++) {
                    if(adapter2.isClicks.get(i)){
                        select2Str = select2Str + i + ",";
                    }
                }
                if(select2Str.length()>0){
                    select2Str = select2Str.substring(0,select2Str.length()-1);
                }

                String name = qualification_contactName.getText().toString().trim();
                if(name.isEmpty()){
                    ToastUtil.show(this,"请输入紧急联系人姓名");
                    return;
                }

                String phone = qualification_contactNumber.getText().toString().trim();
                if(phone.isEmpty()){
                    ToastUtil.show(this,"请输入紧急联系人电话");
                    return;
                }

                String time = qualification_workTime.getText().toString().trim();
                if(qualification_workTime.getText().toString().trim().isEmpty()){
                    ToastUtil.show(this,"请输入从业年限");
                    return;
                }

                String amount = qualification_workAmount.getText().toString().trim();
                if(qualification_workAmount.getText().toString().trim().isEmpty()){
                    ToastUtil.show(this,"请输入去年承接单量");
                    return;
                }

                // An empty service text, or no grid-five adapter, both give the same toast.
                String serviceAddress = choice_addressTv.getText().toString().trim();
                if(serviceAddress.isEmpty()){
                    ToastUtil.show(this,"请选择服务区域");
                    return;
                }

                String select5Str = "";
                if(adapter5 == null){
                    ToastUtil.show(this,"请选择服务区域");
                    return;
                }

                // Counties are saved by name, not position, because grid five's contents depend on
                // the chosen city.
                for (int i = 0; i < adapter5.isClicks.size(); i++) {
                    if(adapter5.isClicks.get(i)){
                        select5Str = select5Str + adapter5.infos.get(i).getName() + ",";
                    }
                }
                if(select5Str.length()>0){
                    select5Str = select5Str.substring(0,select5Str.length()-1);
                }

                // At least one county must be ticked.
                if(select5Str.isEmpty()){
                    ToastUtil.show(this,"请选择服务区域");
                    return;
                }

                // Education and marital status use the same index encoding as the first two grids
                // but may stay empty.
                String select3Str = "";
                for (int i = 0; i < adapter3.isClicks.size(); i++) {
                    if(adapter3.isClicks.get(i)){
                        select3Str = select3Str + i + ",";
                    }
                }
                if(select3Str.length()>0){
                    select3Str = select3Str.substring(0,select3Str.length()-1);
                }

                String select4Str = "";
                for (int i = 0; i < adapter4.isClicks.size(); i++) {
                    if(adapter4.isClicks.get(i)){
                        select4Str = select4Str + i + ",";
                    }
                }
                if(select4Str.length()>0){
                    select4Str = select4Str.substring(0,select4Str.length()-1);
                }

                // A restored cityAddress is sent unchanged. Otherwise the picked names are joined
                // with a comma, for example "A" and "B" give "A,B", or just "," if nothing was
                // picked since loading.
                String address = "";
                if(!cityAddress.equals("")){
                    address = cityAddress;
                }else if(!cityAddress.equals("") && !cityAddress.equals(",")){
                    if(provinceName.equals("")){
                        address = "";
                    }
                }else {
                    address = provinceName+","+cityName;
                }

                // Arguments are positional, and their order must match presenter.save's parameter
                // list.
                presenter.save(SpUtil.getUserId()+"", address, select1Str, select2Str,
                        name, phone, select3Str, select4Str,time,
                        qualification_workCityTime.getText().toString().trim(),amount, qualification_profit.getText().toString().trim(),
                        serviceProvince, serviceCity,select5Str);
                break;
        }

    }

    /**
     * Clears focus and hides the keyboard when a touch lands outside the focused EditText. The
     * touch is then dispatched as usual.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {

        View view = getCurrentFocus();
        if (view != null && (view instanceof EditText)) {
            Rect r = new Rect();
            view.getGlobalVisibleRect(r);
            // Both the visible rect and the raw coordinates are in screen space, so they can be
            // compared directly.
            if (!r.contains((int) ev.getRawX(), (int) ev.getRawY())) {
                view.clearFocus();
                InputMethodManager imm = (InputMethodManager) getSystemService(QualificationBaseInfoActivity.this.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        }
        // The event is always forwarded, so the tapped view still receives it.
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Opens the identity step once saving has gone through this method.
     */
    public void  success(){
        jumpToActivity(QualificationIdentityActivity.class);
    }

    //赋值
    public void success(String originAddress, String decorationType, String serviceMod, String emergencyContact, String emergencyContactPhone,
                        String education, String maritalStatus, String workingYears, String workingYearsCity,
                        String acceptanceQuantity, String businessProfit, String province,String city, String regionArr){
        // Restores the whole form from stored values. The grid strings are in the format save
        // produces: comma-joined positions for grids one to four, and county names in regionArr.
        serviceProvince = province;
        serviceCity = city;
        cityAddress = originAddress;
        // The origin address is kept with commas in cityAddress but shown without them. For
        // example, "A,B" is displayed as "AB".
        qualificationOne_cityTv.setText(originAddress.replace(",",""));
        qualification_contactName.setText(emergencyContact);
        qualification_contactNumber.setText(emergencyContactPhone);
        qualification_workTime.setText(workingYears);
        qualification_workCityTime.setText(workingYearsCity);

        qualification_workAmount.setText(acceptanceQuantity);
        qualification_profit.setText(businessProfit);

        // A cell is ticked when its position appears as text in the stored string. For example,
        // "0,3" ticks cells 0 and 3. Cells not mentioned keep whatever state they already had.
        for (int i = 0; i < adapter1.isClicks.size(); i++) {
            if(decorationType.contains(i+"")){
                adapter1.isClicks.set(i,true);
            }
        }
        adapter1.notifyDataSetChanged();

        for (int i = 0; i < adapter2.isClicks.size(); i++) {
            if(serviceMod.contains(i+"")){
                adapter2.isClicks.set(i,true);
            }
        }
        adapter2.notifyDataSetChanged();

        for (int i = 0; i < adapter3.isClicks.size(); i++) {
            if(education.contains(i+"")){
                adapter3.isClicks.set(i,true);
            }
        }
        adapter3.notifyDataSetChanged();

        for (int i = 0; i < adapter4.isClicks.size(); i++) {
            if(maritalStatus.contains(i+"")){
                adapter4.isClicks.set(i,true);
            }
        }
        adapter4.notifyDataSetChanged();

        // An empty province leaves the service area text and grid five untouched.
        if(!province.equals("")){
            choice_addressTv.setText(province + city);
            choice_addressTv.setTextColor(ContextCompat.getColor(QualificationBaseInfoActivity.this, R.color.h_gray));

            //再去获取相应的县区赋值
            try {
                //解析当前省市中的数组
                InputStream inputStream = getAssets().open("city.json");
                String jsonStr = StringUtil.carToStr(inputStream);
                String json = JsonUtil.formatJson(jsonStr);
                Gson gson = new Gson();
                List<CityJsonBean> data = gson.fromJson(json, new TypeToken<List<CityJsonBean>>() {
                }.getType());
                for (int i = 0; i < data.size(); i++) {
                    CityJsonBean cityJsonBean = data.get(i);
                    // The lookup uses serviceProvince and serviceCity, which were set from the
                    // arguments at the start of this method.
                    if(cityJsonBean.getAreaName().equals(serviceProvince)){
                        for (int j = 0; j < cityJsonBean.getCities().size(); j++) {
                            CityJsonBean.CitiesBean citiesBean = cityJsonBean.getCities().get(j);
                            if(citiesBean.getAreaName().equals(serviceCity)){
                                //选择的市
                                List<CityJsonBean.CitiesBean.CountiesBean> countList = citiesBean.getCounties();
                                select5List = new ArrayList<>();
                                for (int k = 0; k < countList.size(); k++) {
                                    // A county is pre-ticked when its name appears anywhere in
                                    // regionArr, the same comma-joined county names that save
                                    // sends.
                                    if(regionArr.contains(countList.get(k).getAreaName())){
                                        select5List.add(new EditInfoRegion(countList.get(k).getAreaName(), true));
                                    }else {
                                        select5List.add(new EditInfoRegion(countList.get(k).getAreaName(), false));
                                    }
                                }

                                adapter5 = new QualificationAdapter(QualificationBaseInfoActivity.this, select5List,false);
                                recycler5.setAdapter(adapter5);
                                adapter5.setOnItemClickListener(new QualificationAdapter.OnItemClickListener() {
                                    @Override
                                    public void setOnItemClick(View v, int position) {
                                        adapter5.notifyDataSetChanged();
                                    }
                                });

                                // Stops at the first matching city. With no match, grid five stays
                                // as it was and the save path will ask for a service area.
                                return;
                            }
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

}
