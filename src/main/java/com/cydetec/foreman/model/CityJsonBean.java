/*
 * Mirrors a three-level tree: a province, its cities and each city's counties, where every level
 * carries its name as areaName. Lookups walk the levels by comparing areaName. A missing cities or
 * counties list stays null.
 */
package com.cydetec.foreman.model;

import java.util.List;

/**
 * A province of assets/city.json with its cities and counties, matched by areaName.
 */
public class CityJsonBean {
    private String areaName;
    private List<CitiesBean> cities;

    public String getAreaName() {
        return areaName;
    }

    public List<CitiesBean> getCities() {
        return cities;
    }

    public static class CitiesBean {
        private String areaName;
        private List<CountiesBean> counties;

        public String getAreaName() {
            return areaName;
        }

        public List<CountiesBean> getCounties() {
            return counties;
        }

        public static class CountiesBean {
            private String areaName;

            public String getAreaName() {
                return areaName;
            }
        }
    }
}
