/*
 * Shows and submits a qualification form: native place, ID number, four fixed option grids,
 * emergency contact, work figures, and a service area whose counties are offered as a fifth grid.
 * initData builds the grids, then asks the presenter for saved info by user id; success with many
 * arguments refills every field and rebuilds the county grid from the city.json asset. The Next
 * click validates fields in order and calls presenter.save. The no-argument success opens
 * QualificationIdentityActivity. The picker callbacks, the prefill and the submit share
 * provinceName, cityName, cityAddress, serviceProvince, serviceCity and adapter5.
 */
package com.cydetec.foreman.biz_personal.activity;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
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
import com.cydetec.foreman.R;
import com.cydetec.foreman.biz_personal.adapter.QualificationAdapter;
import com.cydetec.foreman.infrastructure.base.BaseActivity;
import com.cydetec.foreman.infrastructure.presenter.BasePresenter;
import com.cydetec.foreman.infrastructure.presenter.QualificationOneActivityPresenter;
import com.cydetec.foreman.infrastructure.utils.SettingsUtil;
import com.cydetec.foreman.infrastructure.utils.StringUtil;
import com.cydetec.foreman.infrastructure.utils.ToastUtil;
import com.cydetec.foreman.infrastructure.utils.general.SpaceItemDecoration;
import com.cydetec.foreman.infrastructure.utils.network.JsonUtil;
import com.cydetec.foreman.infrastructure.utils.picker.AddressPickTask;
import com.cydetec.foreman.model.CityJsonBean;
import com.cydetec.foreman.model.EditInfoRegion;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * @描述 资质认证
 */

public class QualificationBaseInfoActivity extends BaseActivity {


  /**
   * Grids 1 to 4 show select1 to select4 in that order. Grid 5 shows the counties of the chosen
   * service city.
   */
  @BindView(R.id.recycler1)
  RecyclerView recycler1;
  @BindView(R.id.recycler2)
  RecyclerView recycler2;
  @BindView(R.id.recycler3)
  RecyclerView recycler3;
  @BindView(R.id.recycler4)
  RecyclerView recycler4;
  @BindView(R.id.qualification_toNextTv)
  TextView qualification_toNextTv;
  @BindView(R.id.qualification_contactName)
  EditText qualification_contactName;
  @BindView(R.id.qualification_contactNumber)
  EditText qualification_contactNumber;
  @BindView(R.id.qualification_identity)
  EditText etQualificationIdentity;
  @BindView(R.id.qualification_workTime)
  EditText qualification_workTime;
  @BindView(R.id.qualification_workCityTime)
  EditText qualification_workCityTime;
  @BindView(R.id.qualification_workAmount)
  EditText qualification_workAmount;
  @BindView(R.id.qualification_profit)
  EditText qualification_profit;
  @BindView(R.id.recycler5)
  RecyclerView recycler5;
  /**
   * Shows the picked service province and city, and its text must not be empty at submit. It is
   * separate from the native-place label.
   */
  @BindView(R.id.choice_addressTv)
  TextView choice_addressTv;
  /**
   * Its placeholder text "请选择省市" is compared literally at submit to detect that no native place
   * was chosen, so that check depends on the layout's initial text.
   */
  @BindView(R.id.qualificationOne_cityTv)
  TextView qualificationOne_cityTv;
  @BindView(R.id.qualificationOne_cityLayout)
  LinearLayout qualificationOne_cityLayout;

  ArrayList<EditInfoRegion> select1List;
  ArrayList<EditInfoRegion> select2List;
  ArrayList<EditInfoRegion> select3List;
  ArrayList<EditInfoRegion> select4List;
  /**
   * Rebuilt from scratch each time a service city is resolved, so earlier county ticks are
   * dropped.
   */
  ArrayList<EditInfoRegion> select5List;

  private QualificationAdapter adapter1;
  private QualificationAdapter adapter2;
  private QualificationAdapter adapter3;
  private QualificationAdapter adapter4;
  /**
   * Stays null until a service city is matched in city.json, either by picking or by prefill, and
   * submit rejects a null value.
   */
  private QualificationAdapter adapter5;

  /**
   * Cast from mPresenter in initData, so it only works while createPresenter returns this type.
   */
  QualificationOneActivityPresenter presenter;
  /**
   * Submitted values are positions in these arrays, not the labels. Reordering or inserting
   * entries changes the meaning of data already stored and of data loaded back in success.
   */
  String[] select1 = {"简装", "精装","工装","别墅装修","翻新","局部改造"};
  String[] select2 = {"全包", "半包", "清包"};
  String[] select3 = {"初中","高中","中专","专科","本科","硕士","博士"};
  String[] select4 = {"已婚", "未婚", "离异"};


  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Override
  protected int getLayoutId() {
    // Keeps the keyboard hidden on entry and resizes the window when it opens, so the lower fields
    // stay reachable.
    getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN |
                    WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    return R.layout.activity_qualification_one;
  }

