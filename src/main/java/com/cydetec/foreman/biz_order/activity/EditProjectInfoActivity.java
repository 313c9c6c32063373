/*
 * Lets the user edit one quote line item (name, amount, unit, unit price and remark) and returns
 * the edited item to the launching screen as an activity result. The item arrives as a parcelable
 * extra and is kept in originProjectItem, which the text watchers, the unit spinner and the name
 * picker update as the user types or picks. Unless the self-add flag is set, fetchData asks
 * QuoteService for candidate names and default values before initView fills the form; a failed
 * request or a reply without an object fills the form from the passed item instead. Base-type
 * items show amount and unit read-only, addition-type items make them editable, and the confirm
 * button validates, builds a new item and returns it with the positions and types it was given so
 * the caller can place it.
 */
package com.cydetec.foreman.biz_order.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatSpinner;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.qqtheme.framework.picker.OptionPicker;
import cn.qqtheme.framework.picker.SinglePicker;

import com.jakewharton.rxbinding.view.RxView;
import com.cydetec.foreman.R;
import com.cydetec.foreman.infrastructure.base.AbsDrownActivity;
import com.cydetec.foreman.infrastructure.base.api.QuoteService;
import com.cydetec.foreman.infrastructure.utils.network.HttpUtil;
import com.cydetec.foreman.infrastructure.view.widgets.DecimalEditText;
import com.cydetec.foreman.model.BaseModel;
import com.cydetec.foreman.model.BaseResult;
import com.cydetec.foreman.model.EditProjectBean;
import com.cydetec.foreman.model.ProjectItem;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.functions.Action1;

/**
 * Description: 工程项目修改信息页面
 *
 */

