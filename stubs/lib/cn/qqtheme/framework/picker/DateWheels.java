// Part of the stand-in for qqtheme WheelPicker 1.5.x: the linked year / month / day / hour / minute
// wheels that DatePicker and DateTimePicker share (not a class of the library itself).
package cn.qqtheme.framework.picker;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import cn.qqtheme.framework.widget.WheelView;

/**
 * 联动的年/月/日、时/分滚轮。上一级滚轮变化时，下级的可选范围随之重算
 * （月份受起止年限制，日期受起止年月和当月天数限制，分钟受起止小时限制）。
 */
class DateWheels {
    static final int YEAR = 0;
    static final int MONTH = 1;
    static final int DAY = 2;
    static final int HOUR = 3;
    static final int MINUTE = 4;

    final int[] start = new int[5];
    final int[] end = new int[5];
    final int[] value = new int[5];
    final String[] labels = {"年", "月", "日", "时", "分"};
    boolean resetWhileWheel = true;
    private final boolean[] mUsed = new boolean[5];
    private final WheelView[] mWheels = new WheelView[5];

    /**
     * @param lastDateField MONTH（只有年月）或 DAY（年月日）
     * @param withTime      是否带时、分
     */
    DateWheels(int lastDateField, boolean withTime) {
        for (int f = YEAR; f <= lastDateField; f++) {
            mUsed[f] = true;
        }
        mUsed[HOUR] = withTime;
        mUsed[MINUTE] = withTime;
        Calendar now = Calendar.getInstance();
        int year = now.get(Calendar.YEAR);
        setStart(year - 10, 1, 1);
        setEnd(year + 10, 12, 31);
        start[HOUR] = 0;
        start[MINUTE] = 0;
        end[HOUR] = 23;
        end[MINUTE] = 59;
        value[YEAR] = year;
        value[MONTH] = now.get(Calendar.MONTH) + 1;
        value[DAY] = now.get(Calendar.DAY_OF_MONTH);
        value[HOUR] = now.get(Calendar.HOUR_OF_DAY);
        value[MINUTE] = now.get(Calendar.MINUTE);
    }

    void setStart(int year, int month, int day) {
        start[YEAR] = year;
        start[MONTH] = month;
        start[DAY] = day;
    }

    void setEnd(int year, int month, int day) {
        end[YEAR] = year;
        end[MONTH] = month;
        end[DAY] = day;
    }

    private boolean atStart(int field) {
        for (int f = field == MINUTE ? HOUR : YEAR; f < field; f++) {
            if (value[f] != start[f]) {
                return false;
            }
        }
        return true;
    }

    private boolean atEnd(int field) {
        for (int f = field == MINUTE ? HOUR : YEAR; f < field; f++) {
            if (value[f] != end[f]) {
                return false;
            }
        }
        return true;
    }

    private int lo(int field) {
        if (field == YEAR || field == HOUR || atStart(field)) {
            return start[field];
        }
        return field == MINUTE ? 0 : 1;
    }

    private int hi(int field) {
        int max;
        if (field == MONTH) {
            max = 12;
        } else if (field == DAY) {
            Calendar c = Calendar.getInstance();
            c.clear();
            c.set(value[YEAR], value[MONTH] - 1, 1);
            max = c.getActualMaximum(Calendar.DAY_OF_MONTH);
        } else if (field == MINUTE) {
            max = 59;
        } else {
            return end[field];
        }
        return atEnd(field) ? Math.min(max, end[field]) : max;
    }

    private void clamp(int field) {
        value[field] = Math.max(lo(field), Math.min(hi(field), value[field]));
    }

    private void fill(int field) {
        List<String> items = new ArrayList<>();
        for (int v = lo(field); v <= hi(field); v++) {
            items.add(format(field, v));
        }
        mWheels[field].setItems(items, value[field] - lo(field));
    }

    private static String format(int field, int v) {
        return field == YEAR || v >= 10 ? String.valueOf(v) : "0" + v;
    }

    /** 所选字段的文字：年为四位，其余补足两位 */
    String text(int field) {
        return format(field, value[field]);
    }

    View build(WheelPicker picker) {
        LinearLayout layout = new LinearLayout(picker.activity);
        layout.setGravity(Gravity.CENTER);
        for (int f = YEAR; f <= MINUTE; f++) {
            clamp(f);
        }
        for (int f = YEAR; f <= MINUTE; f++) {
            if (!mUsed[f]) {
                continue;
            }
            final int field = f;
            WheelView wheel = picker.createWheelView();
            wheel.setLabel(labels[f], true);
            mWheels[f] = wheel;
            fill(f);
            wheel.setOnWheelListener(new WheelView.OnWheelListener() {
                @Override
                public void onSelected(boolean isUserScroll, int index, String item) {
                    onWheel(field, index);
                }
            });
            layout.addView(wheel, picker.useWeight
                    ? new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1)
                    : new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        return layout;
    }

    private void onWheel(int field, int index) {
        value[field] = lo(field) + index;
        int last = field < HOUR ? DAY : MINUTE;
        for (int f = field + 1; f <= last; f++) {
            if (!mUsed[f]) {
                continue;
            }
            if (resetWhileWheel) {
                value[f] = lo(f);
            } else {
                clamp(f);
            }
            fill(f);
        }
    }
}
