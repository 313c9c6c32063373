/*
 * Collects a foreman's reservation outcome for one order and submits it through
 * OrderResultPresenter. onCreate sizes the status-bar spacer, routes every selectable view to
 * onClick, and seeds a single ReservationResult with the order id and user id from the intent and
 * the foreman id from SettingsUtil. onClick opens and closes the option panels and writes the
 * reservation type ("1", "2" or "3") and the failure-cause code ("1" to "4") into that shared
 * result. The two picker callbacks write the door time or the next reservation date into it. The
 * throttled commit button checks that the fields the chosen type needs are filled before calling
 * makeAppointment, and both presenter callbacks finish the activity.
 */
package com.cydetec.foreman.biz_order.activity;

import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.qqtheme.framework.picker.DatePicker;
import cn.qqtheme.framework.picker.DateTimePicker;

import com.jakewharton.rxbinding.view.RxView;
import com.cydetec.foreman.R;
import com.cydetec.foreman.infrastructure.base.interfaces.OrderResultContract;
import com.cydetec.foreman.infrastructure.presenter.OrderResultPresenter;
import com.cydetec.foreman.infrastructure.utils.DateTimeUtils;
import com.cydetec.foreman.infrastructure.utils.SettingsUtil;
import com.cydetec.foreman.model.EventReservationResult;
import com.cydetec.foreman.model.ReservationResult;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

import rx.functions.Action1;

/**
 * The activity is its own click listener, contract view and listener for both pickers, so every
 * callback writes into the same result object.
 */
public class OrderResultActivity extends AppCompatActivity implements View.OnClickListener, OrderResultContract.View, DateTimePicker.OnYearMonthDayTimePickListener, DatePicker.OnYearMonthDayPickListener {

    private Toolbar toolbar;
    private View viewStatusBar;

    //返回按钮
    private RelativeLayout rlBack;

    //预约结果
    private RelativeLayout rlOrderResult;
    private RelativeLayout rlSelectOrderResult;
    private TextView tvSuccess;
    private TextView tvFail;
    private TextView tvDelay;

    //提交按钮
    private TextView tvCommit;

    //预约时间
    private RelativeLayout rlComeTime;

    //预约失败原因
    private RelativeLayout rlFailReasonList;
    private RelativeLayout rlNextReserveTime;
    private RelativeLayout rlFailReason;
    private TextView tvFalseOrder;
    private TextView tvFalseOrderInfo;
    private TextView tvFalsePhone;
    private TextView tvNotConfirmTime;

    //预约操作选择的结果
    private TextView tvReserveResultSelect;

    //失败的原因
    private TextView tvFailReason;

    private TextView tvReserveTime;
    private TextView tvNextReserveTime;

    /**
     * Read as a long from the intent but narrowed to int before it is stored in result.
     */
    private long orderId;
    private int userId;
    private int foremanId;

    /**
     * Shared by onClick, both picker callbacks and the commit handler; it holds what is sent to
     * the presenter.
     */
    private ReservationResult result;

