/*
 * Reports the result of a profile update: the raw String response is wrapped by
 * BeansConverter.toUpdateUsrBean into an HttpResult<String> for onCompleted, and a failure passes
 * its message to onError.
 */
package com.mivotec.moduleappdatacenter.datalayer.persistlayer.network

import android.util.Log

import com.mivotec.common.network.weather.request.Params
import com.mivotec.common.network.weather.request.ZmCallBack
import com.mivotec.moduleappdatacenter.datalayer.callback.ViewDataCallback
import com.mivotec.moduleappdatacenter.utils.BeansConverter
import com.mivotec.weather.modulesharedsource.base.model.HttpResult

class UpdateUsrProfileCallback(private val responseCallback: ViewDataCallback<HttpResult<String>>) : ZmCallBack<String> {

    override fun requestSuccess(requestParams: Params?, t: String) {
        Log.i("NetworkManager", "r.updateUsrProfile() lower bean : $t ============> ")
        // requestParams is ignored; only the response text reaches the converter.
        responseCallback.onCompleted(BeansConverter.toUpdateUsrBean(t))
    }

    override fun requestFailure(message: String?) {
        Log.e("NetworkManager", "r.updateUsrProfile() lower call back ---- Fail, $message")
        responseCallback.onError(message)
    }

}
