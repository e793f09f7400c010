/*
 * Handles a single-city weather response. The CityWeather is logged, converted to CityWFData,
 * delivered to the view callback and then saved to the database cache. A failure is only logged
 * and forwarded to onError, leaving the cache untouched.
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

class WeatherDataCallback internal constructor(
        private val responseCallback: ViewDataCallback<CityWFData>) : ZmCallBack<CityWeather> {

    override fun requestSuccess(requestParams: Params?, t: CityWeather) {
        Log.i("NetworkManager", "r.getCityWeather() lower bean : " + t + " ============> ")
        val dataBean: CityWFData = BeansConverter.toCityWFDataBean(t)
        // Delivery comes before the cache write, so the view does not wait on it, and an exception
        // from onCompleted skips the save.
        responseCallback.onCompleted(dataBean)
        DataBaseManager.saveWFDtoCache(null, dataBean)
    }

    override fun requestFailure(message: String?) {
        Log.e("NetworkManager", "r.getCityWeather() lower call back ---- Fail, $message")
        responseCallback.onError(message)
    }
}
