/*
 * Serializable holder for one set of current-conditions values. Nearly every value is a String,
 * and most fields start as the empty string, so they read as "" rather than null until set. The
 * exceptions are actual_radarSwitch, actual_color and actual_weather_event, which start as null.
 * Percentages and colours for the display sit in the nested ActualColor, whose int percentages
 * default to 0 and whose constructor starts every colour string empty. Both classes override
 * toString for logging.
 */
package com.mivotec.common.network.weather.model;

import java.io.Serializable;

/**
 * 实况数据
 */
public class ActualBean implements Serializable {

    public static final String ZERO = "0";

    /**
     * 序列化版本的UID
     */
    public static final long serialVersionUID = 1L;

    /**
     * 城市ID
     */
    public String actual_city_id = "";

    /**
     * 时间
     */
    public String actual_date = "";

    /**
     * 天气类型
     */
    public String actual_weather_type = "";

    /**
     * 实时温度
     */
    public String actual_temp_curr = "";

    /**
     * 湿度
     */
    public String actual_humidity = "";

    /**
     * 风向
     */
    public String actual_wind_vane = "";

    /**
     * 风力
     */
    public String actual_wind_power = "";

    /**
     * 风力度数
     */
    public String actual_wind_degree = "";

    /**
     * 能见度
     */
    public String actual_vis = "";

    /**
     * 体感温度
     */
    public String actual_fell_temp = "";

    /**
     * 农历日期
     */
    public String actual_lunar_calendar = "";

    /**
     * 星期
     */
    public String actual_week = "";

    /**
     * 屈外温度显示
     */
    public String actual_display = "";

    /**
     * 最低温度
     */
    public String actual_lowTemp = "";

    /**
     * 最高温度
     */
    public String actual_highTemp = "";

    /**
     * 气压
     */
    public String actual_pressure = "";

    /**
     * 承载的超链接
     */
    public String actual_acc15link = "";

    /**
     * uv指数
     */
    public String actual_uv_index = "";

    /**
     * 二维码
     */
    public String actual_mobile_link = "";

    /**
     * 详情
     */
    public String actual_actual_link = "";

    /**
     * 体感指数描述
     */
    public String actual_fell_desc = "";

    /**
     * 体感指数
     */
    public String actual_fell_level = "";

    /**
     * 雷达开关
     */
    public String actual_radarSwitch;

    /**
     * 实况专用颜色变量
     */
    public ActualColor actual_color;

    /**
     * 实况天气事件
     */
    public WeatherEvent actual_weather_event;

    /**
     * The output covers the fields from actual_city_id through actual_actual_link, then
     * actual_color; actual_fell_desc, actual_fell_level, actual_radarSwitch and
     * actual_weather_event do not appear in it.
     */
    @Override
    public String toString() {
        // Each value is wrapped in single quotes, including actual_color, whose own toString is
        // embedded between the quotes, or the word null when it is unset.
        return "ActualBean{" +
                "actual_city_id='" + actual_city_id + '\'' +
                ", actual_date='" + actual_date + '\'' +
                ", actual_weather_type='" + actual_weather_type + '\'' +
                ", actual_temp_curr='" + actual_temp_curr + '\'' +
                ", actual_humidity='" + actual_humidity + '\'' +
                ", actual_wind_vane='" + actual_wind_vane + '\'' +
                ", actual_wind_power='" + actual_wind_power + '\'' +
                ", actual_wind_degree='" + actual_wind_degree + '\'' +
                ", actual_vis='" + actual_vis + '\'' +
                ", actual_fell_temp='" + actual_fell_temp + '\'' +
                ", actual_lunar_calendar='" + actual_lunar_calendar + '\'' +
                ", actual_week='" + actual_week + '\'' +
                ", actual_display='" + actual_display + '\'' +
                ", actual_lowTemp='" + actual_lowTemp + '\'' +
                ", actual_highTemp='" + actual_highTemp + '\'' +
                ", actual_pressure='" + actual_pressure + '\'' +
                ", actual_acc15link='" + actual_acc15link + '\'' +
                ", actual_uv_index='" + actual_uv_index + '\'' +
                ", actual_mobile_link='" + actual_mobile_link + '\'' +
                ", actual_actual_link='" + actual_actual_link + '\'' +
                ", actual_color='" + actual_color + '\'' +
                '}';
    }

    /**
     * 该对象中的成员变量仅用于实况中的颜色
     */
    public static class ActualColor implements Serializable {

        /** 体感指数比列 */
        public int actual_fell_percent = 0;

        /** 体感指数颜色 */
        public String actual_fell_color;

        /** 湿度比列 */
        public int actual_humidity_percent = 0;

        /** 湿度颜色 */
        public String actual_humidity_color;

        /** 气压比列 */
        public int actual_pressure_percent = 0;

        /** 气压颜色 */
        public String actual_pressure_color;

        /** 能见度百分比 */
        public int actual_visibility_percent = 0;

        /** 能见度颜色 */
        public String actual_visibility_color;

        /**
         * Starts every colour string as "", so none is null on a new instance; the four percentage
         * ints need no setup because they already default to 0. Example: a fresh instance prints
         * actual_fell_percent=0, actual_fell_color=''.
         */
        public ActualColor() {
            actual_fell_color = "";
            actual_humidity_color = "";
            actual_pressure_color = "";
            actual_visibility_color = "";
        }

        @Override
        public String toString() {
            // Percentages print bare and colours in quotes, pair by pair in declaration order.
            return "ActualColor{" +
                    "actual_fell_percent=" + actual_fell_percent +
                    ", actual_fell_color='" + actual_fell_color + '\'' +
                    ", actual_humidity_percent=" + actual_humidity_percent +
                    ", actual_humidity_color='" + actual_humidity_color + '\'' +
                    ", actual_pressure_percent=" + actual_pressure_percent +
                    ", actual_pressure_color='" + actual_pressure_color + '\'' +
                    ", actual_visibility_percent=" + actual_visibility_percent +
                    ", actual_visibility_color='" + actual_visibility_color + '\'' +
                    '}';
        }
    }

}
