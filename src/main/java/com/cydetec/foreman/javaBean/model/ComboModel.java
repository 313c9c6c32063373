/*
 * Wraps a single list of ComboBean entries behind a getter and setter; the list is null until set.
 */
package com.cydetec.foreman.javaBean.model;

import com.cydetec.foreman.javaBean.bean.ComboBean;

import java.util.List;

public class ComboModel {
    private List<ComboBean> list;
    public List<ComboBean> getList() {
        return list;
    }
    public void setList(List<ComboBean> list) {
        this.list = list;
    }
}
