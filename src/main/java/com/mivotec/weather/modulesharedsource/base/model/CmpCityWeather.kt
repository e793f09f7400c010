package com.mivotec.weather.modulesharedsource.base.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * describe 天气情况
 */
data class CmpCityWeather(
  /**
   * "mWeatherDay": 天气类型,
   * "mAqi": 空气质量指数,
   * "mAqiLevel": 空气质量等级,
   * "mHighTemper": 最高温度,
   * "mLowTemper": 最低温度,
   * "mUVLevel": 紫外线等级,
   * "mUVLevelDesc": 紫外线等级描述,
   * "mWindDay": 风向,
   * "mWindLevelDay": 风级,
   * "mWindLevelNight": 夜晚风级,
   * "mWindNight": 夜晚风向,
   * "mWeatherNight": 夜晚天气,
   * "mSunrise": 日出时间,
   * "mSunset": 日落时间,
   * "mMoonRise": 月升时间,
   * "mMoonset": 月落时间
   * "publicTime": 发布时间
   */
//  气温
  @SerializedName("mHighTemper")
  var highTemperature: String,
  @SerializedName("mLowTemper")
  var lowTemperature: String,
//  时间
  @SerializedName("publicTime")
  var time: String,
//  紫外线
  @SerializedName("mUVLevelDesc")
  var uvDesc: String,
  @SerializedName("mUVLevel")
  var uvValue: String,
//  白天天气状态
  @SerializedName("mWeatherDay")
  var weatherTypeOfDay: String,
  @SerializedName("mWindDay")
  var windDirectionOfDay: String,
  @SerializedName("mWindLevelDay")
  var windLevelOfDay: String,
//  夜间天气状态
  @SerializedName("mWeatherNight")
  var weatherTypeOfNight: String,
  @SerializedName("mWindNight")
  var windDirectionOfNight: String,
  @SerializedName("mWindLevelNight")
  var windLevelOfNight: String,
//  空气质量
  @SerializedName("mAqiLevel")
  var aqiGrade: String,
  @SerializedName("mAqi")
  var aqiValue: String,
//  日升月落
  @SerializedName("mSunrise")
  var sunRiseTime: Long,
  @SerializedName("mSunset")
  var sunSetTime: Long,
  @SerializedName("mMoonRise")
  var moonRiseTime: Long,
  @SerializedName("mMoonset")
  var moonSetTime: Long,
) : Serializable