public class EditProjectInfoActivity
        extends AbsDrownActivity
        implements AdapterView.OnItemSelectedListener {
    /**
     * Extra keys shared with the caller: the positions, types and location read in onCreate go
     * back under the same keys with the result, and KEY_RETURN_DATA carries the edited item.
     */
    public static final String KEY_DATA_TO_SET = "key:data_to_edit";
    public static final String KEY_PROJECT_TYPE = "key:project_type";
    public static final String KEY_DECORATION_LOCATION = "key:decoration_location";
    public static final String KEY_BASIC_TYPE = "key:basic_type";
    public static final String KEY_PROJECT_POSITION = "key:project_position";
    public static final String KEY_MANIFEST_POSITION = "key:manifest_position";
    public static final String KEY_RETURN_DATA = "key:edit_return_data";
    public static final String KEY_QUOTE_PACKAGE_ID = "key:quote_package_id";
    public static final String KEY_ORDER_ID = "key:order_id";

    /**
     * Positions of the item inside the caller's lists; they are only echoed back in the result and
     * are -1 when the caller did not send them.
     */
    private int projectPosition;
    private int manifestPosition;
    /**
     * placeType and projectType both come from KEY_PROJECT_TYPE; projectType is the string form
     * sent in the request, so a missing extra becomes "-1".
     */
    private int placeType;
    /**
     * Working copy of the item being edited: the watchers and pickers write the current price,
     * amount, unit and name into it, and collectInfo starts the returned item from it.
     */
    private ProjectItem originProjectItem;
    private String projectType;
    private TextView tvProjectCount, tvProjectName, tvProjectTotalMoney, tvUnit;
    private RelativeLayout pickerLayout, rlBack;
    private EditText etComment;
    private DecimalEditText detProjectAmount, detProjectMoney;
    private TextView tvActionNext;
    /**
     * Candidate names from the reply, in reply order; the picker is built over this list.
     */
    private List<String> projectNameList = new ArrayList<>();
    /**
     * Stays null on the self-add path, after a failed request and when the reply list is empty, so
     * a click on the name row then does nothing.
     */
    private OptionPicker picker;
    /**
     * Holds the request subscription so that onDestroy can cancel it.
     */
    private CompositeDisposable compositeDisposable;
    private AppCompatSpinner acsUnit;
    /**
     * Units from the sa_quote_project_unit array; initView matches the item's unit against its
     * entries by exact string equality.
     */
    private ArrayAdapter<CharSequence> unitArrayAdapter;
    private int decorationLocation;
    private int basicType;
    private int quotePackageId;//报价单id
    private int ownerOrderId;//订单id
    /**
     * Read from the plain "isSelfAdd" extra rather than from a KEY_ constant; true skips both the
     * request and the name picker.
     */
    private boolean isSelfAdd;

    @Override
    protected int activityContentView() {
        return R.layout.activity_edit_project_info;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Each int extra defaults to -1 when absent.
        basicType = getIntent().getIntExtra(KEY_BASIC_TYPE, -1);
        decorationLocation = getIntent().getIntExtra(KEY_DECORATION_LOCATION, -1);
        placeType = getIntent().getIntExtra(KEY_PROJECT_TYPE, -1);
        projectPosition = getIntent().getIntExtra(KEY_PROJECT_POSITION, -1);
        manifestPosition = getIntent().getIntExtra(KEY_MANIFEST_POSITION, -1);
        compositeDisposable = new CompositeDisposable();
        // Every later path dereferences originProjectItem, so the caller must send it.
        originProjectItem = getIntent().getParcelableExtra(KEY_DATA_TO_SET);
        projectType = String.valueOf(getIntent().getIntExtra(KEY_PROJECT_TYPE, -1));
        quotePackageId = getIntent().getIntExtra(KEY_QUOTE_PACKAGE_ID, -1);
        ownerOrderId = getIntent().getIntExtra(KEY_ORDER_ID, -1);
        isSelfAdd = getIntent().getBooleanExtra("isSelfAdd", false);

        // The adapter is set on the spinner before initView looks up units in it.
        unitArrayAdapter = ArrayAdapter.createFromResource(this,
                R.array.sa_quote_project_unit,
                android.R.layout.simple_spinner_item);
        unitArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        tvUnit = (TextView) findViewById(R.id.tv_aepi_project_unit);
        tvProjectCount = (TextView) findViewById(R.id.tv_aepi_project_account);
        tvProjectName = (TextView) findViewById(R.id.edit_project_name_tv);
        rlBack = (RelativeLayout) findViewById(R.id.rl_aepi_back);
        pickerLayout = (RelativeLayout) findViewById(R.id.edit_project_picker_layout);
        etComment = (EditText) findViewById(R.id.et_aepi_note);
        detProjectAmount = (DecimalEditText) findViewById(R.id.det_project_amount);
        detProjectMoney = (DecimalEditText) findViewById(R.id.det_project_money);
        tvProjectTotalMoney = (TextView) findViewById(R.id.tv_aepi_total_money);
        tvActionNext = (TextView) findViewById(R.id.tv_aepi_action_ok);
        acsUnit = ((AppCompatSpinner) findViewById(R.id.acs_aepi_units));
        acsUnit.setAdapter(unitArrayAdapter);
        acsUnit.setOnItemSelectedListener(this);
        // On the self-add path no request is made, so picker stays null and the form is filled from
        // the item passed in.
        if (isSelfAdd) {
            pickerLayout.setVisibility(View.GONE);
            tvProjectName.setText(originProjectItem.getProjectName());
            initViewFromItem();
        } else {
            pickerLayout.setVisibility(View.VISIBLE);
            fetchData();
        }
        // Each click stream drops repeated taps within one second. Back returns RESULT_CANCELED
        // with no data.
        RxView.clicks(rlBack).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                setResult(Activity.RESULT_CANCELED);
                finish();
            }
        });

        RxView.clicks(pickerLayout).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (picker != null) {
                    picker.show();
                }
            }
        });
        RxView.clicks(tvActionNext).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                //1、收集数据
                Intent it = getIntent();
                ProjectItem item = collectInfo();
                // Checks run in order: every item needs a name, only addition-type items need a
                // nonzero amount, and every item needs a nonzero unit price. The first failure
                // shows a toast and keeps the screen open.
                if (TextUtils.isEmpty(item.getProjectName())) {
                    Toast.makeText(EditProjectInfoActivity.this, "请选择项目名称", Toast.LENGTH_LONG).show();
                } else if (originProjectItem.isAdditionType() && item.getNum() == 0f) {
                    Toast.makeText(EditProjectInfoActivity.this, "请填写工程量", Toast.LENGTH_LONG).show();
                } else if (item.getQuotation() == 0f) {
                    Toast.makeText(EditProjectInfoActivity.this, "请填写单价", Toast.LENGTH_LONG).show();
                } else {
                    // The returned item records the amount held on originProjectItem as its
                    // default value: the amount last typed into the amount field, or the amount
                    // the item arrived with if none was typed.
                    item.setDefaultValue(originProjectItem.getNum());
                    //返回上级调用页面
                    it.putExtra(KEY_RETURN_DATA, item);
                    // The intent that launched this screen carries the result, so its original
                    // extras go back along with these.
                    it.putExtra(KEY_MANIFEST_POSITION, manifestPosition);
                    it.putExtra(KEY_PROJECT_POSITION, projectPosition);
                    it.putExtra(KEY_PROJECT_TYPE, placeType);
                    it.putExtra(KEY_DECORATION_LOCATION, decorationLocation);
                    it.putExtra(KEY_BASIC_TYPE, basicType);
                    setResult(Activity.RESULT_OK, it);
                    finish();
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing keeps a reply that is still pending from reaching callbacks that fill the
        // views of a destroyed screen.
        if (!compositeDisposable.isDisposed()) {
            compositeDisposable.dispose();
        }
    }

    /**
     * Attached to the unit price field by initView. It stores the price on originProjectItem and
     * recomputes the total from the read-only count for base types or from the typed amount for
     * addition types; an empty price counts as 0.
     */
    TextWatcher projectMoneyWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            //计算
            float currentLocationCount = 0;
            float currentMoney = 0;

            // Example: an addition type with amount "4" and price "12.5" gives a total text of
            // "50.0"; with the amount field empty the count stays 0 and the total is "0.0".
            if (!"".equals(s.toString())) {
                currentMoney = Float.valueOf(s.toString());
            }

            originProjectItem.setQuotation(currentMoney);

            // An item that is neither type keeps a count of 0, so its total shows "0.0".
            if (originProjectItem.isBaseType()) {
                currentLocationCount = Float
                        .valueOf(tvProjectCount.getText().toString());
            }

            // An empty amount leaves the count at 0 rather than parsing an empty string.
            if (originProjectItem.isAdditionType() && !"".equals(detProjectAmount.getText()
                    .toString())) {
                currentLocationCount = Float.valueOf(detProjectAmount.getText()
                        .toString());
            }

            tvProjectTotalMoney.setText(String.valueOf(currentLocationCount
                    * currentMoney));
        }
    };

    /**
     * The total is shown only when both price and amount are filled, otherwise "0.0". num follows
     * the amount, and a cleared amount is 0.
     */
    TextWatcher projectAmountWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // The amount is stored on the item even when the price is empty, so the amount check
            // on confirm sees what was typed.
            originProjectItem.setNum("".equals(s.toString()) ? 0f : Float.valueOf(s.toString()));
            // Example: amount "3" with price "20" shows "60.0"; amount "3" with an empty price
            // shows "0.0".
            if (!"".equals(detProjectMoney.getText().toString())
                    && !"".equals(s.toString())) {


                float currentNum = Float.valueOf(s.toString());
                tvProjectTotalMoney.setText(String.valueOf(Float.valueOf(
                        detProjectMoney.getText().toString()) * currentNum));
            } else {
                tvProjectTotalMoney.setText("0.0");
            }
        }
    };

    /**
     * Fires when the user picks a unit, and for setSelection in initView when that call changes
     * the selection. The chosen entry's text becomes the item's unit, which collectInfo keeps for
     * addition types.
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        CharSequence cs = unitArrayAdapter.getItem(position);
        if (cs != null) {
            originProjectItem.setUnit(cs.toString());
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    /**
     * Builds the result from originProjectItem plus the values that the listeners do not keep
     * there: the trimmed remark and the displayed name. For base types the unit and amount are
     * read back from the read-only views, and an empty count text leaves the builder's amount
     * unchanged. Addition types rely on the unit and amount that the spinner and the amount
     * watcher already stored.
     */
    private ProjectItem collectInfo() {
        ProjectItem.Builder builder = new ProjectItem.Builder(originProjectItem);
        String remark = etComment.getText().toString().trim();
        builder.setRemarks(remark);

        // The name is read from the label, so the first reply entry shown by fetchData counts as
        // chosen even if the picker is never opened.
        builder.setProjectName(tvProjectName.getText().toString().trim());

        if (originProjectItem.isBaseType()) {
            builder.setUnit(tvUnit.getText().toString().trim());
            String projectCount = tvProjectCount.getText().toString().trim();
            if (!"".equals(projectCount)) {
                builder.setNum(Float.valueOf(projectCount));
            }
        }

        return builder.build();
    }

    /**
     * The response is handled on the main thread and the disposable is tracked, so it is cleared
     * in onDestroy. A false result flag or an empty list leaves the screen unchanged.
     */
    private void fetchData() {
        // The first argument is a fixed 2. The others are the project type string, the item's
        // location type, the quote and order ids from the extras, and the item's id.
        compositeDisposable.add(HttpUtil.getInstance().createService(QuoteService.class)
                .toEditingProject(2, projectType, originProjectItem.getLocationType(), quotePackageId, ownerOrderId, originProjectItem.getId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResult<BaseModel<EditProjectBean>>>() {
                    @Override
                    public void accept(BaseResult<BaseModel<EditProjectBean>> baseResult) throws Exception {
                        if (baseResult.getResultFlag()) {
                            EditProjectBean editResultBean = baseResult.getData().getObj();
                            // A successful flag with a null object is handled like a failed
                            // request.
                            if (editResultBean == null) {
                                Toast.makeText(EditProjectInfoActivity.this, "数据获取失败，请稍后重试〜", Toast.LENGTH_LONG).show();
                                initViewFromItem();
                            } else if (editResultBean != null && editResultBean.getList() != null && editResultBean.getList().size() > 0) {
                                // Names are appended in reply order; fetchData runs once from
                                // onCreate, so the list starts empty here. The first entry becomes
                                // the displayed name, while initView takes the unit, default value
                                // and price from the reply object itself.
                                for (int i = 0; i < editResultBean.getList().size(); i++) {
                                    projectNameList.add(editResultBean.getList().get(i).getProjectName());
                                }
                                tvProjectName.setText(editResultBean.getList().get(0).getProjectName());
                                picker = initPicker(projectNameList);

                                initView(editResultBean);
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // As with a reply without an object, the form is filled from the item.
                        Toast.makeText(EditProjectInfoActivity.this, "数据获取失败，请稍后重试〜", Toast.LENGTH_LONG).show();
                        initViewFromItem();
                    }
                }));
    }

    /**
     * Fills the form with the unit, amount and price of the item passed in.
     */
    private void initViewFromItem() {
        // Wraps the item's values in a bean so that initView serves both the self-add path and the
        // fallback path. The amount shown is the item's default value, not its current amount.
        EditProjectBean editProjectBean = new EditProjectBean();
        editProjectBean.setUnit(originProjectItem.getUnit());
        editProjectBean.setDefaultValue(originProjectItem.getDefaultValue());
        editProjectBean.setUnitPrice(originProjectItem.getQuotation());
        initView(editProjectBean);
    }

    /**
     * Picking a name updates both the label, which collectInfo reads, and the working item.
     */
    private SinglePicker.OnItemPickListener<String> projectNamesPickListener = new SinglePicker.OnItemPickListener<String>() {
        @Override
        public void onItemPicked(int index, String item) {
            tvProjectName.setText(item);
            //保存结果
            originProjectItem.setProjectName(item);
        }
    };

    /**
     * 初始化方案列表数据
     */
    private OptionPicker initPicker(List<String> objects) {
        // Touching outside does not dismiss the picker. A confirmed choice is reported through
        // projectNamesPickListener.
        OptionPicker picker = new OptionPicker(this, objects);
        picker.setCanceledOnTouchOutside(false);
        picker.setCancelText("取消");
        picker.setSubmitText("确定");
        picker.setCancelTextColor(Color.parseColor("#0c0c0c"));
        picker.setSubmitTextColor(Color.parseColor("#4998f0"));
        picker.setCancelTextSize(15);
        picker.setSubmitTextSize(15);
        picker.setTopLineVisible(false);
        picker.setDividerColor(Color.parseColor("#f1f1f1"));
        picker.setLineSpaceMultiplier(3);
        picker.setTextColor(Color.parseColor("#0c0c0c"), Color.parseColor("#999999"));
        picker.setOnItemPickListener(projectNamesPickListener);
        return picker;
    }

    /**
     * Shows one of two layouts: base types get read-only count and unit text views, addition types
     * get the editable amount field and the unit spinner. The spinner moves to the entry equal to
     * the reply's unit and keeps its current entry when none matches. The amount watcher is
     * attached after the amount text is set, so filling the form does not change the item's
     * amount. The price watcher is attached before the price is set, so filling the price stores
     * it on the item.
     */
    private void initView(EditProjectBean editResultBean) {
        if (originProjectItem.isBaseType()) {
            detProjectAmount.setVisibility(View.GONE);
            acsUnit.setVisibility(View.GONE);
            tvProjectCount.setVisibility(View.VISIBLE);
            tvUnit.setVisibility(View.VISIBLE);
            tvProjectCount.setText(String.valueOf(editResultBean.getDefaultValue()));
            tvUnit.setText(editResultBean.getUnit());
        }
        if (originProjectItem.isAdditionType()) {
            detProjectAmount.setVisibility(View.VISIBLE);
            acsUnit.setVisibility(View.VISIBLE);
            tvProjectCount.setVisibility(View.GONE);
            tvUnit.setVisibility(View.GONE);
            detProjectAmount.setText(String.valueOf(editResultBean.getDefaultValue()));
            //单位固定，设置位置
            int unitCount = unitArrayAdapter.getCount();
            for (int i = 0; i < unitCount; i++) {
                if (editResultBean.getUnit().equals(unitArrayAdapter.getItem(i)
                        .toString())) {
                    acsUnit.setSelection(i, true);
                }
            }
            //设置数量输入监听
            detProjectAmount.addTextChangedListener(projectAmountWatcher);
        }
        //设置价格输入监听
        detProjectMoney.addTextChangedListener(projectMoneyWatcher);
        //设置单价

        if (editResultBean.getUnitPrice() == 0) {
            // A zero price leaves the field empty instead of showing "0.0"; the empty text still
            // reaches the price watcher and stores 0 on the item.
            detProjectMoney.setText("");

        } else {
            // Once the price is set, the total is recomputed directly from the reply's default
            // value and price. For example, a default of 2 and a price of 30 give 60.
            detProjectMoney.setText(String.valueOf(editResultBean.getUnitPrice()));
        }

        //计算总价
        tvProjectTotalMoney.setText(String.valueOf(editResultBean.getDefaultValue() * editResultBean.getUnitPrice()));
    }
}
