/*
 * Holds a list of CityJsonBean entries under the field province, with a plain getter and setter.
 */
package com.cydetec.foreman.model;

import java.util.List;

public class CarDataBean {

    private List<CityJsonBean> province;

    public List<CityJsonBean> getProvince() {
        return province;
    }

    public void setProvince(List<CityJsonBean> province) {
        this.province = province;
    }

}
