/*
 * Holds current air quality for a city: PM2.5, PM10 and AQI values, level, pollutant readings,
 * advice, time, descriptions and links. All strings start empty except aqi_serverDate, and there
 * is also a deprecated hourly list. CityWeather keeps one of these in mPmBean, and toString prints
 * the main readings and texts.
 */
package com.mivotec.common.network.weather.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 实况之 -- 空气质量实体类
 */
public class PmBean implements Serializable {
    /**
     * Has no initializer, so it stays null until set, unlike the empty-string fields below it.
     */
    public String aqi_serverDate;
    public String pm_city_id = ""; //城市id
    public String pm_2 = "";      //PM2.5纯数字
    public String pm_10 = "";     //PM10纯数字
    public String pm_aqi = "";    //AQI纯数字
    public String pm_lv = "";     //指数等级
    public String pm_so2 = "";    //Sulfur Dioxide 二氧化硫
    public String pm_co = "";     //CO
    public String pm_no2 = "";    //NO2
    public String pm_o3 = "";     //臭氧
    public String pm_guard = "";  //防护建议
    public String pm_note = "";
    public String pm_time = "";     //空气监测时间
    public String pm_desc = "";     //空气描述
    public String pm_suggest = "";  //出行建议
    public String pm_linkUrl = "";
    public String pm_link = "";   //当前空气描述跳转链接
    public String aqiDesc = "";
    /**
     * Still created as an empty list, so older readers iterate over nothing instead of hitting
     * null.
     */
    @Deprecated
    public ArrayList<PmHourDataBean> mDayPmBeans = new ArrayList<>(); // 变更为直接在ActualBean类中添加

    @Override
    public String toString() {
        return "PmBean{" +
                "pm_city_id='" + pm_city_id + '\'' +
                ", pm_2='" + pm_2 + '\'' +
                ", pm_10='" + pm_10 + '\'' +
                ", pm_aqi='" + pm_aqi + '\'' +
                ", pm_lv='" + pm_lv + '\'' +
                ", pm_so2='" + pm_so2 + '\'' +
                ", pm_co='" + pm_co + '\'' +
                ", pm_no2='" + pm_no2 + '\'' +
                ", pm_o3='" + pm_o3 + '\'' +
                ", pm_guard='" + pm_guard + '\'' +
                ", pm_note='" + pm_note + '\'' +
                ", pm_time='" + pm_time + '\'' +
                ", pm_desc='" + pm_desc + '\'' +
                ", pm_suggest='" + pm_suggest + '\'' +
                ", pm_linkUrl='" + pm_linkUrl + '\'' +
                ", pm_link='" + pm_link + '\'' +
                '}';
    }
}
