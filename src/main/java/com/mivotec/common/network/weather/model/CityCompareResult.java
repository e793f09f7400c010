package com.mivotec.common.network.weather.model;

import java.io.Serializable;
import java.util.List;

/**
 * Inherits rtnCode, rtnMsg and serverDate from BaseResult. mFirstWeathers and mSecondWeathers hold
 * the two compared cities' entries.
 */
public class CityCompareResult extends BaseResult implements Serializable {

	public List<CitySuggestions> mSuggestions;
	public List<CityWeather> mFirstWeathers;
	public List<CityWeather> mSecondWeathers;

	public static class CitySuggestions implements Serializable {

		public String mGoods; //体感指数
		public String mTemperDesc; //温度描述
		public String mUVDesc;//紫外线描述
		public String mAqiDesc; //空气质量描述
		public long publicTime; //发布时间
	}

	public static class  CityWeather implements Serializable {
		public String mUVLevel; //紫外线等级
		public String mUVLevelDesc; //紫外线等级描述
		/**
		 * The sun and moon times and publicTime are longs, and they are 0 when absent.
		 */
		public long mSunrise; //日出时间
		public long mSunset; //日落时间
		public long mMoonRise; //月出时间
		public long mMoonset; //月落时间
		public String mWeatherDay; //白天天气
		public String mWeatherNight; //晚上天气
		public String mWindDay; //白天风向
		public String mWindNight; //晚上风向
		public String mWindLevelDay; //白天风力
		public String mWindLevelNight; //晚上风力
		public String mLowTemper; //最低温度
		public String mHighTemper; //最高温度
		public long publicTime; //发布时间
		public String mAqi; //空气指数
		public String mAqiLevel; //空气指数等级
	}
}
