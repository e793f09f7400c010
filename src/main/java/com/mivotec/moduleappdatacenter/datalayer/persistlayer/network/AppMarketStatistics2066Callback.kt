/*
 * Bridges a ZmCallBack<BaseResult> network response to a ViewDataCallback. requestSuccess logs the
 * raw BaseResult, turns it into an HttpResult with BeansConverter.toStatisticsBean and forwards it
 * to onCompleted. requestFailure logs the message and forwards it unchanged, possibly null, to
 * onError.
 */
package com.mivotec.moduleappdatacenter.datalayer.persistlayer.network

import android.util.Log

import com.mivotec.common.network.weather.model.BaseResult
import com.mivotec.common.network.weather.request.Params
import com.mivotec.common.network.weather.request.ZmCallBack
import com.mivotec.moduleappdatacenter.datalayer.callback.ViewDataCallback
import com.mivotec.moduleappdatacenter.utils.BeansConverter
import com.mivotec.weather.modulesharedsource.base.model.HttpResult

class AppMarketStatistics2066Callback(private val responseCallback: ViewDataCallback<HttpResult<*>>) : ZmCallBack<BaseResult> {
    override fun requestSuccess(requestParams: Params?, t: BaseResult) {
        Log.i("NetworkManager", "r.appStat2066() lower bean : $t ============> ")
        // Each network outcome triggers one view-side call, and no retry or caching happens here.
        responseCallback.onCompleted(BeansConverter.toStatisticsBean(t))
    }

    override fun requestFailure(message: String?) {
        Log.e("NetworkManager", "r.appStat2066() lower call back ---- Fail, $message")
        responseCallback.onError(message)
    }
}
