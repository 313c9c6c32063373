/*
 * Shows one worker bookkeeping entry for viewing, editing or deleting. An entry is either day-rate
 * work (accountType 1, priced per half or full day) or contract work (accountType 2, unit price
 * times quantity). initData reads the entry id from the intent; when there is one, loadData
 * fetches the saved record into the shared fields and shows the matching panel. Otherwise the
 * screen starts from today's date. Pickers and popups for worker/site, quantity/unit, date and
 * half/full day write into the same fields, which the save buttons pass to update for checking,
 * wage calculation and posting. A successful save or delete finishes with result 100 or 101
 * carrying bookDate.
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
import com.cydetec.foreman.model.SomeWorkersDetailBean;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.Calendar;
import java.util.Date;

//零工记账明细
public class SomeWorkersDetailActivity extends BaseActivity {

    @BindView(R.id.et_some_money)
    DecimalEditText etSomeMoney;
    @BindView(R.id.tv_some_address)
    TextView tvSomeAddress;
    @BindView(R.id.rl_some_day)
    RelativeLayout rlSomeDay;
    @BindView(R.id.rl_some_time)
    RelativeLayout rlSomeTime;
    @BindView(R.id.rl_some_workers)
    RelativeLayout rlSomeWorkers;
    @BindView(R.id.tv_some_save)
    TextView tvSomeSave;
    @BindView(R.id.tv_some_day)
    TextView tvSomeDay;
    @BindView(R.id.tv_some_time)
    TextView tvSomeTime;
    @BindView(R.id.tv_some_workers)
    TextView tvSomeWorkers;
    @BindView(R.id.ll_some_workers)
    LinearLayout llSomeWorkers;
    @BindView(R.id.ll_all_workers)
    LinearLayout llAllWorkers;
    @BindView(R.id.tv_all_address)
    TextView tvAllAddress;
    @BindView(R.id.rl_all_day)
    RelativeLayout rlAllDay;
    @BindView(R.id.rl_all_workers)
    RelativeLayout rlAllWorkers;
    @BindView(R.id.tv_all_save)
    TextView tvAllSave;
    @BindView(R.id.tv_all_day)
    TextView tvAllDay;
    @BindView(R.id.tv_all_workers)
    TextView tvAllWorkers;
    @BindView(R.id.et_all_money)
    DecimalEditText etAllMoney;
    @BindView(R.id.tv_all_money)
    TextView tvAllMoney;

    @BindView(R.id.rl_all_number_unit)
    RelativeLayout rlAllNumberUnit;

    @BindView(R.id.tv_all_number_unit)
    TextView tvAllNumberUnit;
    /**
     * Server id of the entry, set only from the record fetched by loadData and sent by update; it
     * stays null when nothing was loaded.
     */
    private String id;

    /**
     * The default "2" matches the full-day choice. The popup or the loaded record overwrites it,
     * and update uses "1" or "2" to pick the wage factor.
     */
    private String workingHours = "2"; //在职工时一天为2；半天为1；

    private SomeWorkersDetailBean mData;

    private String foremanId;
    private String foremanName;
    private String foremanPhone;
    /**
     * Holds today's date from CalendarUtils, a date picked in year-MM-dd form, or the loaded
     * record's date; it goes to the server and back to the caller.
     */
    private String bookDate;

    private int accountType = 1;//必须初始化默认为一
    private String workSite;

    private String unitPrice;
    private String quantity;//数量
    private String unit;//单位
    /**
     * For contract entries this is kept equal to unit price times quantity by the text watcher and
     * onActivityResult. Day-rate saves work out their own value inside update.
     */
    private double totalWage; //总工资（元

    /**
     * A new binding and window are made on every showPopupWindow call. The option listeners
     * dismiss whichever window this field holds at that moment.
     */
    private PopupwindowWorkpointsTimeBinding popupItem;
    private PopupWindow popupWindow;
    private Button btnRight;
    /**
     * Entry id taken from the launching intent; -1 means a new entry, so nothing is loaded and the
     * delete button does nothing.
     */
    private int bid;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_some_workers_detail;
    }


    @Override
    protected void initData() {

        // The delete button is always shown, but onViewClicked only acts on it when bid is not -1.
        btnRight = (Button) findViewById(R.id.btnRight);
        btnRight.setVisibility(View.VISIBLE);
        btnRight.setText("删除");
        bid = getIntent().getIntExtra("id", -1);


        // The fetch runs asynchronously, so the lines below first show today's date. A successful
        // response then replaces bookDate and the day label of the shown panel.
        if (bid != -1) {
            loadData(bid);
        }

        //获取当前时间 年 月 日
        bookDate = CalendarUtils.getCurentDatas();
        tvSomeDay.setText(bookDate + "(今天)");
        tvAllDay.setText(bookDate + "(今天)");

        // Recomputes the contract total on every edit of the unit price. The same formula also
        // runs when a quantity comes back, so either may be entered first.
        etAllMoney.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {


            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                unitPrice = etAllMoney.getText().toString().trim();
                if (!StringUtil.isEmpty(unitPrice) && !StringUtil.isEmpty(quantity)) {
                    // For example, a price of "12.5" and a quantity of "4" give 50.0, shown as
                    // "50.0". If either value is empty the label shows "--" instead.
                    totalWage = Double.parseDouble(unitPrice) * Integer.parseInt(quantity);
                    tvAllMoney.setText(totalWage + "");
                } else {
                    tvAllMoney.setText("--");
                }
            }
        });

    }

    /**
     * Request codes 100 (worker/site) and 1001 (quantity/unit) are the ones onActivityResult
     * checks for.
     */
    @OnClick({R.id.tv_some_save, R.id.tv_all_save, R.id.rl_some_workers, R.id.rl_some_day, R.id.rl_some_time,
            R.id.rl_all_workers, R.id.rl_all_day, R.id.rl_all_number_unit, R.id.btnRight})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnRight:
                if (bid != -1) {
                    delete(bid);
                }
                break;
            case R.id.rl_some_day:
            case R.id.rl_all_day:
                showDatePickerDialog(view.getId());
                break;
            case R.id.rl_some_workers:
            case R.id.rl_all_workers:
                startActivityForResult(new Intent(this, WorkersSiteActivity.class), 100);
                break;
            case R.id.rl_some_time:
                showPopupWindow();
                break;
            case R.id.rl_all_number_unit://选择数量单位
                Intent intent = new Intent(this, QuantityUnitActivity.class);
                startActivityForResult(intent, 1001);
                break;
            case R.id.tv_some_save: //在职保存
                // Day-rate save passes the half/full-day field and type 1 with no quantity or
                // unit. update replaces the wage it receives with one based on the day price.
                update(workingHours, null, null, 1, totalWage);
                break;
            case R.id.tv_all_save: //包工保存
                // Contract save passes no working hours, plus the quantity, unit and total kept by
                // the watcher and onActivityResult.
                update(null, quantity, unit, 2, totalWage);
                break;
            default:
                break;
        }
    }

    /**
     * 显示时间选择框
     */
    private void showDatePickerDialog(int id) {

        // The dialog opens on the current date whichever panel asked for it.
        Calendar c = Calendar.getInstance();
        c.setTime(new Date());
        // The month from the dialog is 0-based, so month+1 is used. Month and day get a leading
        // zero below 10; for example, month 2 and day 5 become "-03-05" after the year.
        DatePickerDialog datePickerDialog = new DatePickerDialog(mContext, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                // 返回的月份month+1 因为系统的月份的值域为 0－11
                String date = year + "-" +
                        (month > 8 ? String.valueOf(month + 1) : String.valueOf("0" + (month + 1))) + "-" + (dayOfMonth > 9 ? String.valueOf(dayOfMonth) : "0" + dayOfMonth);

                // Both cases do the same thing, updating the day labels on both panels and
                // bookDate, so the shown date stays right whichever panel is visible.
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
                }
            }
        },
                c.get(Calendar.YEAR),
                c.get(Calendar.MONTH),
                c.get(Calendar.DAY_OF_MONTH));
        datePickerDialog.show();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Quantity and unit are accepted only when the picker returns resultCode 1. Their text is
        // joined into one label; for example, "4" and a unit text U show as "4U". The total is
        // then recomputed from the price already typed.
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
            // The worker/site result is taken whenever data is non-null, whatever the resultCode.
            // The same foreman and site are shown on both panels, so switching panels keeps the
            // selection.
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
     * 显示选择时间pop
     */
    public void showPopupWindow() {
        // The popup is anchored to the activity's root content view and placed at the bottom,
        // centred horizontally.
        View parent = ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0);
        popupItem = DataBindingUtil.inflate(LayoutInflater.from(mContext),
                R.layout.popupwindow_workpoints_time, null, false);

        popupWindow = new PopupWindow(mContext);
        // A focusable popup takes key and touch input itself. Together with the setting below, it
        // is closed only through its own options or the close icon.
        popupWindow.setFocusable(true);

        // 点击外部不消失
        popupWindow.setOutsideTouchable(false);
        popupWindow.setWidth(RelativeLayout.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(RelativeLayout.LayoutParams.WRAP_CONTENT);

        //设置背景透明
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setContentView(popupItem.getRoot());

        popupWindow.showAtLocation(parent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);

        // 选择半天
        popupItem.tvSalfDay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A half day is stored as "1", the value update turns into 0.5 times the day
                // price.
                workingHours = "1";
                tvSomeTime.setText("半天");
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
            }
        });
        // 一天
        popupItem.tvOneDay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                workingHours = "2";
                tvSomeTime.setText("一天");
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
            }
        });
        popupItem.ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
            }
        });

    }


    /**
     * 记账保存
     *
     * @param workingHours 工作半天还是一天 (accountType为1时)
     * @param quantity     数量(accountType为2时)
     * @param unit         单位(accountType为2时)
     * @param accountType  在职还是包工
     * @param totalWage    总工资
     */
    private void update(String workingHours, String quantity, String unit, int accountType, double totalWage) {

        // A non-empty foremanName is the test that a worker was chosen, whether picked here or
        // loaded from the saved record.
        if (StringUtil.isEmpty(foremanName)) {
            ToastUtil.show(this, "请选择要记账的工人");
        } else {
            if (accountType == 1) { //是在职 校验每日单价是否填写
                // The price is reread from the day-rate edit text, so the unitPrice field left by
                // the contract watcher is replaced before sending.
                unitPrice = etSomeMoney.getText().toString().trim();

                if (StringUtil.isEmpty(unitPrice)) {
                    ToastUtil.show(this, "请选择输入单价");
                    return;
                } else {
                    // With a day price of 200, a half day gives 100.0 and a full day gives 200.0.
                    // Any other workingHours value keeps the wage that was passed in.
                    if (workingHours.equals("1")) { //半天
                        totalWage = Double.parseDouble(unitPrice) * 0.5;
                    } else if (workingHours.equals("2")) { //一天
                        totalWage = Double.parseDouble(unitPrice);
                    }
                }
            } else if (accountType == 2) { //是包工 校验单价和单位是否填写
                // Contract saves need both a typed price and a quantity from the picker. The total
                // itself is not recomputed here; it comes from the caller.
                unitPrice = etAllMoney.getText().toString().trim();

                if (StringUtil.isEmpty(unitPrice)) {
                    ToastUtil.show(this, "请选择输入单价");
                    return;
                } else if (StringUtil.isEmpty(quantity)) {
                    ToastUtil.show(this, "请选择数量单位");
                    return;
                }

            }
            // Every field is sent whatever the type; the type-specific values not used are null
            // for the save being made.
            NetWork.RecordWorkpoints(id, SettingsUtil.getUserId(), foremanId, foremanName, foremanPhone, bookDate, unitPrice
                    , workingHours, workSite, quantity, unit, accountType, totalWage, new Observer<BaseResult>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(BaseResult homeDateBaseResult) {
                            // Code 0 means success: the caller gets result 100 with the date of
                            // the entry, and this screen closes. Any other code shows the server
                            // message.
                            if (homeDateBaseResult.getCode() == 0) {
                                Intent intent = new Intent();
                                intent.putExtra("bookDate", bookDate);
                                setResult(100, intent);
                                finish();
                            } else {
                                ToastUtil.show(SomeWorkersDetailActivity.this, homeDateBaseResult.getMsg());
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            ToastUtil.show(SomeWorkersDetailActivity.this, "加载失败，请检查网络设置");
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }

    }

    private void loadData(int bid) {

        // Fetches the saved entry and copies all its fields into the activity state, which later
        // saves send back unchanged unless edited.
        NetWork.SomeWorkersDeatil(bid, new Observer<BaseResult<SomeWorkersDetailBean>>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(BaseResult<SomeWorkersDetailBean> homeDateBaseResult) {

                if (homeDateBaseResult.getCode() == 0) {
                    mData = homeDateBaseResult.getData();
                    id = mData.getObj().getId();
                    foremanId = mData.getObj().getForemanId();
                    foremanPhone = mData.getObj().getForemanPhone();
                    foremanName = mData.getObj().getForemanName();
                    bookDate = mData.getObj().getBookDate();
                    unitPrice = mData.getObj().getUnitPrice();
                    workingHours = mData.getObj().getWorkingHours();
                    workSite = mData.getObj().getWorkSite();

                    accountType = mData.getObj().getAccountType();
                    quantity = mData.getObj().getQuantity();
                    unit = mData.getObj().getUnit();
                    totalWage = mData.getObj().getTotalWage();
                    // The account type decides the title and which of the two panels is visible;
                    // the other panel is hidden.
                    if (accountType == 1) { //在职
                        setTitle("点工明细");
                        llSomeWorkers.setVisibility(View.VISIBLE);
                        llAllWorkers.setVisibility(View.GONE);

                        tvSomeWorkers.setText(foremanName);
                        tvSomeDay.setText(bookDate);
                        etSomeMoney.setText(unitPrice);
                        // Only "1" and "2" set a label; any other value leaves the time label as
                        // it was.
                        if (workingHours.equals("1")) {
                            tvSomeTime.setText("半天工");
                        } else if (workingHours.equals("2")) {
                            tvSomeTime.setText("一天工");
                        }
                        tvSomeAddress.setText(workSite);

                    } else if (accountType == 2) { //包工
                        setTitle("包工明细");
                        llAllWorkers.setVisibility(View.VISIBLE);
                        llSomeWorkers.setVisibility(View.GONE);
                        tvAllWorkers.setText(foremanName);
                        tvAllDay.setText(bookDate);
                        etAllMoney.setText(unitPrice);
                        // Quantity and unit are joined into one label, and the saved total is
                        // shown as text rather than recomputed.
                        tvAllNumberUnit.setText(quantity + unit);
                        tvAllMoney.setText(totalWage + "");
                        tvAllAddress.setText(workSite);

                    }

                } else {
                    ToastUtil.show(SomeWorkersDetailActivity.this, homeDateBaseResult.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                ToastUtil.show(SomeWorkersDetailActivity.this, "加载失败，请检查网络设置");
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * 删除记账信息
     */
    private void delete(int bid) {
        // Deletes by the intent id bid, not by the server id field, so it works even if loadData
        // never succeeded.
        NetWork.deleteBookKeeping(bid, new Observer<BaseResult>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(BaseResult homeDateBaseResult) {

                if (homeDateBaseResult.getCode() == 0) {

                    ToastUtil.show(SomeWorkersDetailActivity.this, "删除成功");
                    Intent intent = new Intent();
                    intent.putExtra("bookDate", bookDate);
                    // Result 101 separates a deletion from a save (100) for the caller; bookDate
                    // is sent so it can refresh that day.
                    setResult(101, intent);
                    finish();
                } else {
                    ToastUtil.show(SomeWorkersDetailActivity.this, homeDateBaseResult.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                ToastUtil.show(SomeWorkersDetailActivity.this, "加载失败，请检查网络设置");
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
