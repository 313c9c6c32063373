/*
 * A calendar view that shows one month as a grid, lets the user page between months and reports
 * taps through a backLisenter. initView records today's date, inflates the layout and fills list
 * with blank cells for the weekday offset, followed by one ManHourBean per day. The arrow
 * listeners change currentYear and currentMonth, then reFreshView rebuilds that same list and
 * calls setManHour. setManHour stores the worker counts it is given, copies the ones for the shown
 * month into the day cells and passes the list and a selected index to the adapter. The listeners
 * share list, week, currentYear and currentMonth, so these fields must stay in step.
 */
package com.cydetec.foreman.infrastructure.utils.SelectCalendar;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cydetec.foreman.R;
import com.cydetec.foreman.model.SalaryManagerBean;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

public class SelectCalendar extends RelativeLayout {

    private View view;
    /**
     * Number of blank cells before day 1 in list, so day d sits at index d + week - 1.
     */
    private int week = 0;
    /**
     * Grid cells for the shown month: week blank cells with day 0, then days 1 to the month's
     * length; it is rebuilt in place on each month change.
     */
    private List<ManHourBean> list;
    private CalendarAdapter calendarAdapter;
    private List<SalaryManagerBean.DataBean.CountListBean> countListBeanList;
    private backLisenter mBackLisenter;
    /**
     * Last list passed to setManHour; reFreshView applies it again after each month change.
     */
    private List<ManHourBean> uploadlist;
    /**
     * Today's date, taken once at construction and compared against every day cell.
     */
    private SaveData toDayBean;
    private int currentYear;
    private int currentMonth;
    private int toDay;

    /**
     * Does not call initView, so list stays null and setManHour returns early for views built this
     * way.
     */
    public SelectCalendar(Context context) {
        super(context);
    }

    public SelectCalendar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public SelectCalendar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);

    }

    private void initView(final Context context, AttributeSet attrs) {
        list = new ArrayList<>();
        currentYear = CalendarUtils.getCurentYear();
        currentMonth = CalendarUtils.getMonth();
        toDay = CalendarUtils.getCurentDay();
        toDayBean = new SaveData(currentYear, currentMonth, toDay);
        final ViewHolder holder;
        if (view == null) {
            // Inflates into this layout and keeps the looked-up views in a ViewHolder stored as
            // the tag.
            view = LayoutInflater.from(context).inflate(R.layout.view_calendar, this);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        //日历表改为指定月份
        SV.show(holder.calendarTime, currentYear + "年" + currentMonth + "月");
//        改变月份,修改gridview的值
        try {
            // If the date cannot be parsed, week keeps its previous value, which is 0 on first
            // use.
            week = CalendarUtils.getWeek(new SaveData(currentYear, currentMonth, 1));
            Log.i("week", week + "");
        } catch (ParseException e) {
            e.printStackTrace();
        }
//        在用户上传的list开头加入对应星期几的空格数,这里做了周日的适配
        if (week != 0) {
            for (int i = 0; i < week; i++) {
                list.add(new ManHourBean(0, false, false, 0));
            }
        }
//        加入日期,并将当天以及不可选的特别标注
        for (int i = 0; i < CalendarUtils.getDayByMonth(currentYear, currentMonth); i++) {
            // Today gets true as the second argument; any other day gets true as the third only
            // when specificSize(day, today) is false, the same test that later blocks clickDate.
            if (CalendarUtils.checkEqual(new SaveData(currentYear, currentMonth, i + 1), toDayBean)) {
                list.add(new ManHourBean(i + 1, true, false, 0));
            } else if (CalendarUtils.specificSize(new SaveData(currentYear, currentMonth, i + 1), toDayBean)) {
                list.add(new ManHourBean(i + 1, false, false, 0));
            } else {
                list.add(new ManHourBean(i + 1, false, true, 0));
            }
        }
//        设置gridview的adapter
        calendarAdapter = new CalendarAdapter(context, list);
        holder.calendarDay.setAdapter(calendarAdapter);
        // A transparent selector hides the GridView's default press highlight.
        holder.calendarDay.setSelector(new ColorDrawable(Color.TRANSPARENT));
        holder.calendarDay.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Day 0 marks the leading blank cells, so taps on them are ignored.
                if (mBackLisenter != null && list.get(position).getDay() != 0) {
                    String paddedMonth;
                    if (currentMonth > 9) {
                        paddedMonth = currentMonth + "";
                    } else {
                        paddedMonth = 0 + "" + currentMonth;
                    }
                    // Turns the grid index back into a day: with week 3, position 7 gives day 5,
                    // padded to "05"; month 3 likewise becomes "03".
                    int day = position - week + 1;
                    String currentDay;
                    if (day > 9) {
                        currentDay = day + "";
                    } else {
                        currentDay = 0 + "" + day;
                    }
                    String currentDate = currentYear + "-" + paddedMonth + "-" + currentDay;
                    // Only days that pass specificSize against today reach clickDate, which
                    // receives the "yyyy-MM-dd" string.
                    if (CalendarUtils.specificSize(new SaveData(currentYear, currentMonth, position - week + 1), toDayBean)) {
                        mBackLisenter.clickDate(currentDate);
                    }
                }
            }
        });
        holder.ibBack.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mBackLisenter != null) {
                    mBackLisenter.back();
                }
            }
        });
