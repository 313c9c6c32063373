/*
 * Shows an almanac page for one day: the yi, ji and yinli texts of an AlmanacDetail, plus a year,
 * month and weekday line above the day number. init fills these views from the launching Intent's
 * extras, a serialized "obj" plus "year", "month" and "day" strings. Tapping the date row opens a
 * DatePickerDialog. Its callback rebuilds recordDate as yyyy-MM-dd, rewrites the date line and
 * calls getData, which fetches that day's entry from the server and replaces the three texts. The
 * shared calendar field holds the last picked day, so the picker reopens on it.
 */
package com.cydetec.foreman.biz_log.activity;

import android.app.DatePickerDialog;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.DatePicker;
import android.widget.RelativeLayout;

import com.google.gson.Gson;
import com.cydetec.foreman.R;
import com.cydetec.foreman.databinding.ActivityAlmanacBinding;
import com.cydetec.foreman.infrastructure.base.BaseActivity;
import com.cydetec.foreman.infrastructure.utils.LogUtil;
import com.cydetec.foreman.infrastructure.utils.StatusBar.StatusBarUtil;
import com.cydetec.foreman.infrastructure.utils.StringUtil;
import com.cydetec.foreman.infrastructure.utils.ToastUtil;
import com.cydetec.foreman.infrastructure.utils.network.api.NetWork;
import com.cydetec.foreman.model.AlmanacBean;
import com.cydetec.foreman.model.AlmanacDetail;
import com.cydetec.foreman.model.BaseResult;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.Calendar;
import java.util.Date;

/**
 * 黄道吉日
 */

public class AlmanacActivity extends BaseActivity {

    /**
     * Title bar container, looked up in init and recoloured to match the green status bar.
     */
    private RelativeLayout title;

