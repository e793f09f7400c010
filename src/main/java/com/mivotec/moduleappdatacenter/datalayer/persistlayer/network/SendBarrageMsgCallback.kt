/*
 * Delivers the outcome of sending a barrage message: the BarrageResult is converted by
 * BeansConverter.toBarrageBean into an HttpResultAlias carrying a list of BarrageData and passed
 * to onCompleted; failures reach onError with the network layer's message.
 */
package com.mivotec.moduleappdatacenter.datalayer.persistlayer.network

import android.util.Log

import com.mivotec.common.network.weather.model.BarrageResult
import com.mivotec.common.network.weather.request.Params
import com.mivotec.common.network.weather.request.ZmCallBack
import com.mivotec.moduleappdatacenter.datalayer.callback.ViewDataCallback
import com.mivotec.moduleappdatacenter.utils.BeansConverter
import com.mivotec.weather.modulesharedsource.base.model.BarrageData
import com.mivotec.weather.modulesharedsource.base.model.HttpResultAlias

class SendBarrageMsgCallback(private val responseCallback: ViewDataCallback<HttpResultAlias<List<BarrageData>>>) : ZmCallBack<BarrageResult> {

    override fun requestSuccess(requestParams: Params?, t: BarrageResult) {
        Log.i("NetworkManager", "r.sendBarrageMsg() lower bean : $t ============> ")
        responseCallback.onCompleted(BeansConverter.toBarrageBean(t))
    }

    /**
     * Only the message string reaches the caller here; no BarrageData list is built on failure.
     */
    override fun requestFailure(message: String?) {
        Log.e("NetworkManager", "r.sendBarrageMsg() lower call back ---- Fail, $message")
        responseCallback.onError(message)
    }

}
