package com.cydetec.foreman.model;

import java.util.List;

/**
 * Unsettled salary details. The activity also builds one per day from a createTime alone.
 */
public class SalaryToStayDetailListBean {
    private String createTime;
    private List<SalaryToStayDetailBean> list;

    public SalaryToStayDetailListBean(String createTime) {
        this.createTime = createTime;
    }

    public String getCreateTime() {
        return createTime;
    }

    public List<SalaryToStayDetailBean> getList() {
        return list;
    }
}
