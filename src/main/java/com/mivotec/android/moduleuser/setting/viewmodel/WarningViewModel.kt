/*
 * Holds three notification switches for early warning, air pollution and weather change. It loads
 * them from SPUtils with a default of true and publishes them as a three-item string list. Each
 * toggle method writes one switch to memory and storage, posts the whole list again, and then
 * notifies other parts of the app. The first two switches go out through LiveDataBus keys, and the
 * weather switch through a local broadcast. getWarningState should run before any toggle: the
 * fields start false, so a toggle made before loading would post the untouched switches as "0".
 */
package com.mivotec.android.moduleuser.setting.viewmodel

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.mivotec.weather.modulesharedsource.base.BaseViewModel
import com.mivotec.weather.modulesharedsource.base.model.CityIdentityInfo
import com.mivotec.weather.modulesharedsource.utils.BroadcastManager
import com.mivotec.weather.modulesharedsource.utils.LiveDataBus
import com.mivotec.weather.modulesharedsource.utils.SPUtils

class WarningViewModel: BaseViewModel() {

    private var mEarlyWarning = false
    private var mAirPollutionWarning = false
    private var mWeatherChangeWarning = false
    private lateinit var mWarnCity: CityIdentityInfo

    val selectedCity:CityIdentityInfo?
        get() = if (this@WarningViewModel::mWarnCity.isInitialized) {
            mWarnCity
        } else {
            null
        }

    private var mWarningLiveData =
        MutableLiveData<List<String>>()

    val warningLiveData: MutableLiveData<List<String>>
        get() = mWarningLiveData

    fun getWarningState(context: Context) {

        // Keys that have never been written read as true, so every switch starts on.
        mEarlyWarning = SPUtils.getBoolean(
            context,
            "setting_msg_warning_remind", true
        )
        mAirPollutionWarning = SPUtils.getBoolean(
            context,
            "setting_msg_pollution_remind", true
        )
        mWeatherChangeWarning = SPUtils.getBoolean(
            context,
            "setting_msg_weather_remind", true
        )
        postWarning()
    }

    fun toggleWarningState(context: Context, enable: Boolean) {

        mEarlyWarning = enable
        SPUtils.put(
            context, "setting_msg_warning_remind",
            mEarlyWarning
        )
        postWarning()
        // The bus is posted after the list and carries only the new value of this one switch.
        LiveDataBus.get().with("key_home_warning_show", Boolean::class.java)
            .postValue(enable)
    }

    fun toggleAirPollutionState(context: Context, enable: Boolean) {

        mAirPollutionWarning = enable
        SPUtils.put(context, "setting_msg_pollution_remind", mAirPollutionWarning)
        postWarning()
        LiveDataBus.get().with("key_home_aqi_show", Boolean::class.java).postValue(enable)
    }

    fun toggleWeatherChangeState(context: Context, enable: Boolean) {
        mWeatherChangeWarning = enable
        SPUtils.put(context, "setting_msg_weather_remind", mWeatherChangeWarning)
        postWarning()
        // The broadcast uses the preference key as its extra name and carries the new boolean as
        // the value.
        BroadcastManager.sendLocalBroadCastExtra(
            context,
            "com.mivotec.setting.msg.remind.weather.broadcast",
            "setting_msg_weather_remind",
            mWeatherChangeWarning
        )
    }

    // Posts the three warning switches as "1"/"0" flags
    private fun postWarning() {
        // The order is fixed: early warning, air pollution, weather change. For example, on, off,
        // on posts ["1","0","1"].
        mWarningLiveData.postValue(
            mutableListOf(
                if (mEarlyWarning) "1" else "0",
                if (mAirPollutionWarning) "1" else "0",
                if (mWeatherChangeWarning) "1" else "0"
            )
        )
    }
}
