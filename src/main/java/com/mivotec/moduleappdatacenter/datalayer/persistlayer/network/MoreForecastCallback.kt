/*
 * Converts a MoreForecast reply into MoreDaysWF for the ViewDataCallback held from construction,
 * or forwards the failure message to it.
 */
package com.mivotec.moduleappdatacenter.datalayer.persistlayer.network

import android.util.Log
import com.mivotec.common.network.weather.model.MoreForecast
import com.mivotec.common.network.weather.request.Params
import com.mivotec.common.network.weather.request.ZmCallBack
import com.mivotec.moduleappdatacenter.datalayer.callback.ViewDataCallback
import com.mivotec.moduleappdatacenter.utils.BeansConverter
import com.mivotec.weather.modulesharedsource.base.model.MoreDaysWF

class MoreForecastCallback(private val responseCallback: ViewDataCallback<MoreDaysWF>) : ZmCallBack<MoreForecast> {

    /**
     * Logs the reply, converts it with BeansConverter.toDaysBean and passes the result to
     * onCompleted; the request parameters are unused.
     */
    override fun requestSuccess(requestParams: Params?, t: MoreForecast) {
        Log.i("NetworkManager", "r.getMoreForecast() lower bean : $t ============> ")
        responseCallback.onCompleted(BeansConverter.toDaysBean(t))
    }

    /**
     * The message, possibly null, is logged and then handed unchanged to onError.
     */
    override fun requestFailure(message: String?) {
        Log.e("NetworkManager", "r.getMoreForecast() lower call back ---- Fail, $message")
        responseCallback.onError(message)
    }
}
