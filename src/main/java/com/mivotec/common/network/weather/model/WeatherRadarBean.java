/*
 * Holds radar data in flattened form: temperature, description, summary, weather, city code,
 * server time and the data series all as strings, with only mDataTime as a long. Unlike RadarBean,
 * the series is one string rather than a list, so any use of single points must split and parse
 * it.
 */
package com.mivotec.common.network.weather.model;

import java.io.Serializable;

/**
 * 降雨雷达实体类
 *
 */
public class WeatherRadarBean implements Serializable {
    /**
     * A fixed private serial id keeps serialized instances readable after compatible field
     * changes.
     */
    private static final long serialVersionUID = 1L;
    public String mCurrentTemper;
    public String mDescription;
    public String mSummary;
    public String mWeather;
    public String mCityCode;
    public String mServerTime;
    public String mDataSeries;
    public long mDataTime;

    /**
     * Appends each field after a space-separated label, so a fresh instance prints
     * mCurrentTemper:null and ends with mDataTime:0.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("WeatherRadarBean:");
        sb.append(" mCurrentTemper:").append(mCurrentTemper)
                .append(" mDescription:").append(mDescription)
                .append(" mSummary:").append(mSummary)
                .append(" mWeather:").append(mWeather)
                .append(" mCityCode:").append(mCityCode)
                .append(" mServerTime:").append(mServerTime)
                .append(" mDataSeries:").append(mDataSeries)
                .append(" mDataTime:").append(mDataTime);
        return sb.toString();
    }
}
