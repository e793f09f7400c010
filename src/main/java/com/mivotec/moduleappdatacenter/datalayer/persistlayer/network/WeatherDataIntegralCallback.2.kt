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
 * Converts the response once and hands that same CityWFData to NetworkManager, the caller, the
 * database cache and memory storage, in that order.
 */
class WeatherDataIntegralCallback(private val params: SearchCityParams,
                                  private val responseCallback: ViewDataCallback) : ZmCallBack<CityWeather> {

    override fun requestSuccess(requestParams: Params?, t: CityWeather) {
        Log.i("NetworkManager", "r.getCityWeather() 2 Integral lower bean : $t ============> ")
        val data: CityWFData = BeansConverter.toCityWFDataBean(t)
        // Stored under params.cityId before the caller is notified.
        NetworkManager.completeNetworkWFData(params.cityId, data)
        //请求回调
        responseCallback.onCompleted(data)
        // Persisting follows onCompleted, so the caller is notified before the cache and memory
        // storage hold this data.
        DataBaseManager.saveWFDtoCache(null, data)
        WFDMemoryStorage.updateStorage(data)
    }

    override fun requestFailure(message: String?) {
        Log.e("NetworkManager", "r.getCityWeather() 2 Integral lower call back ---- Fail, $message")
        responseCallback.onError(message)
    }

}