  @Override
  protected BasePresenter createPresenter() {
    return new QualificationOneActivityPresenter();
  }

  @Override
  protected void initData() {
    if (mImmersionBar != null) {
      mImmersionBar
              .transparentStatusBar()
              .fitsSystemWindows(true)
              .keyboardEnable(true)
              .statusBarColor(R.color.blue)
              .init();
    }
    initTitleBar(R.mipmap.arrow_left, "资质认证");
    // Must run before getInfo, because the prefilling success method dereferences adapter1 to
    // adapter4 directly.
    initRecy();

    presenter = ((QualificationOneActivityPresenter) mPresenter);


    // The user id is turned into a String by concatenating it with "".
    presenter.getInfo(SettingsUtil.getUserId() + "");
  }

  @OnClick({R.id.choice_addressTv, R.id.qualificationOne_cityLayout, R.id.qualification_toNextTv})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.choice_addressTv:
        // County selection is hidden in the picker because counties are offered as the
        // multi-choice grid built below instead.
        AddressPickTask taskAddress = new AddressPickTask(QualificationBaseInfoActivity.this);
        taskAddress.setHideCounty(true);
        taskAddress.setCallback(new AddressPickTask.Callback() {
          @Override
          public void onAddressInitFailed() {
            ToastUtil.show(QualificationBaseInfoActivity.this, "数据初始化失败");
          }

          @Override
          public void onAddressPicked(Province province, City city, County county) {
            //选择的省 市 区；
            choice_addressTv.setText(province.getAreaName() + city.getAreaName());
            // Kept in fields because the values sent by save come from here and not from the label
            // text.
            serviceProvince = province.getAreaName();
            serviceCity = city.getAreaName();
            choice_addressTv.setTextColor(ContextCompat.getColor(QualificationBaseInfoActivity.this, R.color.h_gray));

            //解析json文件
            try {
              // The asset is re-read and parsed on every pick. The province is matched by name,
              // then the city inside it.
              InputStream inputStream = getAssets().open("city.json");
              String jsonStr = StringUtil.carToStr(inputStream);
              String formatJson = JsonUtil.formatJson(jsonStr);
              Gson gson = new Gson();
              List<CityJsonBean> data = gson.fromJson(formatJson, new TypeToken<List<CityJsonBean>>() {
              }.getType());

              // If no province or city name matches, select5List and adapter5 keep their previous
              // values, which may be null.
              for (int i = 0; i < data.size(); i++) {

                CityJsonBean cityJsonBean = data.get(i);
                if (cityJsonBean.getAreaName().equals(province.getAreaName())) {

                  for (int j = 0; j < cityJsonBean.getCities().size(); j++) {
                    CityJsonBean.CitiesBean citiesBean = cityJsonBean.getCities().get(j);
                    if (citiesBean.getAreaName().equals(city.getAreaName())) {
                      List<CityJsonBean.CitiesBean.CountiesBean> countList = citiesBean.getCounties();

                      select5List = new ArrayList<EditInfoRegion>();
                      for (int k = 0; k < countList.size(); k++) {
                          select5List.add(new EditInfoRegion(countList.get(k).getAreaName(), false));
                      }

                      // A new adapter replaces the old one, so ticks from any earlier city are
                      // discarded.
                      adapter5 = new QualificationAdapter(QualificationBaseInfoActivity.this, select5List, false);

                      recycler5.setAdapter(adapter5);
                      adapter5.setOnItemClickListener(new QualificationAdapter.OnItemClickListener() {
                        @Override
                        public void setOnItemClick(View v, int position) {
                          // The listener only redraws. Submit reads the tick state from the
                          // adapter's isClicks list.
                          adapter5.notifyDataSetChanged();
                        }
                      });
                      adapter5.notifyDataSetChanged();


                    }
                  }

                }

              }
            } catch (Exception e) {
              // A missing asset or a parse failure is only printed, and the county grid stays as
              // it was.
              e.printStackTrace();
            }


          }
        });
        taskAddress.execute();


