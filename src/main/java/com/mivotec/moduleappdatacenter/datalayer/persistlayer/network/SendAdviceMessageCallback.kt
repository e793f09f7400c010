/*
 * Forwards the reply to a sent advice message: the raw String body is converted by
 * BeansConverter.toAdviceBean into an HttpResult for onCompleted, and a failure goes to onError.
 */
package com.mivotec.moduleappdatacenter.datalayer.persistlayer.network

import android.util.Log

import com.mivotec.common.network.weather.request.Params
import com.mivotec.common.network.weather.request.ZmCallBack
import com.mivotec.moduleappdatacenter.datalayer.callback.ViewDataCallback
import com.mivotec.moduleappdatacenter.utils.BeansConverter
import com.mivotec.weather.modulesharedsource.base.model.HttpResult

class SendAdviceMessageCallback(private val responseCallback: ViewDataCallback<HttpResult<*>>) : ZmCallBack<String> {

    override fun requestSuccess(requestParams: Params?, t: String) {
        // These log lines, and the failure log below, use the r.sendShowThread() label that
        // SendShowThreadCallback also writes.
        Log.i("NetworkManager", "r.sendShowThread() lower bean : $t ============> ")
        responseCallback.onCompleted(BeansConverter.toAdviceBean(t))
    }

    override fun requestFailure(message: String?) {
        Log.e("NetworkManager", "r.sendShowThread() lower call back ---- Fail, $message")
        responseCallback.onError(message)
    }

}
