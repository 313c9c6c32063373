/*
 * Records an acceptance result with a date and time for an order. initData reads userId and
 * orderId from the extras, taking -1 for a missing key. It then takes the presenter and builds the
 * date-time picker. Tapping the time row opens the picker, and a pick fills the time text and
 * turns on the save button. success returns to the caller with a success extra.
 */
package com.cydetec.foreman.biz_order.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.qqtheme.framework.picker.SinglePicker;
import cn.qqtheme.framework.picker.WheelPicker;

import com.cydetec.foreman.R;
import com.cydetec.foreman.infrastructure.base.BaseActivity;
import com.cydetec.foreman.infrastructure.presenter.BasePresenter;
import com.cydetec.foreman.infrastructure.presenter.InputResultPresenter;
import com.cydetec.foreman.infrastructure.utils.DateUtils;
import com.cydetec.foreman.infrastructure.utils.ScreenUtil;
import com.cydetec.foreman.infrastructure.utils.picker.DateTimePicker;

public class InputResultActivity extends BaseActivity {
    @BindView(R.id.inputResult_timeLayout)
    LinearLayout inputResult_timeLayout;
    @BindView(R.id.inputResult_resultTv)
    TextView inputResult_resultTv;
    @BindView(R.id.inputResult_timeTv)
    TextView inputResult_timeTv;
    @BindView(R.id.inputResult_saveTv)
    TextView inputResult_saveTv;
    SinglePicker<String> picker;
    DateTimePicker timePicker;

    int userId = -1;
    int orderId = -1;
    InputResultPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_input_result;
    }

    @Override
    protected void initData() {
        if (getIntent() != null) {
            Bundle bundle = getIntent().getExtras();
            userId = bundle.getInt("userId", -1);
            orderId = bundle.getInt("orderId", -1);
        }
        // The cast depends on mPresenter being the InputResultPresenter that createPresenter
        // returns.
        presenter = (InputResultPresenter) mPresenter;


        initTitleBar(R.mipmap.arrow_left, "项目验收");

        initTimePicker();
    }


    @OnClick({R.id.inputResult_timeLayout, R.id.inputResult_saveTv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.inputResult_timeLayout:
                // Opens the picker only if it is not already showing, so repeated taps don't stack
                // dialogs.
                if (!timePicker.isShowing()) {
                    timePicker.show();
                }
                break;
        }
    }

    //    创建一个presenter
    @Override
    protected BasePresenter createPresenter() {

        return new InputResultPresenter();
    }


    //    初始化时间选择器
    public void initTimePicker() {
        timePicker = new DateTimePicker(this, 3);

        int[] start = DateUtils.getStartTime();
        int[] end = DateUtils.getEndTime();
        // The date range comes from DateUtils as {year, month, day} arrays. The time range covers
        // the whole day, from 00:00 to 23:59.
        timePicker.setDateRangeStart(start[0], start[1], start[2]);
        timePicker.setDateRangeEnd(end[0], end[1], end[2]);
        timePicker.setTimeRangeStart(0, 0);
        timePicker.setTimeRangeEnd(23, 59);
        setPickerDetails(timePicker);
        timePicker.setOnDateTimePickListener(new DateTimePicker.OnYearMonthDayTimePickListener() {
            @Override
            public void onDateTimePicked(String year, String month, String day, String hour, String minute) {
                // Formats the text as year-month-day, two spaces, then hour:minute. The save
                // button stays disabled and grey-backed until the first pick.
                inputResult_timeTv.setText(year + "-" + month + "-" + day + "  " + hour + ":" + minute);
                inputResult_saveTv.setBackgroundResource(R.drawable.save_image_blue_shape);
                inputResult_saveTv.setEnabled(true);


            }
        });
    }

    //设置时间选择器参数
    private void setPickerDetails(WheelPicker wheelPicker) {

        wheelPicker.setCancelTextColor(getResources().getColor(R.color.verify_disable_color));
        wheelPicker.setSubmitTextColor(getResources().getColor(R.color.blue));
        wheelPicker.setTopLineColor(getResources().getColor(R.color.gray_text_color));
        wheelPicker.setCanceledOnTouchOutside(true);
        wheelPicker.setDividerVisible(false);
        wheelPicker.setTopHeight(50);
        wheelPicker.setCancelText("取消");
        wheelPicker.setSubmitText("确定");
        wheelPicker.setHeight(ScreenUtil.dip2Px(226));
        wheelPicker.setCancelTextSize(18);
        wheelPicker.setSubmitTextSize(18);
        wheelPicker.setTextColor(getResources().getColor(R.color.text1), getResources().getColor(R.color.verify_disable_color));
        wheelPicker.setCycleDisable(true);
    }


    //    成功后携带结果返回上一界面
    public void success() {
        Intent intent = new Intent();
        intent.putExtra("success", true);

        // Returns result code 0 with the extra success=true, then closes the screen.
        setResult(0, intent);
        finish();
    }
}
