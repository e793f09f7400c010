/*
 * Receives a plain String response, wraps it through BeansConverter.toPreUsrBean into an
 * HttpResult for onCompleted, or forwards a failure message to onError after logging it.
 */
package com.mivotec.moduleappdatacenter.datalayer.persistlayer.network

import android.util.Log
import com.mivotec.common.network.weather.request.Params
import com.mivotec.common.network.weather.request.ZmCallBack
import com.mivotec.moduleappdatacenter.datalayer.callback.ViewDataCallback
import com.mivotec.moduleappdatacenter.utils.BeansConverter
import com.mivotec.weather.modulesharedsource.base.model.HttpResult

/**
 * The star projection in ViewDataCallback<HttpResult<*>> means the receiver cannot rely on the
 * payload type at compile time.
 */
class PreIdCallback(private val responseCallback: ViewDataCallback<HttpResult<*>>) : ZmCallBack<String> {

    override fun requestSuccess(requestParams: Params?, t: String) {
        Log.i("NetworkManager", "r.getPreId() lower bean : " + t + " ============> ")
        // The String is passed as is to the converter; this class neither inspects nor validates
        // it.
        responseCallback.onCompleted(BeansConverter.toPreUsrBean(t))
    }

    override fun requestFailure(message: String?) {
        Log.e("NetworkManager", "r.getPreId() lower call back ---- Fail, " + message)
        responseCallback.onError(message)
    }
}
