/*
 * Handles a batch weather response. The CityWeather list is logged, converted to CityWFData,
 * delivered whole to the view callback and then cached item by item in the database. A failure is
 * only logged and forwarded to onError.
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

class WeatherDataBatchCallback internal constructor(
        private val responseCallback: ViewDataCallback<List<CityWFData>>) : ZmCallBack<List<CityWeather>> {

    override fun requestSuccess(requestParams: Params?, t: List<CityWeather>) {
        Log.i("NetworkManager", "r.getCityWeatherBatch() lower bean : " + t + " ============> ")
        val dataBean: List<CityWFData> = BeansConverter.toCityWFDataListBean(t)
        // The view is notified before any cache write, so if onCompleted throws, nothing is
        // cached.
        responseCallback.onCompleted(dataBean)
        // An empty response delivers an empty list and writes nothing.
        for (cwdb in dataBean) {
            DataBaseManager.saveWFDtoCache(null, cwdb)
        }
    }

    override fun requestFailure(message: String?) {
        Log.e("NetworkManager", "r.getCityWeatherBatch() lower call back ---- Fail, $message")
        responseCallback.onError(message)
    }
}
