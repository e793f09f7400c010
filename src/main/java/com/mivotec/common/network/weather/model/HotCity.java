/*
 * Holds a hot-city reply: result code, server date as text, and two CityBean lists, one for cities
 * and one for scenic spots, which toString prints together.
 */
package com.mivotec.common.network.weather.model;

import java.io.Serializable;
import java.util.List;

public class HotCity implements Serializable {

    public String resultCode;

    public String mServerDate;

    public List<CityBean> cityList;

    public List<CityBean> scenicList;

    @Override
    public String toString() {
        return "SearchResult{" +
                "resultCode='" + resultCode + '\'' +
                ", mServerDate=" + mServerDate +
                ", cityList=" + cityList +
                ", scenicList=" + scenicList +
                '}';
    }
}
