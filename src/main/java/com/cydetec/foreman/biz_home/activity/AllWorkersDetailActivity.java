/*
 * Records one work-point entry for a chosen worker in one of two modes, switched by the radio
 * group. In time mode the pay is a day rate, scaled for a half or a full day; in piece mode it is
 * the unit price times a quantity. The worker and site come back from WorkersSiteActivity, and the
 * quantity and unit from QuantityUnitActivity, through onActivityResult. The date from the picker
 * is shared by both panels. Each save button calls update, which validates the input, computes the
 * wage for time mode and posts the record; on success the chosen date is returned to the caller
 * and the screen closes.
 */
package com.cydetec.foreman.biz_home.activity;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cydetec.foreman.R;
import com.cydetec.foreman.databinding.PopupwindowWorkpointsTimeBinding;
import com.cydetec.foreman.infrastructure.base.BaseActivity;
import com.cydetec.foreman.infrastructure.utils.SelectCalendar.CalendarUtils;
import com.cydetec.foreman.infrastructure.utils.SettingsUtil;
import com.cydetec.foreman.infrastructure.utils.StringUtil;
import com.cydetec.foreman.infrastructure.utils.ToastUtil;
import com.cydetec.foreman.infrastructure.utils.network.api.NetWork;
import com.cydetec.foreman.infrastructure.view.widgets.DecimalEditText;
import com.cydetec.foreman.model.BaseResult;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.Calendar;
import java.util.Date;

public class AllWorkersDetailActivity extends BaseActivity {

    @BindView(R.id.rl_some_workers)
    RelativeLayout rlSomeWorkers;
    @BindView(R.id.tv_some_day)
    TextView tvSomeDay;
    @BindView(R.id.rl_some_day)
    RelativeLayout rlSomeDay;
    @BindView(R.id.tv_some_time)
    TextView tvSomeTime;
    @BindView(R.id.rl_some_time)
    RelativeLayout rlSomeTime;
    @BindView(R.id.tv_some_save)
    TextView tvSomeSave;
    @BindView(R.id.ll_all_workers)
    LinearLayout llAllWorkers;
    @BindView(R.id.tv_all_day)
    TextView tvAllDay;
    @BindView(R.id.rl_all_day)
    RelativeLayout rlAllDay;
    @BindView(R.id.et_all_money)
    DecimalEditText etAllMoney;
    @BindView(R.id.tv_all_money)
    TextView tvAllMoney;
    @BindView(R.id.rbt_left)
    RadioButton rbtLeft;
    @BindView(R.id.rbt_right)
    RadioButton rbtRight;
    @BindView(R.id.rg_select)
    RadioGroup rgSelect;
    @BindView(R.id.tv_some_workers)
    TextView tvSomeWorkers;
    @BindView(R.id.tv_some_address)
    TextView tvSomeAddress;
    @BindView(R.id.et_some_money)
    DecimalEditText etSomeMoney;
    @BindView(R.id.tv_all_workers)
    TextView tvAllWorkers;
    @BindView(R.id.tv_all_address)
    TextView tvAllAddress;
    @BindView(R.id.ll_some_workers)
    LinearLayout llSomeWorkers;
    @BindView(R.id.tv_all_number_unit)
    TextView tvAllNumberUnit;
    @BindView(R.id.rl_all_number_unit)
    RelativeLayout rlAllNumberUnit;
    @BindView(R.id.tv_all_save)
    TextView tvAllSave;
    @BindView(R.id.rl_all_workers)
    RelativeLayout rlAllWorkers;

    private Button btnRight;
    private String id;
    /**
     * Defaults to "2" (full day), so a time-mode save works without opening the time popup; the
     * half-day choice sets it to "1".
     */
    private String workingHours = "2";
    private String workSite;
    /**
     * Shared by both panels; it starts as today's date and is replaced by whatever the date picker
     * returns.
     */
    private String bookDate;

    private PopupWindow popupWindow;
    private PopupwindowWorkpointsTimeBinding popupItem;
    /**
     * Set only from QuantityUnitActivity's result, and parsed as an integer when the piece total
     * is computed.
     */
    private String quantity;
    private String unit;