//        设置翻页
        holder.calendarUp.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // January steps back to December of the previous year.
                if (currentMonth == 1) {
                    currentYear = currentYear - 1;
                    currentMonth = 12;
                } else {
                    currentMonth = currentMonth - 1;
                }
                String paddedMonth;
                if (currentMonth > 9) {
                    paddedMonth = currentMonth + "";
                } else {
                    paddedMonth = 0 + "" + currentMonth;
                }
                // The "-01" suffix makes setManHour compute selectedPosition as the index of day 1,
                // which equals week.
                reFreshView(holder, currentYear + "-" + paddedMonth + "-01");
                if (mBackLisenter != null) {
                    // The listener receives only year and month, after the grid already shows the
                    // new month.
                    mBackLisenter.upClick(currentYear + "-" + paddedMonth);
                }
            }
        });

        holder.calendarDown.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // December steps forward to January of the next year.
                if (currentMonth == 12) {
                    currentYear = currentYear + 1;
                    currentMonth = 1;
                } else {
                    currentMonth = currentMonth + 1;
                }
                String paddedMonth;
                if (currentMonth > 9) {
                    paddedMonth = currentMonth + "";
                } else {
                    paddedMonth = 0 + "" + currentMonth;
                }
                // Paging forward also selects day 1, for the same reason as paging back.
                reFreshView(holder, currentYear + "-" + paddedMonth + "-01");
                if (mBackLisenter != null) {
                    mBackLisenter.downClick(currentYear + "-" + paddedMonth);
                }
            }
        });


    }

    /**
     * Rebuilds list for currentYear and currentMonth, so callers must update those first; holder
     * is the one created in initView.
     */
    public void reFreshView(ViewHolder holder, String currentData) {
        SV.show(holder.calendarTime, currentYear + "年" + currentMonth + "月");
//        清除上一月份list的值
        list.clear();
//        改变月份,修改gridview的值
        try {
            week = CalendarUtils.getWeek(new SaveData(currentYear, currentMonth, 1));
        } catch (ParseException e) {
            e.printStackTrace();
        }
//        在用户上传的list开头加入对应星期几的空格数,这里做了周日的适配
        if (week != 0) {
            for (int i = 0; i < week; i++) {
                list.add(new ManHourBean(0, false, false, 0));
            }
        }
//        加入日期,并将当天以及不可选的特别标注
        for (int i = 0; i < CalendarUtils.getDayByMonth(currentYear, currentMonth); i++) {
            if (CalendarUtils.checkEqual(new SaveData(currentYear, currentMonth, i + 1), toDayBean)) {
                list.add(new ManHourBean(i + 1, true, false, 0));
            } else if (CalendarUtils.specificSize(new SaveData(currentYear, currentMonth, i + 1), toDayBean)) {
                list.add(new ManHourBean(i + 1, false, false, 0));
            } else {
                list.add(new ManHourBean(i + 1, false, true, 0));
            }
        }
        // Applies the stored worker counts again; if none were ever set, setManHour returns before
        // updateAdapter.
        setManHour(uploadlist, currentData);
    }

    public void setManHour(List<ManHourBean> uploadlist, String selectedDate) {
        // Stored before the guard, so a later month change can reuse it even when this call
        // returns early.
        this.uploadlist = uploadlist;
        // Every built month has at least 28 cells, so the size test only stops a list that was
        // never filled; selectedDate must be "yyyy-MM-dd" with at least ten characters.
        if (list == null || list.size() < 28 || uploadlist == null) {
            return;
        }
        for (int i = 0; i < uploadlist.size(); i++) {
            // Entries for other months are skipped; with week 3, day 10 writes to index 12. A
            // repeated day is overwritten, so the last entry wins.
            if (uploadlist.get(i).year == currentYear && uploadlist.get(i).month == currentMonth) {
                list.get(uploadlist.get(i).getDay() + week - 1).setNumberWorkers(uploadlist.get(i).getNumberWorkers());
            }
        }
        int selectedPosition;
        // Expects "yyyy-MM-dd" and reads the day from characters 8 to 9. For example, "-05" gives
        // 5, and selectedPosition becomes 5 + week - 1, the list index of that day.
        if (selectedDate.substring(8, 9).equals("0")) {
            selectedPosition = Integer.parseInt(selectedDate.substring(9, 10)) + week - 1;
        } else {
            selectedPosition = Integer.parseInt(selectedDate.substring(8, 10)) + week - 1;
        }
        // Hands the updated list and the index of the selected day to the adapter.
        calendarAdapter.updateAdapter(list, selectedPosition);
    }


    public void setmBackLisenter(backLisenter backLisenter) {
        this.mBackLisenter = backLisenter;
    }

    /**
     * back fires from the back button, upClick and downClick get "yyyy-MM" after paging, and
     * clickDate gets "yyyy-MM-dd" for a selectable day.
     */
    public interface backLisenter {
        void back();

        void upClick(String currentDate);

        void downClick(String currentDate);

        void clickDate(String currentDate);
    }

    /**
     * Looks up the five views once by id from the inflated layout.
     */
    static class ViewHolder {
        ImageButton ibBack;
        ImageView calendarUp;
        TextView calendarTime;
        ImageView calendarDown;
        GridView calendarDay;


        ViewHolder(View view) {
            ibBack = (ImageButton) view.findViewById(R.id.ib_back);
            calendarUp = (ImageView) view.findViewById(R.id.calendar_up);
            calendarTime = (TextView) view.findViewById(R.id.calendar_time);
            calendarDown = (ImageView) view.findViewById(R.id.calendar_down);
            calendarDay = (GridView) view.findViewById(R.id.calendar_day);
        }
    }
}
