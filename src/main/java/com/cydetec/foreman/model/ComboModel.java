/*
 * Wraps a list of ComboBean entries with a plain getter and setter. The list stays null until it
 * is set.
 */
package com.cydetec.foreman.model;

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
