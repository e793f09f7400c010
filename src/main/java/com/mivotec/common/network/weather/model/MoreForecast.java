/*
 * Holds an extended forecast reply: a long server time, a result code and a list of ForecastItem
 * days. Each day keeps its date, low and high, day and night weather, and an AQI with its level,
 * all as strings. toString on the reply prints the list through each item's toString.
 */
package com.mivotec.common.network.weather.model;

import java.io.Serializable;
import java.util.List;

public class MoreForecast implements Serializable {
    public long serverTime;
    public String resultCode;

    public List<ForecastItem> mForecastList;

    @Override
    public String toString() {
        return "MoreForecast{" +
                "serverTime=" + serverTime +
                ", resultCode='" + resultCode + '\'' +
                ", mForecastList=" + mForecastList +
                '}';
    }

    public static class ForecastItem implements Serializable {
        public String date;
        /**
         * min and max are text, so parse them before comparing or sorting.
         */
        public String min;
        public String max;
        public String weaDay;
        public String weaNight;
        public String aqi;
        public String aqiLevel;

        @Override
        public String toString() {
            return "ForecastItem{" +
                    "date='" + date + '\'' +
                    ", min='" + min + '\'' +
                    ", max='" + max + '\'' +
                    ", weaDay='" + weaDay + '\'' +
                    ", weaNight='" + weaNight + '\'' +
                    ", aqi='" + aqi + '\'' +
                    ", aqiLevel='" + aqiLevel + '\'' +
                    '}';
        }
    }
}
