/*
 * Holds either one calendar cell or one day's worker count. The cell constructor leaves year and
 * month at 0, and the dated constructor leaves today and disabled false. Only the worker count can
 * change after construction.
 */
package com.cydetec.foreman.infrastructure.utils.SelectCalendar;

/**
 * 日历格子：日期（day 为 0 是月初的空格）、是否今天、是否不可选，以及当天记工人数。
 * 也用来传某一天（年月日）的记工人数给日历。
 */
public class ManHourBean {

    /**
     * Set only by the year-month-day constructor, so year and month carry a date only on objects
     * built that way; grid cells keep 0 in both.
     */
    public int year;
    public int month;
    private int day;
    private boolean today;
    private boolean disabled;
    private int numberWorkers;

    /** 日历格子 */
    public ManHourBean(int day, boolean today, boolean disabled, int numberWorkers) {
        this.day = day;
        this.today = today;
        this.disabled = disabled;
        this.numberWorkers = numberWorkers;
    }

    /** 某一天的记工人数 */
    public ManHourBean(int year, int month, int day, int numberWorkers) {
        this.year = year;
        this.month = month;
        this.day = day;
        this.numberWorkers = numberWorkers;
    }

    public int getDay() {
        return day;
    }

    public boolean isToday() {
        return today;
    }

    public boolean isDisabled() {
        return disabled;
    }

    public int getNumberWorkers() {
        return numberWorkers;
    }

    public void setNumberWorkers(int numberWorkers) {
        this.numberWorkers = numberWorkers;
    }
}
