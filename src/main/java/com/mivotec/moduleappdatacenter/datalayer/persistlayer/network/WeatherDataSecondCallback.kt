/*
 * Handles a single-city weather response tagged as the second variant in its log lines. The
 * CityWeather is converted to CityWFData, delivered to the view callback and then saved to the
 * database cache. Failures are logged and forwarded to onError without touching the cache.
 */
package com.mivotec.moduleappdatacenter.datalayer.persistlayer.network

import android.util.Log

import com.mivotec.common.network.weather.model.CityWeather
import com.mivotec.common.network.weather.request.Params
import com.mivotec.common.network.weather.request.ZmCallBack
import com.mivotec.moduleappdatacenter.datalayer.callback.ViewDataCallback
import com.mivotec.moduleappdatacenter.datalayer.persistlayer.database.DataBaseManager
import com.mivotec.moduleappdatacenter.utils.BeansConverter
import com.mivotec.weather.modulesharedsource.base.model.CityWFData

class WeatherDataSecondCallback internal constructor(
        private val responseCallback: ViewDataCallback<CityWFData>) : ZmCallBack<CityWeather> {

    override fun requestSuccess(requestParams: Params?, t: CityWeather) {
        Log.i("NetworkManager", "r.getCityWeather() 2 lower bean : " + t + " ============> ")
        val cwdb: CityWFData = BeansConverter.toCityWFDataBean(t)
        // Unlike the integral variant, no completion step or memory-storage update runs here.
        responseCallback.onCompleted(cwdb)
        DataBaseManager.saveWFDtoCache(null, cwdb)
    }

    override fun requestFailure(message: String?) {
        Log.e("NetworkManager", "r.getCityWeather() 2 lower call back ---- Fail, $message")
        responseCallback.onError(message)
    }
}
