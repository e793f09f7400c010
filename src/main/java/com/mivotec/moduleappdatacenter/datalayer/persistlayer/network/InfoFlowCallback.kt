/*
 * Adapts an information flow reply (FlowResult) into an HttpResult wrapping InfoFlow, and delivers
 * it, or the failure message, to the ViewDataCallback given at construction.
 */
package com.mivotec.moduleappdatacenter.datalayer.persistlayer.network

import android.util.Log
import com.mivotec.common.network.weather.model.FlowResult
import com.mivotec.common.network.weather.request.Params
import com.mivotec.common.network.weather.request.ZmCallBack
import com.mivotec.moduleappdatacenter.datalayer.callback.ViewDataCallback
import com.mivotec.moduleappdatacenter.utils.BeansConverter
import com.mivotec.weather.modulesharedsource.base.model.HttpResult
import com.mivotec.weather.modulesharedsource.base.model.InfoFlow

class InfoFlowCallback(private val responseCallback: ViewDataCallback<HttpResult<InfoFlow>>) : ZmCallBack<FlowResult> {

    /**
     * The view side receives the HttpResult wrapper built by BeansConverter.toInfoFlowBean rather
     * than a bare InfoFlow; requestParams is ignored.
     */
    override fun requestSuccess(requestParams: Params?, t: FlowResult) {
        Log.i("NetworkManager", "r.getFlowInfo() lower bean : $t ============> ")
        responseCallback.onCompleted(BeansConverter.toInfoFlowBean(t))
    }

    /**
     * onError receives the message unchanged, null included.
     */
    override fun requestFailure(message: String?) {
        Log.e("NetworkManager", "r.getFlowInfo() lower call back ---- Fail, $message")
        responseCallback.onError(message)
    }
}