        break;
      case R.id.qualificationOne_cityLayout:
        // Native-place picker. It only updates provinceName and cityName, which take priority over
        // the loaded cityAddress when the save address is built.
        AddressPickTask task = new AddressPickTask(QualificationBaseInfoActivity.this);
        task.setHideCounty(true);
        task.setCallback(new AddressPickTask.Callback() {
          @Override
          public void onAddressInitFailed() {
            ToastUtil.show(QualificationBaseInfoActivity.this, "数据初始化失败");
          }

          @Override
          public void onAddressPicked(Province province, City city, County county) {
            //选择的省 市 区；
            provinceName = province.getAreaName();
            cityName = city.getAreaName();
            qualificationOne_cityTv.setText(provinceName + cityName);
            qualificationOne_cityTv.setTextColor(ContextCompat.getColor(QualificationBaseInfoActivity.this, R.color.h_gray));
          }
        });
        task.execute("", "");

        break;
      case R.id.qualification_toNextTv: {
        // Checks run in a fixed order and stop at the first failure, showing one toast each time.
        if (qualificationOne_cityTv.getText().toString().equals("请选择省市")) {
          ToastUtil.show(QualificationBaseInfoActivity.this, "请选择籍贯");
          return;
        }

        //效验身份证号码
        String idCard = etQualificationIdentity.getText().toString();
        if (TextUtils.isEmpty(idCard)) {
          ToastUtil.show(QualificationBaseInfoActivity.this, "请填写身份证号码");
          return;
        }

        // An empty ID number is reported separately above, so this check only sees non-empty
        // input.
        boolean validIDNumber = StringUtil.isValidIDNumber(idCard);
        if (!validIDNumber) {
          ToastUtil.show(QualificationBaseInfoActivity.this, "请填写正确的身份证号码");
          return;
        }


        // Decoration type and service mode each need at least one tick. Education and marital
        // status are optional and may be sent as "".
        boolean select1=false;
        for (int i = 0; i < adapter1.isClicks.size(); i++) {
          if (adapter1.isClicks.get(i)) {
            select1=true;
            break;
          }
        }
        if (!select1){
          ToastUtil.show(QualificationBaseInfoActivity.this, "请选择装修类型");
          return;
        }

        boolean select2=false;
        for (int i = 0; i < adapter2.isClicks.size(); i++) {
          if (adapter2.isClicks.get(i)) {
            select2=true;
            break;
          }
        }
        if (!select2){
          ToastUtil.show(QualificationBaseInfoActivity.this, "请选择服务模式");
          return;
        }


        // Ticked positions are joined with commas and the trailing comma is cut. For example,
        // items 0 and 3 ticked in grid 1 give "0,3,", then "0,3". Nothing ticked gives "".
        String select1Str = "";
        for (int i = 0; i < adapter1.isClicks.size(); i++) {
          if (adapter1.isClicks.get(i)) {
            select1Str += i + ",";
          }
        }
        if (select1Str.length() > 0) {
          select1Str = select1Str.substring(0, select1Str.length() - 1);
        }

        String select2Str = "";
        for (int i = 0; i < adapter2.isClicks.size(); i++) {
          if (adapter2.isClicks.get(i)) {
            select2Str += i + ",";
          }
        }
        if (select2Str.length() > 0) {
          select2Str = select2Str.substring(0, select2Str.length() - 1);
        }


        String name = qualification_contactName.getText().toString().trim();//联系人姓名
        if (name.isEmpty()) {
          ToastUtil.show(QualificationBaseInfoActivity.this, "请输入紧急联系人姓名");
          return;
        }
        String phone = qualification_contactNumber.getText().toString().trim();//联系人电话
        if (phone.isEmpty()) {
          ToastUtil.show(QualificationBaseInfoActivity.this, "请输入紧急联系人电话");
          return;
        }
        // Working years and yearly amount are sent as typed, with no check, so they may be empty.
        String time = qualification_workTime.getText().toString().trim();//从业时间
        String amount = qualification_workAmount.getText().toString().trim();//年承接量
        String serviceAddress = choice_addressTv.getText().toString().trim();//服务区域
        if (serviceAddress.isEmpty()) {
          ToastUtil.show(QualificationBaseInfoActivity.this, "请选择服务区域");
          return;
        }

        // Unlike the other grids, county names are joined here rather than positions. For example,
        // two ticked counties A and B give "A,B".
        String select5Str = "";
        // Null when no service city has been matched in city.json yet.
        if (adapter5==null){
          ToastUtil.show(QualificationBaseInfoActivity.this, "请选择服务区域");
          return;
        }
        for (int i = 0; i < adapter5.isClicks.size(); i++) {
          if (adapter5.isClicks.get(i)) {
            select5Str += adapter5.infos.get(i).getName() + ",";
          }
        }
        if (select5Str.length() > 0) {
          select5Str = select5Str.substring(0, select5Str.length() - 1);
        }
        if (select5Str.isEmpty()) {
          ToastUtil.show(QualificationBaseInfoActivity.this, "请选择服务区域");
          return;
        }


        // Built the same way as select1Str, but an empty result is allowed.
        String select3Str = "";
        for (int i = 0; i < adapter3.isClicks.size(); i++) {
          if (adapter3.isClicks.get(i)) {
            select3Str += i + ",";
          }
        }
        if (select3Str.length() > 0) {
          select3Str = select3Str.substring(0, select3Str.length() - 1);
        }

        String select4Str = "";
        for (int i = 0; i < adapter4.isClicks.size(); i++) {
          if (adapter4.isClicks.get(i)) {
            select4Str += i + ",";
          }
        }
        if (select4Str.length() > 0) {
          select4Str = select4Str.substring(0, select4Str.length() - 1);
        }
        // A non-empty native place loaded from the server is used unless a new one was picked.
        // Otherwise the picked province and city are joined with a comma, e.g. "浙江省,杭州市". If
        // neither exists, the result is just ",".
        String address ="";
        if (provinceName.equals("") && !cityAddress.equals("")) {
          address = cityAddress;
        }else {
          address = provinceName+","+cityName;
        }

        // Arguments are positional, so their order must match presenter.save exactly. The service
        // province and city come from the fields, not from the label.
        presenter.save(SettingsUtil.getUserId() + "", address, select1Str, select2Str, name, phone, select3Str, select4Str, time,
                qualification_workCityTime.getText().toString().trim(), amount, qualification_profit.getText().toString().trim(), serviceProvince,
                serviceCity,select5Str,idCard);
        break;
      }
      default:
        break;
    }
  }

  /**
   * Wraps each option label in an EditInfoRegion created with false, then gives every grid four
   * columns and the same spacing.
   */
  private void initRecy() {
    select1List = new ArrayList<EditInfoRegion>();
    select2List = new ArrayList<EditInfoRegion>();
    select3List = new ArrayList<EditInfoRegion>();
    select4List = new ArrayList<EditInfoRegion>();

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

    WindowManager windowManager = getWindowManager();
    Display display = windowManager.getDefaultDisplay();
    int screenWidth = display.getWidth();
    // The gap scales with screen width against a 750-unit layout width. Multiplying before
    // dividing keeps integer precision; for example, 1080 px gives 28*1080/750 = 40 (40.32
    // truncated).
    int hSpace = 28 * screenWidth / 750;
    recycler1.addItemDecoration(new SpaceItemDecoration(hSpace));
    recycler2.addItemDecoration(new SpaceItemDecoration(hSpace));
    recycler3.addItemDecoration(new SpaceItemDecoration(hSpace));
    recycler4.addItemDecoration(new SpaceItemDecoration(hSpace));
    recycler5.addItemDecoration(new SpaceItemDecoration(hSpace));

    // Grids 1, 2 and 5 get false as the third constructor argument, while grids 3 and 4 get true.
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
   * A tap outside the focused EditText clears its focus and hides the keyboard. The event is still
   * passed to super, so the tapped view also receives it.
   */
  @Override
  public boolean dispatchTouchEvent(MotionEvent ev) {
    //获得当前得到焦点的View
    View v = getCurrentFocus();
    if (v != null && v instanceof EditText) {
      Rect r = new Rect();
      v.getGlobalVisibleRect(r);
      // Raw screen coordinates of the touch are compared against the focused view's global visible
      // rectangle.
      int rawX = (int) ev.getRawX();
      int rawY = (int) ev.getRawY();
      if (!r.contains(rawX, rawY)) {
        //使EditText触发一次失去焦点事件
        v.clearFocus();
        //隐藏虚拟键盘
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);

      }
    }
    return super.dispatchTouchEvent(ev);
  }
  /**
   * Native place picked in this session. It stays "" until the second picker returns, and the save
   * address falls back to cityAddress while it is empty.
   */
  private String provinceName="";
  private String cityName="";

  /**
   * Native place as loaded from the server, stored comma-separated.
   */
  String cityAddress = "";
  /**
   * Service province and city, set by the service-area picker or by the prefill. They are sent
   * unchanged by save.
   */
  String serviceProvince = "";
  String serviceCity = "";
  /**
   * Opens the next certification screen.
   */
  public void success() {
    jumpToActivity(QualificationIdentityActivity.class);

  }

  /**
   * Prefills the form from saved data. Before calling it, the adapters from initRecy must exist,
   * and every String argument must be non-null because each is dereferenced.
   */
  public void success(String originAddress, String decorationType, String serviceMod, String emergencyContact, String emergencyContactPhone, String education,
                      String maritalStatus, String workingYears, String workingYearsCity, String acceptanceQuantity, String businessProfit,
                      String province, String city, final String regionArr,String identityNumber) {
    serviceProvince = province;
    serviceCity = city;
    // Kept raw so submit can resend it when no new native place is picked. The label below shows
    // it with commas removed, turning "A,B" into "AB".
    cityAddress = originAddress;

    //"请选择:简装(0) 精装(1) 工装(2) 别墅装修(3) 翻新(4) 局部改造(5)"
    etQualificationIdentity.setText(identityNumber);
    qualificationOne_cityTv.setText(originAddress.replace(",",""));
    qualification_contactName.setText(emergencyContact);
    qualification_contactNumber.setText(emergencyContactPhone);
    qualification_workTime.setText(workingYears);
    qualification_workCityTime.setText(workingYearsCity);
    qualification_workAmount.setText(acceptanceQuantity);
    qualification_profit.setText(businessProfit);


    // Each position is marked ticked when its number appears in the stored comma-joined string.
    // For example, "0,2" ticks items 0 and 2. Ticks are only added, never cleared.
    for (int i = 0; i < adapter1.isClicks.size(); i++) {
      if (decorationType.contains(i+"")) {
        adapter1.isClicks.set(i, true);
      }
    }
    adapter1.notifyDataSetChanged();


    for (int i = 0; i < adapter2.isClicks.size(); i++) {
      if (serviceMod.contains(i+"")) {
        adapter2.isClicks.set(i, true);
      }
    }
    adapter2.notifyDataSetChanged();

    for (int i = 0; i < adapter3.isClicks.size(); i++) {
      if (education.contains(i+"")) {
        adapter3.isClicks.set(i, true);
      }
    }
    adapter3.notifyDataSetChanged();

    for (int i = 0; i < adapter4.isClicks.size(); i++) {
      if (maritalStatus.contains(i+"")) {
        adapter4.isClicks.set(i, true);
      }
    }
    adapter4.notifyDataSetChanged();

    // With an empty province, the service label and county grid are left untouched, so adapter5
    // may stay null and submit then asks for a service area.
    if (!province.equals("")) {
      //服务城市和服务区域
      choice_addressTv.setText(province + city);
      choice_addressTv.setTextColor(ContextCompat.getColor(QualificationBaseInfoActivity.this, R.color.h_gray));

      //解析json文件
      try {
        InputStream inputStream = getAssets().open("city.json");
        String jsonStr = StringUtil.carToStr(inputStream);
        String formatJson = JsonUtil.formatJson(jsonStr);
        Gson gson = new Gson();
        List<CityJsonBean> data = gson.fromJson(formatJson, new TypeToken<List<CityJsonBean>>() {
        }.getType());

        for (int i = 0; i < data.size(); i++) {

          CityJsonBean cityJsonBean = data.get(i);
          // Matches by the values just stored in serviceProvince and serviceCity, which equal the
          // province and city arguments.
          if (cityJsonBean.getAreaName().equals(serviceProvince)) {

            for (int j = 0; j < cityJsonBean.getCities().size(); j++) {
              CityJsonBean.CitiesBean citiesBean = cityJsonBean.getCities().get(j);
              if (citiesBean.getAreaName().equals(serviceCity)) {
                List<CityJsonBean.CitiesBean.CountiesBean> countList = citiesBean.getCounties();

                select5List = new ArrayList<EditInfoRegion>();
                for (int k = 0; k < countList.size(); k++) {
                  // A county is pre-ticked when its name appears anywhere inside regionArr, using
                  // a substring test rather than splitting on commas.
                  if (regionArr.contains(countList.get(k).getAreaName())) {
                    select5List.add(new EditInfoRegion(countList.get(k).getAreaName(), true));
                  } else {
                    select5List.add(new EditInfoRegion(countList.get(k).getAreaName(), false));
                  }
                }

                adapter5 = new QualificationAdapter(QualificationBaseInfoActivity.this, select5List, false);

                recycler5.setAdapter(adapter5);
                adapter5.setOnItemClickListener(new QualificationAdapter.OnItemClickListener() {
                  @Override
                  public void setOnItemClick(View v, int position) {
                    adapter5.notifyDataSetChanged();
                  }
                });
                adapter5.notifyDataSetChanged();


              }
            }

          }

        }
      } catch (Exception e) {
        // A parse failure leaves the county grid unbuilt, while the rest of the prefill has
        // already been applied.
        e.printStackTrace();
      }
    }
  }
}
