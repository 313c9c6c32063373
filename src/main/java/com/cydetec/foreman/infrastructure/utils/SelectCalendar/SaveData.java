/*
 * Mutable date holder whose three public fields callers read and write directly; no range check is
 * made on any of them.
 */
package com.cydetec.foreman.infrastructure.utils.SelectCalendar;

/**
 * 一个日期（年、月 1-12、日）。
 */
public class SaveData {

    public int year;
    public int month;
    public int day;

    public SaveData(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }
}
