/*
 * Hands a RemindAIDataBean response to the view layer. Success is logged and converted by
 * BeansConverter.toRemindChartBean into an HttpResult holding a list of RemindAIDataOfChart, which
 * is then given to onCompleted. Failure is logged and the message is given to onError.
 */
package com.mivotec.moduleappdatacenter.datalayer.persistlayer.network

import android.util.Log

import com.mivotec.common.network.weather.model.RemindAIDataBean
import com.mivotec.common.network.weather.request.Params
import com.mivotec.common.network.weather.request.ZmCallBack
import com.mivotec.moduleappdatacenter.datalayer.callback.ViewDataCallback
import com.mivotec.moduleappdatacenter.utils.BeansConverter
import com.mivotec.weather.modulesharedsource.base.model.HttpResult
import com.mivotec.weather.modulesharedsource.base.model.RemindAIDataOfChart

class GetAIRemindDataCallback(private val responseCallback: ViewDataCallback<HttpResult<List<RemindAIDataOfChart>>>) : ZmCallBack<RemindAIDataBean> {
    override fun requestSuccess(requestParams: Params?, t: RemindAIDataBean) {
        Log.i("NetworkManager", "r.getAIRemindData() lower bean : $t ============> ")
        // The list element type is fixed by the callback's generic parameter, so the converter's
        // return type must match it exactly.
        responseCallback.onCompleted(BeansConverter.toRemindChartBean(t))
    }

    override fun requestFailure(message: String?) {
        Log.e("NetworkManager", "r.getAIRemindData() lower call back ---- Fail, $message")
        responseCallback.onError(message)
    }
}
