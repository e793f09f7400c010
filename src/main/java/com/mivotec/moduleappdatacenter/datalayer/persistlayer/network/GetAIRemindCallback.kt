/*
 * Relays a RemindResult network response to a callback typed HttpResult<RemindResponse>. On
 * success the result is logged, converted by BeansConverter.toRemindRspBean and passed to
 * onCompleted. On failure the message is logged and passed to onError.
 */
package com.mivotec.moduleappdatacenter.datalayer.persistlayer.network

import android.util.Log

import com.mivotec.common.network.weather.model.RemindResult
import com.mivotec.common.network.weather.request.Params
import com.mivotec.common.network.weather.request.ZmCallBack
import com.mivotec.moduleappdatacenter.datalayer.callback.ViewDataCallback
import com.mivotec.moduleappdatacenter.utils.BeansConverter
import com.mivotec.weather.modulesharedsource.base.model.HttpResult
import com.mivotec.weather.modulesharedsource.base.model.RemindResponse

class GetAIRemindCallback(private val responseCallback: ViewDataCallback<HttpResult<RemindResponse>>) : ZmCallBack<RemindResult> {
    override fun requestSuccess(requestParams: Params?, t: RemindResult) {
        Log.i("NetworkManager", "r.getAIRemind() lower bean : $t ============> ")
        // If the converter throws, the exception leaves requestSuccess and neither onCompleted nor
        // onError runs.
        responseCallback.onCompleted(BeansConverter.toRemindRspBean(t))
    }

    override fun requestFailure(message: String?) {
        Log.e("NetworkManager", "r.getAIRemind() lower call back ---- Fail, $message")
        responseCallback.onError(message)
    }
}
