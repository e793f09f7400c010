/*
 * Holds one hourly weather point that Gson reads from the keys in its SerializedName values.
 * Temperatures and feels-like values are tenths of a degree, so -25 stands for -2.5 °C, while
 * visibility is a double. toString prints every field, each quoted.
 */
package com.mivotec.common.network.weather.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class FiveDayWeatherEntity implements Serializable {
    @SerializedName(value = "date")
    public long date;

    //注：温度 摄氏度乘以10为实际值，比如103对应10.3摄氏度
    @SerializedName(value = "temp")
    public int temp;

    //注：能见度 单位km
    @SerializedName(value = "visibility")
    public double visibility;

    //注：体感温度 摄氏度乘以10为实际值，比如103对应10.3摄氏度
    @SerializedName(value = "realfeel")
    public int realfeel;

    /**
     * The class has a no-argument constructor, so a key missing from the JSON leaves this and
     * every other int field at 0. That looks the same as a real reading of zero.
     */
    @SerializedName(value = "cloudCover")
    public int cloudCover;
    @SerializedName(value = "aqi")
    public int aqi;


    @SerializedName(value = "cnweatherid")
    public int cnweatherid;

    @SerializedName(value = "wp")
    public String wp;

    //注：相对湿度，百分比
    @SerializedName(value = "humidity")
    public int humidity;
    @SerializedName(value = "pressure")
    public int pressure;

    //风向
    @SerializedName(value = "wd")
    public String wd;
    /**
     * Stored as a whole number like the other int readings, so no fractional value survives
     * parsing into it.
     */
    @SerializedName(value = "rainprobability")
    public int rainprobability;

    @Override
    public String toString() {
        return "Response{" +
                "date = '" + date + '\'' +
                ",temp = '" + temp + '\'' +
                ",visibility = '" + visibility + '\'' +
                ",realfeel = '" + realfeel + '\'' +
                ",cloudCover = '" + cloudCover + '\'' +
                ",aqi = '" + aqi + '\'' +
                ",cnweatherid = '" + cnweatherid + '\'' +
                ",wp = '" + wp + '\'' +
                ",humidity = '" + humidity + '\'' +
                ",pressure = '" + pressure + '\'' +
                ",wd = '" + wd + '\'' +
                ",rainprobability = '" + rainprobability + '\'' +
                "}";

    }
}