    private ActivityAlmanacBinding bind;
    private Bundle bundle;
    /**
     * Year, month and day strings taken from the extras. Only indexes 0 and 1 go into tvDate and
     * index 2 into tvDay; picking a new date does not update this array.
     */
    private String[] date=new String[3];
    private AlmanacDetail obj;
    /**
     * Starts at the current moment in init. The picker callback sets it to the chosen day, and it
     * seeds the picker's initial year, month and day.
     */
    private Calendar calendar;
    /**
     * recordDate stays null until a date is picked, and getData is only called after it is set.
     * weekStr is the Chinese weekday label shown in tvDate.
     */
    private String recordDate,weekStr;
    @Override
    protected int getLayoutId() {
        // Not used for the layout here: onCreate inflates activity_almanac through DataBindingUtil
        // and sets it as the content view itself.
        return 0;
    }
    @Override
    protected void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view is inflated with no parent and not attached, then its root becomes the content
        // view. init must come after this because it writes through bind.
        bind = DataBindingUtil.inflate(LayoutInflater.from(mContext),R.layout.activity_almanac, null, false);
        setContentView(bind.getRoot());
        init();
    }

    @Override
    protected void initData() {

    }

    public void init(){
        setTitle("黄道吉日");
        // The title bar must be looked up after setContentView, or findViewById has nothing to
        // search.
        title= (RelativeLayout) findViewById(R.id.layout_bar);
        StatusBarUtil.setStatusBarColor(this,getResources().getColor(R.color.green));
        title.setBackgroundColor(getResources().getColor(R.color.green));
        bundle=getIntent().getExtras();
        calendar=Calendar.getInstance();
        // Without an "obj" extra every view keeps its layout default and the date row gets no
        // click listener, so the picker cannot be opened.
        if (bundle.getSerializable("obj")!=null) {
            obj= (AlmanacDetail) bundle.getSerializable("obj");
            date[0]=bundle.getString("year");
            date[1]=bundle.getString("month");
            date[2]=bundle.getString("day");
            // calendar was created just above, so this is the weekday of the current date, not of
            // the year/month/day extras.
            int week = calendar.get(Calendar.DAY_OF_WEEK);
            // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), so case 1 maps to 星期日 and case 7
            // to 星期六.
            switch (week){
                case 1:
                    weekStr = "星期日";
                    break;
                case 2:
                    weekStr = "星期一";
                    break;
                case 3:
                    weekStr = "星期二";
                    break;
                case 4:
                    weekStr = "星期三";
                    break;
                case 5:
                    weekStr = "星期四";
                    break;
                case 6:
                    weekStr = "星期五";
                    break;
                case 7:
                    weekStr = "星期六";
                    break;
            }
            bind.tvBenefit.setText(obj.yi);
            bind.tvBad.setText(obj.ji);
            bind.tvLunarDetail.setText(obj.yinli);
            // Joins the extras into "<year>年<month>月 <weekday>"; the day number goes separately
            // into tvDay.
            bind.tvDate.setText(date[0] + "年" + date[1] + "月 " + weekStr);
            bind.tvDay.setText(date[2]);
            // The listener is the activity itself, so taps arrive in onClick below.
            bind.llDate.setOnClickListener(this);
        }

    }


    @Override
    public void onClick(View v) {
        // The base class sees the click first, then this switch handles the date row.
        super.onClick(v);
        switch (v.getId()){
            case R.id.llDate:
                // DatePickerDialog months are 0-based. The initial selection comes from calendar,
                // which holds today or the last picked day.
                DatePickerDialog datePickerDialog=new DatePickerDialog(mContext,R.style.MyDatePickerDialogTheme,new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        String monthStr,dayStr;

                        // Adds 1 to the 0-based month and pads to two digits. For example, month 8
                        // gives "09" and month 9 gives "10".
                        if (month<9){
                            monthStr="0"+(month+1);
                        }else{
                            monthStr=String.valueOf(month+1);
                        }

                        // Days below 10 get a leading zero, so day 5 becomes "05".
                        if (dayOfMonth<10){
                            dayStr="0"+dayOfMonth;
                        }else{
                            dayStr=String.valueOf(dayOfMonth);
                        }
                        // For example, month 0 and day 5 produce "<year>-01-05", the form getData
                        // sends to the server.
                        recordDate=year+"-"+monthStr+"-"+dayStr;
                        bind.tvDay.setText(dayStr);
                        // Moves calendar to the picked day so the weekday below is computed for it
                        // and the next picker opens on it.
                        calendar.set(year,month,dayOfMonth);
                        switch (calendar.get(Calendar.DAY_OF_WEEK)){
                            case 1:
                                weekStr = "星期日";
                                break;
                            case 2:
                                weekStr = "星期一";
                                break;
                            case 3:
                                weekStr = "星期二";
                                break;
                            case 4:
                                weekStr = "星期三";
                                break;
                            case 5:
                                weekStr = "星期四";
                                break;
                            case 6:
                                weekStr = "星期五";
                                break;
                            case 7:
                                weekStr = "星期六";
                                break;
                        }
                        // Uses the picker's year and padded month rather than date[], so the line
                        // reflects the new choice.
                        bind.tvDate.setText(year + "年" + monthStr + "月 " + weekStr);
                        // Runs last because it reads recordDate, which is only valid after the
                        // assignment above.
                        getData();
                    }
                },calendar.get(Calendar.YEAR),calendar.get(Calendar.MONTH),calendar.get(Calendar.DAY_OF_MONTH));
                // latest selectable date: three months from today
                Calendar maxDate = Calendar.getInstance();
                // No minimum is set, so any earlier date can still be chosen.
                maxDate.setTime(new Date());
                maxDate.add(Calendar.MONTH,3);
                datePickerDialog.getDatePicker().setMaxDate(maxDate.getTimeInMillis());
                datePickerDialog.show();
                break;
            default:
                break;
        }
    }

    /**
     * Fetches the almanac for recordDate. Code 0 with no content only logs and leaves the previous
     * text on screen. Any other code shows the server message. Network errors show a message.
     */
    public void getData(){
        // The observer's callbacks update the bound views, so they touch the UI directly.
        NetWork.getCalendarRecordByDate(recordDate, new Observer<BaseResult<AlmanacBean>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseResult<AlmanacBean> value) {
                // The payload is read only when the code is 0.
                if (value.getCode()==0) {
                    if (value.getData()==null||value.getData().obj==null||value.getData().obj.content==null){
                        LogUtil.d("debug","黄历查询失败");
                        return;
                    }
                    // content holds JSON text that Gson parses into an AlmanacDetail. This local
                    // shadows the obj field, which keeps the entry from the launch extras.
                    AlmanacDetail obj = new Gson().fromJson(value.getData().obj.content, AlmanacDetail.class);
                    // An empty or null field becomes "", so a day without that text clears the
                    // view instead of keeping the previous day's value.
                    bind.tvBenefit.setText(StringUtil.isEmpty(obj.yi)?"":obj.yi);
                    bind.tvBad.setText(StringUtil.isEmpty(obj.ji)?"":obj.ji);
                    bind.tvLunarDetail.setText(StringUtil.isEmpty(obj.yinli)?"":obj.yinli);
                }else{
                    ToastUtil.show(mContext,value.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                // Any transport or parsing failure ends here with a fixed message; the views keep
                // their previous text.
                ToastUtil.show(mContext,"黄历查询失败");
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
