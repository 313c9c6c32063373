// Stand-in for qqtheme WheelPicker 1.5.x (cn.qqtheme.framework.entity.City), which Maven Central
// does not serve. Field names follow what the app reads from city.json (areaName, cities, counties).
package cn.qqtheme.framework.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * 市
 */
public class City {
    private String areaName;
    private List<County> counties = new ArrayList<>();

    public City() {
    }

    public String getAreaName() {
        return areaName;
    }

    public List<County> getCounties() {
        return counties;
    }

    /** 选择器滚轮上显示的文字 */
    @Override
    public String toString() {
        return areaName;
    }
}
