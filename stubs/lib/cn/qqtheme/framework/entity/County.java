// Stand-in for qqtheme WheelPicker 1.5.x (cn.qqtheme.framework.entity.County), which Maven Central
// does not serve. Field names follow what the app reads from city.json (areaName, cities, counties).
package cn.qqtheme.framework.entity;

/**
 * 区县
 */
public class County {
    private String areaName;

    public County() {
    }

    /** 选择器滚轮上显示的文字 */
    @Override
    public String toString() {
        return areaName;
    }
}
