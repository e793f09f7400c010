/*
 * Keeps route paths for screens across modules in one place and opens several of them through
 * ARouter. Each helper builds a postcard for a path, attaches any extras under fixed keys and
 * calls navigation() without a context, so the target screen has to be registered under that exact
 * path string.
 */
package com.mivotec.weather.modulesharedsource.utils

import com.alibaba.android.arouter.launcher.ARouter
import java.io.Serializable

object ARouterUtil {

    /**
     * The first segment of each path is the ARouter group the route is registered under.
     */
    const val LOGIN_ACTIVITY = "/moduleUser/LoginMainActivity"
    const val ONE_KEY_LOGIN_ACTIVITY = "/moduleUser/OneKeyLoginActivity"
    const val MY_MESSAGE_ACTIVITY = "/moduleUser/MyMessageActivity"
    const val CITY_MANAGER_ACTIVITY = "/app/CityManagerActivity"
    const val INTELLIGENT_FORECAST_ACTIVITY = "/app/IntelligentForecastActivity"
    const val WIND_CLOUD_ACTIVITY = "/app/WindCloudActivity"
    const val CITY_ADD_ACTIVITY = "/app/CityAddActivity"
    const val WEATHER_WARN_ACTIVITY = "/app/WeatherWarnActivity"
    const val TRAVEL_SETTING_ACTIVITY = "/app/TravelSettingActivity"
    const val SHARE_POSTER_ACTIVITY = "/app/SharePosterActivity"
    const val SUBJECT_DETAIL_ACTIVITY = "/app/SubjectDetailActivity"
    const val WEBVIEW_ACTIVITY = "/moduleShareSource/WebViewActivity"

    /**
     * 一键登陆界面
     */
    fun toOneKeyLoginActivity() {

        ARouter.getInstance()
            .build(ONE_KEY_LOGIN_ACTIVITY)
            .navigation()

    }

    /**
     * 登陆界面
     */
    fun toLoginActivity() {

        ARouter.getInstance()
            .build(LOGIN_ACTIVITY)
            .navigation()

    }

    /**
     * 我的消息界面
     */
    fun toMyMessageActivity() {

        ARouter.getInstance()
            .build(MY_MESSAGE_ACTIVITY)
            .navigation()

    }

    /**
     * 选择城市界面
     */
    fun toSwitchCityActivity() {

        // Opens the city-add screen rather than a separate switch screen, passing city_option as
        // change_city to mark this entry.
        ARouter.getInstance()
            .build(CITY_ADD_ACTIVITY)
            .withString("city_option", "change_city")
            .navigation()

    }

    /**
     * 专题详情界面
     */
    fun toSubjectDetailActivity(data: Any) {
        // The cast throws ClassCastException when data is not Serializable, before any navigation
        // starts.
        ARouter.getInstance()
            .build(SUBJECT_DETAIL_ACTIVITY)
            .withSerializable("data", data as Serializable)
            .navigation()
    }

    /**
     * 预警界面
     */
    fun toWeatherWarnActivity(data: String) {
        // Uses the same data key as the subject screen but as a string extra, so the receiver
        // reads it with the string getter.
        ARouter.getInstance()
            .build(WEATHER_WARN_ACTIVITY)
            .withString("data", data)
            .navigation()
    }


}
