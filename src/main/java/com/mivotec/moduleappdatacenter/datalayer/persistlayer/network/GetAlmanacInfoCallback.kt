/*
 * Passes an AlmanacResult network response to a callback expecting HttpResult<AlmanacBeanData>.
 * Success is logged, converted by BeansConverter.toAlmanacBean and sent to onCompleted. Failure is
 * logged and its message is sent to onError.
 */
package com.mivotec.moduleappdatacenter.datalayer.persistlayer.network

import android.util.Log

import com.mivotec.common.network.weather.model.AlmanacResult
import com.mivotec.common.network.weather.request.Params
import com.mivotec.common.network.weather.request.ZmCallBack
import com.mivotec.moduleappdatacenter.datalayer.callback.ViewDataCallback
import com.mivotec.moduleappdatacenter.utils.BeansConverter
import com.mivotec.weather.modulesharedsource.base.model.AlmanacBeanData
import com.mivotec.weather.modulesharedsource.base.model.HttpResult

class GetAlmanacInfoCallback(private val responseCallback: ViewDataCallback<HttpResult<AlmanacBeanData>>) : ZmCallBack<AlmanacResult> {
    override fun requestSuccess(requestParams: Params?, t: AlmanacResult) {
        // The raw result is logged through its toString before conversion, so the log shows the
        // network-side object rather than the converted bean.
        Log.i("NetworkManager", "r.getAlmanac() lower bean : $t ============> ")
        responseCallback.onCompleted(BeansConverter.toAlmanacBean(t))
    }

    override fun requestFailure(message: String?) {
        Log.e("NetworkManager", "r.getAlmanac() lower call back ---- Fail, $message")
        responseCallback.onError(message)
    }
}
