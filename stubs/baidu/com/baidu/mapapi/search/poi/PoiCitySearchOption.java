// Stand-in for the Baidu Map search SDK (not served here): what to search for in a city.
package com.baidu.mapapi.search.poi;

public class PoiCitySearchOption {
    String keyword = "";

    public PoiCitySearchOption city(String city) {
        return this;
    }

    public PoiCitySearchOption keyword(String keyword) {
        this.keyword = keyword;
        return this;
    }

    public PoiCitySearchOption pageNum(int pageNum) {
        return this;
    }
}
