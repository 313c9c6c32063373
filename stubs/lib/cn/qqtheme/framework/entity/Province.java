// Stand-in for qqtheme WheelPicker 1.5.x (cn.qqtheme.framework.entity.Province), which Maven Central
// does not serve. Field names follow what the app reads from city.json (areaName, cities, counties).
package cn.qqtheme.framework.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * 省
 */
public class Province {
    private String areaName;
    private List<City> cities = new ArrayList<>();

    public Province() {
    }

    public String getAreaName() {
        return areaName;
    }

    public List<City> getCities() {
        return cities;
    }

    /** 选择器滚轮上显示的文字 */
    @Override
    public String toString() {
        return areaName;
    }
}
