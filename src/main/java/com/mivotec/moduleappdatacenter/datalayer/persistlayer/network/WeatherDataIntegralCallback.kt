/*
 * Handles a single-city weather response that is also completed and stored. The converted
 * CityWFData is first filled in through NetworkManager.completeNetworkWFData with the request-side
 * cityId. It is then delivered to the view, saved to the database cache and placed in
 * WFDMemoryStorage. A failure only logs and calls onError, so neither store changes.
 */
package com.mivotec.moduleappdatacenter.datalayer.persistlayer.network

import android.util.Log

import com.mivotec.common.network.weather.model.CityWeather
import com.mivotec.common.network.weather.request.Params
import com.mivotec.common.network.weather.request.ZmCallBack
import com.mivotec.moduleappdatacenter.datalayer.callback.ViewDataCallback
import com.mivotec.moduleappdatacenter.datalayer.dynamiclayer.residentdata.WFDMemoryStorage
import com.mivotec.moduleappdatacenter.datalayer.persistlayer.database.DataBaseManager
import com.mivotec.moduleappdatacenter.utils.BeansConverter
import com.mivotec.weather.modulesharedsource.base.model.CityWFData
import com.mivotec.weather.modulesharedsource.base.model.SearchCityParams

/**
 * cityId comes from the request side (or from SearchCityParams), not the response, and may be
 * null. It is only used to complete the converted data.
 */
class WeatherDataIntegralCallback internal constructor(
        private val cityId: String?,
        private val responseCallback: ViewDataCallback<CityWFData>) : ZmCallBack<CityWeather> {

    /**
     * Takes the city id from search parameters, so callers holding a SearchCityParams need not
     * extract it themselves.
     */
    constructor(params: SearchCityParams, responseCallback: ViewDataCallback<CityWFData>) : this(params.cityId, responseCallback)

    override fun requestSuccess(requestParams: Params?, t: CityWeather) {
        Log.i("NetworkManager", "r.getCityWeather() Integral lower bean : " + t + " ============> ")
        val dataBean: CityWFData = BeansConverter.toCityWFDataBean(t)
        // Completion must come before onCompleted, so the view and both stores receive the same
        // completed object.
        NetworkManager.completeNetworkWFData(cityId, dataBean)
        responseCallback.onCompleted(dataBean)
        DataBaseManager.saveWFDtoCache(null, dataBean)
        WFDMemoryStorage.updateStorage(dataBean)
    }

    override fun requestFailure(message: String?) {
        Log.e("NetworkManager", "r.getCityWeather() Integral lower call back ---- Fail, $message")
        responseCallback.onError(message)
    }
}
