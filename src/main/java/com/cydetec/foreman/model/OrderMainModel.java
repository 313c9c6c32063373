/*
 * A Gson target whose list key holds OrderMainBean rows. getList returns null when the key is
 * missing and an empty list when the array is empty.
 */
package com.cydetec.foreman.model;

import java.util.List;

public class OrderMainModel {
    private List<OrderMainBean> list;

    public List<OrderMainBean> getList() {
        return list;
    }

    public void setList(List<OrderMainBean> list) {
        this.list = list;
    }
}
