/*
 * Holds a city search response: result code, server date as a string and a list of CityBean
 * entries.
 */
package com.mivotec.common.network.weather.model;

import java.io.Serializable;
import java.util.List;

/**
 * 搜索城市实体类
 *
 */
public class SearchCity implements Serializable {
    public String resultCode;
    public String mServerDate;
    public List<CityBean> cityList;

    /**
     * Labels its output SearchResult and prints cityList through each element's toString, or null
     * when unset.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("SearchResult{");
        sb.append("resultCode='").append(resultCode).append('\'');
        sb.append(", mServerDate=").append(mServerDate);
        sb.append(", cityList=").append(cityList);
        sb.append('}');
        return sb.toString();
    }
}
