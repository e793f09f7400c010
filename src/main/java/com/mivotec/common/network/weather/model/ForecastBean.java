/*
 * Holds one day of forecast for a city: temperature range, humidity, wind, weather code,
 * feels-like temperature, calendar labels, sun and moon times, a rain flag and links. Every
 * instance field is a String that starts empty, so unset values show as empty text rather than
 * null. CityWeather keeps a list of these in mForecastBeans, and toString prints many of the
 * fields between braces.
 */
package com.mivotec.common.network.weather.model;

import java.io.Serializable;

/**
 * 预报类
 */
public class ForecastBean implements Serializable {
    public static final long serialVersionUID = 1l;
    public String forecast_city_id = ""; //城市ID
    /**
     * The low and high are stored as text, so parse them before comparing. As strings, "10" sorts
     * before "9".
     */
    public String forecast_temp_low = ""; //最低温
    public String forecast_temp_high = ""; //最高温
    public String forecast_humidity = ""; //空气湿度
    public String forecast_wind_vane = ""; //风向
    public String forecast_wind_power = ""; //风力
    public String forecast_wind_degree = ""; //风级
    public String forecast_weather_code = ""; //天气类型代码
    public String forecast_fell_temp = ""; //体感温度
    public String forecast_time = ""; //时间
    public String forecast_lunar_calendar = ""; //阴历
    public String forecast_week = ""; //星期
    public String forecast_festival = ""; //节假日
    /**
     * The sunrise, sunset and moon times are plain strings in whatever form the source sends, and
     * nothing here converts them.
     */
    public String forecast_sunrise = ""; //日出
    public String forecast_sunset = ""; //日落
    public String forecast_moon_name = ""; //月名称
    public String forecast_moonrise = ""; //月出
    public String forecast_moonset = ""; //月落
    public String forecast_new_moon = ""; //初一
    public String forecast_rain = ""; //是否有雨(现在数据里不存在此字段，根据天气类型代码自生成)
    public String forecast_link = ""; //跳转的地址
    /**
     * This is a second link kept apart from forecast_link, and toString prints both.
     */
    public String forecast_sunrise_link = "";

    @Override
    public String toString() {
        return "ForecastBean{" +
                "forecast_city_id='" + forecast_city_id + '\'' +
                ", forecast_temp_low='" + forecast_temp_low + '\'' +
                ", forecast_temp_high='" + forecast_temp_high + '\'' +
                ", forecast_humidity='" + forecast_humidity + '\'' +
                ", forecast_wind_vane='" + forecast_wind_vane + '\'' +
                ", forecast_wind_power='" + forecast_wind_power + '\'' +
                ", forecast_wind_degree='" + forecast_wind_degree + '\'' +
                ", forecast_weather_code='" + forecast_weather_code + '\'' +
                ", forecast_fell_temp='" + forecast_fell_temp + '\'' +
                ", forecast_time='" + forecast_time + '\'' +
                ", forecast_lunar_calendar='" + forecast_lunar_calendar + '\'' +
                ", forecast_week='" + forecast_week + '\'' +
                ", forecast_festival='" + forecast_festival + '\'' +
                ", forecast_sunrise='" + forecast_sunrise + '\'' +
                ", forecast_sunset='" + forecast_sunset + '\'' +
                ", forecast_link='" + forecast_link + '\'' +
                ", forecast_sunrise_link='" + forecast_sunrise_link + '\'' +
                '}';
    }
}
