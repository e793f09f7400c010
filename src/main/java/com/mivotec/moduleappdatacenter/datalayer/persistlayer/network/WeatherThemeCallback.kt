/*
 * Delivers the list of weather themes: the network layer's ThemeList is converted by
 * BeansConverter.toThemeListBean into a ThemeListUpper for onCompleted, and a failed request
 * forwards its message to onError.
 */
package com.mivotec.moduleappdatacenter.datalayer.persistlayer.network

import android.util.Log

import com.mivotec.common.network.weather.model.ThemeList
import com.mivotec.common.network.weather.request.Params
import com.mivotec.common.network.weather.request.ZmCallBack
import com.mivotec.moduleappdatacenter.datalayer.callback.ViewDataCallback
import com.mivotec.moduleappdatacenter.utils.BeansConverter
import com.mivotec.weather.modulesharedsource.base.model.ThemeListUpper

class WeatherThemeCallback(private val responseCallback: ViewDataCallback<ThemeListUpper>) : ZmCallBack<ThemeList> {

    override fun requestSuccess(requestParams: Params?, t: ThemeList) {
        Log.i("NetworkManager", "r.getWeatherTheme() lower bean : $t ============> ")
        responseCallback.onCompleted(BeansConverter.toThemeListBean(t))
    }

    /**
     * No cached or default theme list is supplied on failure; the caller gets only the message,
     * which may be null.
     */
    override fun requestFailure(message: String?) {
        Log.e("NetworkManager", "r.getWeatherTheme() lower call back ---- Fail, $message")
        responseCallback.onError(message)
    }

}
