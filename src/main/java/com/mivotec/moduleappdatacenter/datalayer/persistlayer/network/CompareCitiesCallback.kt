/*
 * Converts a successful CityCompareResult network response into the shared CityComparison model
 * via BeansConverter.toComparisonBean and hands it to the view callback. Failures are logged and
 * their message is passed to onError.
 */
package com.mivotec.moduleappdatacenter.datalayer.persistlayer.network

import android.util.Log

import com.mivotec.common.network.weather.model.CityCompareResult
import com.mivotec.common.network.weather.request.Params
import com.mivotec.common.network.weather.request.ZmCallBack
import com.mivotec.moduleappdatacenter.datalayer.callback.ViewDataCallback
import com.mivotec.moduleappdatacenter.utils.BeansConverter
import com.mivotec.weather.modulesharedsource.base.model.CityComparison

class CompareCitiesCallback(private val responseCallback: ViewDataCallback<CityComparison>) : ZmCallBack<CityCompareResult> {
    override fun requestSuccess(requestParams: Params?, t: CityCompareResult) {
        // The log text is a fixed string, and the raw result is printed through its toString
        // before conversion.
        Log.i("NetworkManager", "r.getSatelliteImages() lower bean : $t ============> ")
        responseCallback.onCompleted(BeansConverter.toComparisonBean(t))
    }

    override fun requestFailure(message: String?) {
        Log.e("NetworkManager", "r.getSatelliteImages() lower call back ---- Fail, $message")
        responseCallback.onError(message)
    }
}
