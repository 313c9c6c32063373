/*
 * Lets the user pick a date and time for an acceptance record. initData reads userId and orderId
 * from the extras, casts the base presenter and builds a DateTimePicker. Tapping the time row
 * shows the picker; picking a value writes it into the time text and enables the save button with
 * a blue background. success returns an intent carrying "success" = true and closes the screen.
 */
package com.cydetec.foreman.activity.order;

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
import com.cydetec.foreman.base.BaseActivity;
import com.cydetec.foreman.picker.DateTimePicker;
import com.cydetec.foreman.presenter.BasePresenter;
import com.cydetec.foreman.presenter.InputResultPresenter;
import com.cydetec.foreman.utils.DateUtils;
import com.cydetec.foreman.utils.ScreenUtil;

public class InputResultActivity extends BaseActivity {
    /**
     * Both ids stay -1 when there are no extras or a key is missing.
     */
    int userId = -1;
    int orderId = -1;
    InputResultPresenter presenter;
    @BindView(R.id.inputResult_timeLayout)
    LinearLayout inputResult_timeLayout;
    @BindView(R.id.inputResult_resultTv)
    TextView inputResult_resultTv;
    @BindView(R.id.inputResult_timeTv)
    TextView inputResult_timeTv;
    @BindView(R.id.inputResult_saveTv)
    TextView inputResult_saveTv;
    /*******
     * picker
     *******/
    SinglePicker<String> picker;
    DateTimePicker timePicker;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_input_result;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {
        if (getIntent() != null) {
            Bundle bundle = getIntent().getExtras();
            if (bundle != null) {
                userId = bundle.getInt("userId", -1);
                orderId = bundle.getInt("orderId", -1);
            }
        }
        // The cast holds because createPresenter returns an InputResultPresenter.
        presenter = (InputResultPresenter) mPresenter;
        initTitleBar(R.drawable.arrow_left, "项目验收");
        // The picker has to exist before the time row can be tapped, because onViewClicked uses
        // timePicker directly.
        initTimePicker();

    }

    @OnClick({R.id.inputResult_timeLayout, R.id.inputResult_saveTv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.inputResult_timeLayout:
                // Skipping show while the picker is already open avoids stacking it on a repeated
                // tap.
                if(!timePicker.isShowing()){
                    timePicker.show();
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected BasePresenter createPresenter() {
        return new InputResultPresenter();
    }


    public void initTimePicker() {
        timePicker = new DateTimePicker(this, 3);
        // The first three entries of each array are used as year, month and day for the allowed
        // date range.
        int[] startTime = DateUtils.getStartTime();
        int[] endTime = DateUtils.getEndTime();
        timePicker.setDateRangeStart(startTime[0], startTime[1], startTime[2]);
        timePicker.setDateRangeEnd(endTime[0], endTime[1], endTime[2]);
        // The time wheels cover the whole day, 00:00 through 23:59.
        timePicker.setTimeRangeStart(0, 0);//00:00
        timePicker.setTimeRangeEnd(23, 59);
        setPickerDetails(timePicker);
        timePicker.setOnDateTimePickListener(new DateTimePicker.OnYearMonthDayTimePickListener() {
            @Override
            public void onDateTimePicked(String year, String month, String day, String hour, String minute) {
                // Uses the strings exactly as the picker supplies them, with two spaces between
                // date and time.
                inputResult_timeTv.setText(year+"-"+month+"-"+day+"  "+hour+":"+minute);
                inputResult_saveTv.setBackgroundResource(R.drawable.save_image_blue_shape);
                inputResult_saveTv.setEnabled(true);
            }
        });
    }
    /**
     * Shared styling for any WheelPicker. The height is converted from 226 dp to pixels, while the
     * top height and text sizes are passed as raw numbers.
     */
    private void setPickerDetails(WheelPicker picker) {
        picker.setCancelTextColor(getResources().getColor(R.color.verify_disable_color));
        picker.setSubmitTextColor(getResources().getColor(R.color.blue));
        picker.setTopLineColor(getResources().getColor(R.color.gray_text_color));
        picker.setCanceledOnTouchOutside(true);
        picker.setDividerVisible(false);
        picker.setTopHeight(50);
        picker.setCancelText("取消");
        picker.setSubmitText("确定");
        picker.setHeight(ScreenUtil.dip2Px(226));
        picker.setCancelTextSize(18);
        picker.setSubmitTextSize(18);
        picker.setTextColor(getResources().getColor(R.color.title_text_color), getResources().getColor(R.color.verify_disable_color));
        picker.setCycleDisable(true);
    }
    public void success(){
        Intent intent=new Intent();
        intent.putExtra("success",true);
        // Result code 0 equals Activity.RESULT_CANCELED, so a caller learns the outcome from the
        // "success" extra rather than from the code.
        setResult(0,intent);
        finish();
    }
}
