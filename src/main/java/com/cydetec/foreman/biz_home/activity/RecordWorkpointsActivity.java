/*
 * Screen that records one worker's pay for a chosen date, either per day (half or full day at a
 * unit price) or per quantity (quantity and unit from another screen, times a unit price). A radio
 * group switches which of two input panels is visible. Worker, site, quantity and unit come back
 * through onActivityResult, and the date comes from a date picker. The booking date and the
 * selected worker are shared by both panels. update checks the inputs, computes the day wage and
 * sends everything through NetWork.RecordWorkpoints; on success it returns the booking date to the
 * caller and closes.
 */
package com.cydetec.foreman.biz_home.activity;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.WindowManager;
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

/**
 * 工地记工
 */
public class RecordWorkpointsActivity extends BaseActivity {
    @BindView(R.id.tv_some_day)
    TextView tvSomeDay;
    @BindView(R.id.tv_some_time)
    TextView tvSomeTime;
    @BindView(R.id.tv_some_save)
    TextView tvSomeSave;
    @BindView(R.id.tv_all_day)
    TextView tvAllDay;
    @BindView(R.id.tv_all_save)
    TextView tvAllSave;
    @BindView(R.id.rbt_left)
    RadioButton rbtLeft;
    @BindView(R.id.rbt_right)
    RadioButton rbtRight;
    @BindView(R.id.rg_select)
    RadioGroup rgSelect;
    @BindView(R.id.ll_some_workers)
    LinearLayout llSomeWorkers;
    @BindView(R.id.ll_all_workers)
    LinearLayout llAllWorkers;
    @BindView(R.id.tv_some_workers)
    TextView tvSomeWorkers;
    @BindView(R.id.tv_some_address)
    TextView tvSomeAddress;
    @BindView(R.id.tv_all_workers)
    TextView tvAllWorkers;
    @BindView(R.id.tv_all_address)
    TextView tvAllAddress;
    @BindView(R.id.tv_all_number_unit)
    TextView tvAllNumberUnit;
    @BindView(R.id.tv_all_money)
    TextView tvAllMoney;
    @BindView(R.id.rl_some_workers)
    RelativeLayout rlSomeWorkers;
    @BindView(R.id.rl_all_workers)
    RelativeLayout rlAllWorkers;
    @BindView(R.id.rl_all_number_unit)
    RelativeLayout rlAllNumberUnit;
    @BindView(R.id.rl_all_day)
    RelativeLayout rlAllDay;
    @BindView(R.id.rl_some_day)
    RelativeLayout rlSomeDay;
    @BindView(R.id.rl_some_time)
    RelativeLayout rlSomeTime;
    @BindView(R.id.et_all_money)
    DecimalEditText etAllMoney;
    @BindView(R.id.et_some_money)
    DecimalEditText etSomeMoney;