    /**
     * Created in onCreate before any click can reach it, and released in onDestroy.
     */
    private OrderResultContract.Presenter presenter;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_result);
        presenter = new OrderResultPresenter(this);

        // A transparent status bar is only set on API 21 and above; older versions keep their
        // default bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.setStatusBarColor(getResources().getColor(android.R.color.transparent));
        }

        int statusBarHeight=0;
        // getIdentifier returns 0 when the system dimension is missing, and the lookup below then
        // throws NotFoundException. The catch leaves the height at 0, so no extra space is added.
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        try {
            statusBarHeight = getResources().getDimensionPixelSize(resourceId);
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }

        toolbar = findViewById(R.id.tb_img_txt);
        viewStatusBar = findViewById(R.id.view_status_bar);
        rlBack = findViewById(R.id.rl_tool_bar_back);
        rlOrderResult = findViewById(R.id.rl_order_result);
        rlSelectOrderResult = findViewById(R.id.rl_select_order_result);
        tvSuccess = findViewById(R.id.tv_order_suc);
        tvFail = findViewById(R.id.tv_order_fail);
        tvDelay = findViewById(R.id.tv_order_delay);
        tvCommit = findViewById(R.id.tv_commit_reserve);
        rlComeTime = findViewById(R.id.rl_reserve_result_time);
        rlFailReasonList = findViewById(R.id.rl_fail_reason_list);
        rlNextReserveTime = findViewById(R.id.rl_reserve_result_next_time);
        tvReserveResultSelect = findViewById(R.id.tv_reserve_result_select_result);
        rlFailReason = findViewById(R.id.rl_result_fail_reason);
        tvFalseOrder = findViewById(R.id.tv_false_order);
        tvFalseOrderInfo = findViewById(R.id.tv_order_info_false);
        tvFalsePhone = findViewById(R.id.tv_phone_error);
        tvNotConfirmTime = findViewById(R.id.tv_not_confirm_time);
        tvFailReason = findViewById(R.id.tv_fail_reason_select_result);
        tvReserveTime = findViewById(R.id.tv_reserve_time);
        tvNextReserveTime = findViewById(R.id.tv_reserve_next_time);

        //调整状态栏和标题栏大小
        ViewGroup.LayoutParams layoutParams = toolbar.getLayoutParams();
        // Both heights are changed on the existing LayoutParams before the first layout pass, so
        // the measured sizes include the status bar. The toolbar grows by that height and the
        // spacer view takes exactly that height.
        layoutParams.height += statusBarHeight;
        ViewGroup.LayoutParams statusBarLP = viewStatusBar.getLayoutParams();
        statusBarLP.height = statusBarHeight;

        rlBack.setOnClickListener(this);
        rlOrderResult.setOnClickListener(this);
        tvSuccess.setOnClickListener(this);
        tvFail.setOnClickListener(this);
        tvDelay.setOnClickListener(this);
        rlFailReason.setOnClickListener(this);
        tvFalseOrder.setOnClickListener(this);
        tvFalseOrderInfo.setOnClickListener(this);
        tvFalsePhone.setOnClickListener(this);
        tvNotConfirmTime.setOnClickListener(this);
        rlComeTime.setOnClickListener(this);
        rlNextReserveTime.setOnClickListener(this);

        result = new ReservationResult();
        orderId = getIntent().getLongExtra("key:order_id",0);
        // intValue keeps only the low 32 bits, so an id above Integer.MAX_VALUE arrives at the
        // presenter as a different number.
        result.setOrderId(Long.valueOf(orderId).intValue());
        userId = getIntent().getIntExtra("key:user_id",0);
        result.setUserId(userId);
        foremanId = SettingsUtil.getUserId();
        // The foreman id is read from SettingsUtil again here rather than taken from the foremanId
        // field, although both calls are the same.
        result.setForemanId(SettingsUtil.getUserId());

        //提交预约结果
        RxView.clicks(tvCommit).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
            // throttleFirst lets through only the first click in each one-second window, so a
            // quick double tap sends one request.
            @Override
            public void call(Void aVoid) {
                // The checks run in order and only the first one that matches shows a toast. A
                // type still equal to "0" counts as not chosen. Otherwise the field the type needs
                // is checked: cause for "2", next date for "3", door time for "1".
                if (TextUtils.equals(result.getReservationType(),"0")) {
                    Toast.makeText(OrderResultActivity.this,"您未选择预约结果！",Toast.LENGTH_LONG).show();
                } else if (TextUtils.equals("2",result.getReservationType()) && TextUtils.isEmpty(result.getCauseFailure())) {
                    Toast.makeText(OrderResultActivity.this,"您未选择预约失败原因！",Toast.LENGTH_LONG).show();
                } else if (TextUtils.equals("3", result.getReservationType()) && TextUtils.isEmpty(result.getNextReserveDate())) {
                    Toast.makeText(OrderResultActivity.this,"您未选择下次预约时间！",Toast.LENGTH_LONG).show();
                } else if (TextUtils.equals("1", result.getReservationType()) && TextUtils.isEmpty(result.getDoorTime())) {
                    Toast.makeText(OrderResultActivity.this,"您未选择上门时间！",Toast.LENGTH_LONG).show();
                } else {
                    // All seven fields are sent whatever the type. onClick never clears a value
                    // set under an earlier choice, so a cause picked before switching to delay is
                    // sent as well.
                    presenter.makeAppointment(result.getOrderId(),result.getUserId(),result.getForemanId(),result.getReservationType(),result.getDoorTime(),result.getCauseFailure(),result.getNextReserveDate());
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the presenter's subscriptions when the screen is destroyed.
        presenter.unsubscribeDisposables();
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        switch (id) {
            case R.id.rl_tool_bar_back:
                finish();
                break;
            // Opens the result choice panel. Each of the three options below closes it again.
            case R.id.rl_order_result:
                rlSelectOrderResult.setVisibility(View.VISIBLE);
                break;
            // Each result option shows only the input row that its type needs, hides the others
            // and records the type code. Here the code is "1" and the door time row is shown.
            case R.id.tv_order_suc:
                rlSelectOrderResult.setVisibility(View.GONE);
                tvReserveResultSelect.setText("预约成功");
                rlComeTime.setVisibility(View.VISIBLE);
                rlFailReasonList.setVisibility(View.GONE);
                rlFailReason.setVisibility(View.GONE);
                rlNextReserveTime.setVisibility(View.GONE);
                result.setReservationType("1");
                break;
            case R.id.tv_order_fail:
                rlSelectOrderResult.setVisibility(View.GONE);
                tvReserveResultSelect.setText("预约失败");
                rlComeTime.setVisibility(View.GONE);
                // Only the reason row is shown. Its list stays closed until the row is tapped.
                rlFailReason.setVisibility(View.VISIBLE);
                rlFailReasonList.setVisibility(View.GONE);
                rlNextReserveTime.setVisibility(View.GONE);
                result.setReservationType("2");
                break;
            case R.id.tv_order_delay:
                rlSelectOrderResult.setVisibility(View.GONE);
                tvReserveResultSelect.setText("延期");
                rlComeTime.setVisibility(View.GONE);
                rlFailReasonList.setVisibility(View.GONE);
                rlFailReason.setVisibility(View.GONE);
                rlNextReserveTime.setVisibility(View.VISIBLE);
                result.setReservationType("3");
                break;
            case R.id.rl_result_fail_reason:
                // Tapping the reason row again toggles the list between shown and gone.
                rlFailReasonList.setVisibility(rlFailReasonList.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                break;
            // Each reason stores its code from "1" to "4" and closes the list. Picking a new
            // reason overwrites the old one.
            case R.id.tv_false_order :
                tvFailReason.setText("虚假订单");
                rlFailReasonList.setVisibility(View.GONE);
                result.setCauseFailure("1");
                break;
            case R.id.tv_order_info_false:
                tvFailReason.setText("订单信息不符");
                rlFailReasonList.setVisibility(View.GONE);
                result.setCauseFailure("2");
                break;
            case R.id.tv_phone_error:
                tvFailReason.setText("电话无法接通");
                rlFailReasonList.setVisibility(View.GONE);
                result.setCauseFailure("3");
                break;
            case R.id.tv_not_confirm_time:
                tvFailReason.setText("客户暂时无法确定时间");
                rlFailReasonList.setVisibility(View.GONE);
                result.setCauseFailure("4");
                break;
            case R.id.rl_reserve_result_time:
                // Door time picker. The date wheel runs from today to the same day next year.
                DateTimePicker dateTimePicker = new DateTimePicker(this, DateTimePicker.YEAR_MONTH_DAY, 3);
                dateTimePicker.setResetWhileWheel(false);
                int[] curDate = DateTimeUtils.getCurYearMonthDay();
                int[] nextDate = DateTimeUtils.getYearMonthDayOfTodayOfNextYear();
                int[] nextReserveTime = DateTimeUtils.getReserveTime();
                dateTimePicker.setDateRangeStart(curDate[0], curDate[1], curDate[2]);
                dateTimePicker.setDateRangeEnd(nextDate[0], nextDate[1], nextDate[2]);
                dateTimePicker.setTimeRangeStart(0,0);
                // The hour range runs from 0:00 to 23:00.
                dateTimePicker.setTimeRangeEnd(23, 0);
                dateTimePicker.setLabel("年","月","日",":","");
                // getReserveTime supplies five values: year, month, day, hour and minute. These
                // are used as the initial wheel position.
                dateTimePicker.setSelectedItem(nextReserveTime[0],nextReserveTime[1],nextReserveTime[2],nextReserveTime[3],nextReserveTime[4]);
                // A confirmed pick goes to onDateTimePicked below.
                dateTimePicker.setOnDateTimePickListener(this);
                dateTimePicker.setCanceledOnTouchOutside(false);
                dateTimePicker.show();
                break;
            case R.id.rl_reserve_result_next_time:
                // The delay case uses a date-only picker with the same one-year range. A confirmed
                // pick goes to onDatePicked.
                DatePicker datePicker = new DatePicker(this, DatePicker.YEAR_MONTH_DAY);
                datePicker.setResetWhileWheel(false);
                int[] currentDate = DateTimeUtils.getCurYearMonthDay();
                int[] nextYearDate = DateTimeUtils.getYearMonthDayOfTodayOfNextYear();
                int[] reserveTime = DateTimeUtils.getReserveTime();
                datePicker.setLabel("年","月","日");
                datePicker.setRangeStart(currentDate[0],currentDate[1],currentDate[2]);
                datePicker.setRangeEnd(nextYearDate[0],nextYearDate[1],nextYearDate[2]);
                datePicker.setSelectedItem(reserveTime[0],reserveTime[1],reserveTime[2]);
                datePicker.setOnDatePickListener(this);
                datePicker.setCanceledOnTouchOutside(false);
                datePicker.show();
                break;
            default:
                break;
        }
    }


    @Override
    public void commitReservationSuc() {
        // Posts an EventReservationResult on the default EventBus so that subscribers elsewhere
        // learn of the submission. It then shows a toast and closes the screen.
        EventBus.getDefault().post(new EventReservationResult());
        Toast.makeText(this,"预约结果提交完成",Toast.LENGTH_LONG).show();
        finish();
    }

    @Override
    public void commitReservationFail() {
        // A failed submission also finishes the activity, so the user's choices are not kept for a
        // retry.
        Toast.makeText(this,"预约结果提交失败",Toast.LENGTH_LONG).show();
        finish();
    }

    @Override
    public void onDateTimePicked(String year, String month, String day, String hour, String minute) {
        // Joins the picker's strings as year-month-day hour:minute. The same text is shown on
        // screen and stored as the door time.
        String res = String.format(Locale.ENGLISH,"%s-%s-%s %s:%s",year,month,day,hour,minute);
        tvReserveTime.setText(res);
        result.setDoorTime(res);
    }

    @Override
    public void onDatePicked(String year, String month, String day) {
        // Appends a fixed 00:00 so the next reservation date has the same date-and-time shape as
        // the door time.
        String res = String.format(Locale.ENGLISH,"%s-%s-%s 00:00",year,month,day);
        tvNextReserveTime.setText(res);
        result.setNextReserveDate(res);

    }
}
