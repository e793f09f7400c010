/*
 * Holds one hour of forecast for a city: time, weather code, temperature, wind level and force, a
 * link and rainfall. Apart from the long time, every value is a String, and CityWeather keeps a
 * list of these in mHourWeathers.
 */
package com.mivotec.common.network.weather.model;

import java.io.Serializable;

/**
 * 逐小时预报的实体类
 */
public class HourWeather implements Serializable{
	public static final long serialVersionUID = 1L;
	
	public String cityCode;       //城市编码
	public long mTime;      //当前时间
	public String mWeatherCode; //天气类型代号
	public String mTemperature;//当前温度
	public String mWindDegree; 	//风级
	public String mWindPower;  	//风力
	public String mLink; 
	public String rainfall; 	//降水量
	
	@Override
	public String toString() {
		return "HourWeather{" +
				"mTime=" + mTime +
				", mWeatherCode='" + mWeatherCode + '\'' +
				", mTemperature='" + mTemperature + '\'' +
				", cityCode='" + cityCode + '\'' +
				", mWindDegree='" + mWindDegree + '\'' +
				", mWindPower='" + mWindPower + '\'' +
				", mLink='" + mLink + '\'' +
				", rainfall='" + rainfall + '\'' +
				'}';
	}
}
