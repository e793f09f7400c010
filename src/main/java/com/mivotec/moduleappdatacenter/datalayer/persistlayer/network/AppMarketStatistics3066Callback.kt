/*
 * Relays a BaseResult network response to the view layer. On success it logs the result, converts
 * it through BeansConverter.toStatisticsBean into an HttpResult and passes it to onCompleted. On
 * failure it logs the message, which may be null, and passes it to onError.
 */
package com.mivotec.moduleappdatacenter.datalayer.persistlayer.network

import android.util.Log

import com.mivotec.common.network.weather.model.BaseResult
import com.mivotec.common.network.weather.request.Params
import com.mivotec.common.network.weather.request.ZmCallBack
import com.mivotec.moduleappdatacenter.datalayer.callback.ViewDataCallback
import com.mivotec.moduleappdatacenter.utils.BeansConverter
import com.mivotec.weather.modulesharedsource.base.model.HttpResult

class AppMarketStatistics3066Callback(private val responseCallback: ViewDataCallback<HttpResult<*>>) : ZmCallBack<BaseResult> {
    override fun requestSuccess(requestParams: Params?, t: BaseResult) {
        Log.i("NetworkManager", "r.appStat3066() lower bean : $t ============> ")
        responseCallback.onCompleted(BeansConverter.toStatisticsBean(t))
    }

    override fun requestFailure(message: String?) {
        Log.e("NetworkManager", "r.appStat3066() lower call back ---- Fail, $message")
        // The failure text is not translated or wrapped, so the view side sees exactly what the
        // network layer reported.
        responseCallback.onError(message)
    }
}
