/*
 * Turns a city search reply (SearchCity) into the SearchCities model and forwards it, or the
 * failure message, to the ViewDataCallback supplied when the object is built.
 */
package com.mivotec.moduleappdatacenter.datalayer.persistlayer.network

import android.util.Log
import com.mivotec.common.network.weather.model.SearchCity
import com.mivotec.common.network.weather.request.Params
import com.mivotec.common.network.weather.request.ZmCallBack
import com.mivotec.moduleappdatacenter.datalayer.callback.ViewDataCallback
import com.mivotec.moduleappdatacenter.utils.BeansConverter
import com.mivotec.weather.modulesharedsource.base.model.SearchCities

class CityInfoCallback(private val responseCallback: ViewDataCallback<SearchCities>) : ZmCallBack<SearchCity> {

    /**
     * The request parameters go unused; onCompleted receives the value returned by
     * BeansConverter.toSearchCitiesBean.
     */
    override fun requestSuccess(requestParams: Params?, t: SearchCity) {
        Log.i("NetworkManager", "r.searchCity() lower bean : $t =============> ")
        responseCallback.onCompleted(BeansConverter.toSearchCitiesBean(t))
    }

    /**
     * The message may be null and is forwarded as-is to onError after being logged.
     */
    override fun requestFailure(message: String?) {
        Log.e("NetworkManager", "r.searchCity() lower call back ---- Fail, $message ============>")
        responseCallback.onError(message)
    }
}
