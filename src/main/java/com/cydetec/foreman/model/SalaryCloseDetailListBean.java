package com.cydetec.foreman.model;

import java.util.List;

/**
 * Settled salary details. The activity also builds one per day from a createTime alone.
 */
public class SalaryCloseDetailListBean {
    private String createTime;
    private List<SalaryCloseDetailBean> list;

    public SalaryCloseDetailListBean(String createTime) {
        this.createTime = createTime;
    }

    public String getCreateTime() {
        return createTime;
    }

    public List<SalaryCloseDetailBean> getList() {
        return list;
    }
}
