/*
 * Public static fields shared across screens; they are held only in memory, so they are lost when
 * the process ends.
 */
package com.cydetec.foreman.infrastructure.utils;

import com.cydetec.foreman.model.SalaryToStayBean;

import java.util.List;

public class SaveInfo {
    public static List<SalaryToStayBean.bookKeepingBean> salaryToStayList;
    public static String rememberToken;
    public static String salt;
    public static int isOpenPunch;
}
