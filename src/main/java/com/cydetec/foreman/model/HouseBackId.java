/*
 * Carries the saved record's id in the single int field obj.
 */
package com.cydetec.foreman.model;

/**
 * 房源数据录入，点击保存，后台保存后返回id
 */

public class HouseBackId {
    public int obj;
}
