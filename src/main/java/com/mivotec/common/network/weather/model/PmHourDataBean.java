/*
 * Holds one hourly air-quality point: a time and an AQI value, both strings that start empty.
 * PmBean's deprecated list holds these.
 */
package com.mivotec.common.network.weather.model;

import java.io.Serializable;

//空气质量中逐小时预报数据
public class PmHourDataBean implements Serializable {
    public String mTime = ""; //预报时间
    public String mHourAqi = ""; //预报aqi

    @Override
    public String toString() {
        return "PmHourDataBean{" +
                "mTime='" + mTime + '\'' +
                ", mHourAqi='" + mHourAqi + '\'' +
                '}';
    }
}