    private String today, bookDate;
    /**
     * Holds "1" for half a day or "2" for a full day; the popup sets it, and the default of "2"
     * matches the initial full-day choice.
     */
    private String workingHours = "2";
    /**
     * Filled from the worker-selection result (request 100); update refuses to send while
     * foremanName is empty.
     */
    private String workSite, foremanName, foremanPhone, foremanId, unitPrice;
    //选择数量和计量单位，工头的选择
    private String quantity, unit;
    private PopupWindow popupWindow;
    /**
     * Binding for the half/full-day popup; a new one is inflated each time the popup opens.
     */
    private PopupwindowWorkpointsTimeBinding popupItem;
    //工钱
    private double totalWage;
    //计账方式
    private int accountType = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_record_workpoints;
    }

    @Override
    protected void initData() {
        setTitle("工地记工");
        rbtLeft.setChecked(true);
        // Toggling the radio buttons shows one panel and hides the other and records the mode in
        // accountType; each save button passes its own mode to update.
        rgSelect.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (rbtLeft.getId() == checkedId) {
                    accountType = 1;//按天
                    llSomeWorkers.setVisibility(View.VISIBLE);
                    llAllWorkers.setVisibility(View.GONE);

                } else if (rbtRight.getId() == checkedId) {
                    accountType = 2;//按数量
                    llAllWorkers.setVisibility(View.VISIBLE);
                    llSomeWorkers.setVisibility(View.GONE);
                }
            }
        });

        today = CalendarUtils.getCurentDatas();

        // The caller must supply the date under "mDate"; it becomes the initial booking date for
        // both panels.
        bookDate = getIntent().getStringExtra("mDate");
        // The "(今天)" suffix is added only when the passed date string is identical to today's
        // string.
        if (bookDate.equals(today)) {
            tvSomeDay.setText(bookDate + "(今天)");
            tvAllDay.setText(bookDate + "(今天)");
        } else {
            tvSomeDay.setText(bookDate);
            tvAllDay.setText(bookDate);
        }
        etAllMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Recomputes the quantity-mode total on every edit of the unit price, for example
            // "12.5" with quantity "4" shows 50.0, and shows "--" while either value is empty.
            @Override
            public void afterTextChanged(Editable s) {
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


    /**
     * Both worker rows open the same selection screen with request code 100, and the quantity row
     * uses 1001; those codes must match the checks in onActivityResult.
     */
    @OnClick({R.id.rl_some_workers, R.id.rl_all_workers, R.id.rl_all_number_unit, R.id.rl_all_day
            , R.id.rl_some_day, R.id.rl_some_time, R.id.tv_some_save, R.id.tv_all_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_some_workers://按天选择工人
            case R.id.rl_all_workers://按数量选择工人
                Intent workerIntent = new Intent(this, WorkersSiteActivity.class);
                startActivityForResult(workerIntent, 100);
                break;
            case R.id.rl_all_number_unit://数量和计量单位
                Intent unitIntent = new Intent(this, QuantityUnitActivity.class);
                startActivityForResult(unitIntent, 1001);
                break;
            case R.id.rl_all_day:
                showDatePickerDialog(R.id.rl_all_day);
                break;
            case R.id.rl_some_day:
                showDatePickerDialog(R.id.rl_some_day);
                break;
            case R.id.rl_some_time://一天还是半天
                showPopupWindow();
                break;
            case R.id.tv_some_save://按天保存 workingHours
                // Day mode sends only workingHours and leaves quantity and unit null.
                update(workingHours, null, null, 1, totalWage);
                break;
            case R.id.tv_all_save://按记量保存
                // Quantity mode sends quantity and unit with a null workingHours, and the wage
                // already computed for that panel.
                update(null, quantity, unit, 2, totalWage);
                break;
        }
    }

    /**
     * 时间选择器
     */
    private void showDatePickerDialog(final int id) {
        // Opens a picker set to today whose chosen date replaces the shared bookDate and refreshes
        // the date text on both panels, whichever row opened it.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());

        DatePickerDialog datePickerDialog = new DatePickerDialog(mContext,
                new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year,
                                          int month, int dayOfMonth) {
                        // DatePicker months start at 0, so one is added and single digits are
                        // zero-padded: month index 2 and day 5 produce "-03-05" after the year.
                        String date = new StringBuilder().append(year).append("-").append(month > 8 ? String.valueOf(month + 1) : String.valueOf("0" + (month + 1))).append("-").append(dayOfMonth > 9 ? String.valueOf(dayOfMonth) : "0" + dayOfMonth)
                                .toString();
                        switch (id) {
                            case R.id.rl_all_day:
                                bookDate = date;
                                if (bookDate.equals(today)) {
                                    tvSomeDay.setText(bookDate + "(今天)");
                                    tvAllDay.setText(bookDate + "(今天)");
                                } else {
                                    tvSomeDay.setText(bookDate);
                                    tvAllDay.setText(bookDate);
                                }

                                break;
                            case R.id.rl_some_day:
                                bookDate = date;
                                if (bookDate.equals(today)) {
                                    tvSomeDay.setText(bookDate + "(今天)");
                                    tvAllDay.setText(bookDate + "(今天)");
                                } else {
                                    tvSomeDay.setText(bookDate);
                                    tvAllDay.setText(bookDate);
                                }
                                break;
                        }
                    }
                }, calendar.get(calendar.YEAR), calendar.get(calendar.MONTH),
                calendar.get(calendar.DAY_OF_MONTH));
        // Using the current time as the maximum blocks choosing a future date.
        datePickerDialog.getDatePicker().setMaxDate(calendar.getTimeInMillis());
        datePickerDialog.show();
    }

    /**
     * Results are dispatched by request code: 1001 carries quantity and unit, 100 carries the
     * selected worker and site.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The quantity result is used only when the other screen returns result code 1.
        if (requestCode == 1001 && resultCode == 1) {//数量和单位
            quantity = data.getStringExtra("quantity");
            unit = data.getStringExtra("unit");
            tvAllNumberUnit.setText(quantity + unit);
            unitPrice = etAllMoney.getText().toString().trim();
            // Recomputes the total exactly as the price watcher does, so the shown wage follows a
            // new quantity even if the price text did not change.
            if (!StringUtil.isEmpty(unitPrice) && !StringUtil.isEmpty(quantity)) {

                totalWage = Double.parseDouble(unitPrice) * Integer.parseInt(quantity);
                tvAllMoney.setText(totalWage + "");
            } else {
                tvAllMoney.setText("--");
            }
        } else if (requestCode == 100 && data != null) {//选中的工头的信息
            // Worker and site are copied into both panels, so switching mode keeps the selection.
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


    //选择半天 一天 popupWindow
    public void showPopupWindow() {
        // Shows a bottom sheet for choosing half or full day; it anchors to the first child of the
        // content view, so the activity's layout must be set before this runs.
        final View parent = ((ViewGroup) this.findViewById(android.R.id.content)).getChildAt(0);

        popupItem = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.popupwindow_workpoints_time, null, false);
        popupWindow = new PopupWindow(mContext);
        // Being focusable lets the popup take input; with outside touch off it closes only through
        // one of its three buttons.
        popupWindow.setFocusable(true);
        // 不允许在外点击消失
        popupWindow.setOutsideTouchable(false);
        // 设置宽高和透明背景
        popupWindow.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        //设置内容
        popupWindow.setContentView(popupItem.getRoot());
        //设置位置
        popupWindow.showAtLocation(parent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        // Half day stores "1" for workingHours and updates the label before closing.
        popupItem.tvSalfDay.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                workingHours = "1";
                tvSomeTime.setText("半天");
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
            }
        });
        // Full day stores "2", the same value as the default.
        popupItem.tvOneDay.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                workingHours = "2";
                tvSomeTime.setText("一天");
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
            }
        });
        // Closing leaves workingHours and the label unchanged.
        popupItem.ivClose.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
            }
        });
    }

    /**
     * 上传
     *
     * @param workingHours 按天记账：半天，全天
     * @param quantity     按数量记账：数量
     * @param unit         按数量记账：计量单位
     */
    private void update(String workingHours, String quantity, String unit, final int accountType, double totalWage) {
        // Stops with a toast when no worker is chosen, then checks the inputs for the mode; the
        // workingHours, quantity, unit and totalWage parameters hide the fields of the same name.
        if (StringUtil.isEmpty(foremanName)) {
            ToastUtil.show(this, "请选择要记账的工人");
            return;
        } else {
            if (accountType == 1) {
                // Day mode reads its own price box and overwrites the shared unitPrice field that
                // is sent.
                unitPrice = etSomeMoney.getText().toString().trim();
                if (StringUtil.isEmpty(unitPrice)) {
                    ToastUtil.show(RecordWorkpointsActivity.this, "请选择输入单价");
                    return;
                }
                // Half day pays half the price: 300 gives 150.0; a full day pays the price as
                // entered.
                if (workingHours.equals("1")) {
                    totalWage = Double.parseDouble(unitPrice) * 0.5;
                } else if (workingHours.equals("2")) {
                    totalWage = Double.parseDouble(unitPrice);
                }
            } else if (accountType == 2) {
                // Quantity mode needs both a price and a chosen quantity; the wage is the one
                // passed in and is not recomputed here.
                unitPrice = etAllMoney.getText().toString().trim();
                if (StringUtil.isEmpty(unitPrice)) {
                    ToastUtil.show(RecordWorkpointsActivity.this, "请选择输入单价");
                    return;
                }
                if (StringUtil.isEmpty(quantity)) {
                    ToastUtil.show(RecordWorkpointsActivity.this, "请选择数量单位");
                    return;
                }
            }
            // The first argument is passed as null; the user id comes from settings and the
            // remaining values come from the fields and parameters gathered above.
            NetWork.RecordWorkpoints(null, SettingsUtil.getUserId(), foremanId, foremanName, foremanPhone, bookDate, unitPrice, workingHours, workSite, quantity, unit, accountType, totalWage, new Observer<BaseResult>() {
                @Override
                public void onSubscribe(Disposable d) {
                }

                @Override
                public void onNext(BaseResult homeDateBaseResult) {
                    // Code 0 means success: the booking date goes back to the caller with result
                    // code 100 and the screen closes; any other code shows the server message and
                    // keeps the form open.
                    if (homeDateBaseResult.getCode() == 0) {
                        Intent intent = new Intent();
                        intent.putExtra("bookDate", bookDate);
                        setResult(100, intent);
                        finish();
                    } else {
                        ToastUtil.show(RecordWorkpointsActivity.this, homeDateBaseResult.getMsg());
                    }
                }

                @Override
                public void onError(Throwable e) {
                    // Any request error shows one generic network message and leaves the form as
                    // it is, so the user can retry.
                    ToastUtil.show(RecordWorkpointsActivity.this, "加载失败，请检查网络设置");
                }

                @Override
                public void onComplete() {

                }
            });


        }

    }
}
