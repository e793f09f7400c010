/*
 * Relays a BarrageResult network response to a callback typed HttpResultAlias<List<BarrageData>>.
 * Success is logged, converted by BeansConverter.toBarrageBean and given to onCompleted. Failure
 * is logged and its message is given to onError.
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

/**
 * Unlike the HttpResult-typed callbacks, this receiver is typed with HttpResultAlias, the same
 * wrapper CommitReportCallback delivers.
 */
class GetBarrageMsgCallback(private val responseCallback: ViewDataCallback<HttpResultAlias<List<BarrageData>>>) : ZmCallBack<BarrageResult> {
    override fun requestSuccess(requestParams: Params?, t: BarrageResult) {
        Log.i("NetworkManager", "r.getBarrageMsg() lower bean : $t ============> ")
        responseCallback.onCompleted(BeansConverter.toBarrageBean(t))
    }

    override fun requestFailure(message: String?) {
        Log.e("NetworkManager", "r.getBarrageMsg() lower call back ---- Fail, $message")
        responseCallback.onError(message)
    }
}