    /**
     * 1 for the time panel and 2 for the piece panel; the radio group keeps it in step with the
     * visible panel.
     */
    private int accountType = 1;
    /**
     * Holds the piece-mode total computed from price times quantity; the piece save passes it to
     * update unchanged.
     */
    private double totalWage;
    private String foremanName;
    private String foremanPhone;
    private String foremanId;
    private String unitPrice;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_all_workers_detail;
    }

    @Override
    protected void initData() {
        setTitle("包工明细");
        btnRight = (Button) findViewById(R.id.btnRight);
        btnRight.setVisibility(View.VISIBLE);
        btnRight.setText("删除");

        // The button is checked before the listener is attached, so no callback runs here; the
        // field default of 1 already matches time mode.
        rbtLeft.setChecked(true);
        rgSelect.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (rbtLeft.getId() == checkedId) {
                    accountType = 1;
                    llSomeWorkers.setVisibility(View.VISIBLE);
                    llAllWorkers.setVisibility(View.GONE);
                } else if (rbtRight.getId() == checkedId) {
                    accountType = 2;
                    llAllWorkers.setVisibility(View.VISIBLE);
                    llSomeWorkers.setVisibility(View.GONE);
                }

            }
        });
        bookDate = CalendarUtils.getCurentDatas();
        // Both panels show the same label because they share bookDate.
        tvSomeDay.setText(bookDate + "(今天)");
        tvAllDay.setText(bookDate + "(今天)");

        etAllMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Recomputes the piece total on every edit: a price of "150" with a quantity of
                // "3" gives 450.0, and if either value is empty the total shows "--".
                unitPrice = etAllMoney.getText().toString().trim();
                if (!StringUtil.isEmpty(unitPrice) && !StringUtil.isEmpty(quantity)) {
                    totalWage = Double.parseDouble(unitPrice) * Integer.parseInt(quantity);
                    tvAllMoney.setText(totalWage + "");
                } else {
                    tvAllMoney.setText("--");
                }
            }
        });
    }


    @OnClick({R.id.iv_close, R.id.tv_all_save, R.id.tv_some_save, R.id.rl_some_workers, R.id.rl_all_day, R.id.rl_some_day, R.id.rl_some_time, R.id.rl_all_number_unit, R.id.rl_all_workers})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Half-day choice in the time popup: it sets workingHours to "1" and closes the popup.
            case R.id.tv_salf_day:
                workingHours = "1";
                tvSomeTime.setText("半天");
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
                break;
            case R.id.tv_one_day:
                workingHours = "2";
                tvSomeTime.setText("一天");
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
                break;
            case R.id.iv_close:
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
                break;
            case R.id.rl_all_number_unit:
                Intent intent = new Intent(this, QuantityUnitActivity.class);
                startActivityForResult(intent, 1001);
                break;
            case R.id.tv_all_save:
                // The piece save sends no working hours, and uses the totalWage already computed
                // from price and quantity.
                update(null, quantity, unit, 2, totalWage);
                break;
            case R.id.tv_some_save:
                // The time save sends no quantity or unit; update replaces the totalWage passed
                // here with the day-rate result.
                update(workingHours, null, null, 1, totalWage);
                break;
            case R.id.rl_all_workers:
            case R.id.rl_some_workers:
                // Both panels pick the worker through the same screen and request code 100, so
                // both receive the same worker fields.
                startActivityForResult(new Intent(this, WorkersSiteActivity.class), 100);
                break;
            case R.id.rl_all_day:
                showDatePickerDialog(R.id.rl_all_day);
                break;
            case R.id.rl_some_day:
                showDatePickerDialog(R.id.rl_some_day);
                break;
            case R.id.rl_some_time:
                showPopupWindow();
                break;
            default:
                break;
        }
    }

    /**
     * 选择日期 dialog
     *
     * @param id 触发选择的控件 id
     */
    private void showDatePickerDialog(final int id) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        DatePickerDialog datePickerDialog = new DatePickerDialog(mContext, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                // The picker's month counts from 0, so it is shifted by one and zero-padded; month
                // > 8 means the shifted month already has two digits. For example, month 2 and day
                // 5 give "-03-05".
                String date = year + "-"
                        + (month > 8 ? String.valueOf(month + 1) : String.valueOf("0" + (month + 1)))
                        + "-"
                        + (dayOfMonth > 9 ? String.valueOf(dayOfMonth) : "0" + dayOfMonth);

                // Both ids do the same thing, keeping both panel labels and bookDate in step.
                switch (id) {
                    case R.id.rl_all_day:
                        tvSomeDay.setText(date);
                        tvAllDay.setText(date);
                        bookDate = date;
                        break;
                    case R.id.rl_some_day:
                        tvSomeDay.setText(date);
                        tvAllDay.setText(date);
                        bookDate = date;
                        break;
                    default:
                        break;
                }
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        datePickerDialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Quantity and unit are accepted only when the unit screen returns result code 1; the
        // total is then recomputed the same way the price watcher does it.
        if (requestCode == 1001 && resultCode == 1) {
            quantity = data.getStringExtra("quantity");
            unit = data.getStringExtra("unit");
            tvAllNumberUnit.setText(quantity + unit);
            unitPrice = etAllMoney.getText().toString().trim();
            if (!StringUtil.isEmpty(unitPrice) && !StringUtil.isEmpty(quantity)) {
                totalWage = Double.parseDouble(unitPrice) * Integer.parseInt(quantity);
                tvAllMoney.setText(totalWage + "");
            } else {
                tvAllMoney.setText("--");
            }
        } else if (requestCode == 100 && data != null) {
            foremanName = data.getStringExtra("foremanName");
            workSite = data.getStringExtra("workSite");
            foremanId = data.getStringExtra("foremanId");
            foremanName = data.getStringExtra("foremanName");
            foremanPhone = data.getStringExtra("foremanPhone");
            tvSomeWorkers.setText(foremanName);
            tvAllWorkers.setText(foremanName);
            tvSomeAddress.setText(workSite);
            tvAllAddress.setText(workSite);
        }
    }

    /**
     * 选择时间 弹窗
     */
    public void showPopupWindow() {
        // The first child of the content frame serves as the anchor for showing the popup at the
        // bottom of the screen.
        View viewGroup = ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0);
        // A new binding and a new popup are built on each call.
        popupItem = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.popupwindow_workpoints_time, null, false);
        popupWindow = new PopupWindow(mContext);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(false);
        // Full width; the height follows the content.
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setContentView(popupItem.getRoot());
        popupWindow.showAtLocation(viewGroup, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        //弹窗点击事件
        popupItem.tvSalfDay.setOnClickListener(this);
        popupItem.tvOneDay.setOnClickListener(this);
        popupItem.ivClose.setOnClickListener(this);

    }

    /**
     * 保存
     */
    private void update(String workingHours, String quantity, String unit, int accountType, double totalWage) {
        // A worker must be chosen first; foremanName is set only from the WorkersSiteActivity
        // result.
        if (StringUtil.isEmpty(foremanName)) {
            ToastUtil.show(this, "请选择要记账的工人");
        } else {
            // In time mode the price comes from etSomeMoney: "1" halves it and "2" uses it whole,
            // so a price of 200 for a half day gives 100.0.
            if (accountType == 1) {
                unitPrice = etSomeMoney.getText().toString().trim();
                if (StringUtil.isEmpty(unitPrice)) {
                    ToastUtil.show(this, "请选择输入单价");
                    return;
                }
                if (workingHours.equals("1")) {
                    totalWage = Double.parseDouble(unitPrice) * 0.5;
                } else if (workingHours.equals("2")) {
                    totalWage = Double.parseDouble(unitPrice);
                }

            } else if (accountType == 2) {
                // In piece mode the inputs are only checked here; totalWage keeps the value the
                // caller passed in.
                unitPrice = etAllMoney.getText().toString().trim();
                if (StringUtil.isEmpty(unitPrice)) {
                    ToastUtil.show(this, "请选择输入单价");
                    return;
                }
                if (StringUtil.isEmpty(quantity)) {
                    ToastUtil.show(this, "请选择数量单位");
                    return;
                }
            }

            // The mode-specific arguments are sent as they were passed, so the fields that the
            // other mode uses go out as null.
            NetWork.RecordWorkpoints(id, SettingsUtil.getUserId(), foremanId, foremanName, foremanPhone, bookDate, unitPrice, workingHours, workSite, quantity, unit, accountType, totalWage, new Observer<BaseResult>() {
                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onNext(BaseResult homeDateBaseResult) {
                    // On success the chosen date is returned with result code 100, so the caller
                    // can show that day.
                    if (homeDateBaseResult.getCode() == 0) {
                        Intent intent = new Intent();
                        intent.putExtra("bookDate", bookDate);
                        setResult(100, intent);
                        finish();
                    } else {
                        ToastUtil.show(AllWorkersDetailActivity.this, homeDateBaseResult.getMsg());
                    }
                }

                @Override
                public void onError(Throwable e) {
                    // A failure only shows a toast; the screen stays open so the save can be
                    // retried.
                    ToastUtil.show(AllWorkersDetailActivity.this, "加载失败，请检查网络设置");
                }

                @Override
                public void onComplete() {

                }
            });
        }

    }
}
