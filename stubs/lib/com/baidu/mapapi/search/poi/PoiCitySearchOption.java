/*
 * Stand-in for the Baidu search SDK (com.baidu.mapapi.search, not served by Maven Central).
 * A keyword search for places in one city.
 */
package com.baidu.mapapi.search.poi;

public class PoiCitySearchOption {

    String mCity;
    String mKeyword;

    public PoiCitySearchOption city(String city) {
        mCity = city;
        return this;
    }

    public PoiCitySearchOption keyword(String keyword) {
        mKeyword = keyword;
        return this;
    }
}
