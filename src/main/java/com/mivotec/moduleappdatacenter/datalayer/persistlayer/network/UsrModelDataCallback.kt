/*
 * Carries a user function-block response to the view layer. The MyFunc result is logged, converted
 * by BeansConverter.toUsrBlockBean into HttpResult<UsrBlocks> and passed to onCompleted. A failure
 * message is logged and passed unchanged to onError.
 */
package com.mivotec.moduleappdatacenter.datalayer.persistlayer.network

import android.util.Log

import com.mivotec.common.network.weather.model.MyFunc
import com.mivotec.common.network.weather.request.Params
import com.mivotec.common.network.weather.request.ZmCallBack
import com.mivotec.moduleappdatacenter.datalayer.callback.ViewDataCallback
import com.mivotec.moduleappdatacenter.utils.BeansConverter
import com.mivotec.weather.modulesharedsource.base.model.HttpResult
import com.mivotec.weather.modulesharedsource.base.model.UsrBlocks

class UsrModelDataCallback internal constructor(
        private val responseCallback: ViewDataCallback<HttpResult<UsrBlocks>>) : ZmCallBack<MyFunc> {

    override fun requestSuccess(requestParams: Params?, t: MyFunc) {
        // The log label reads getMyFunction, which is the request name to search for in logs, not
        // the class name.
        Log.i("NetworkManager", "r.getMyFunction() lower bean : " + t + " ============> ")
        responseCallback.onCompleted(BeansConverter.toUsrBlockBean(t))
    }

    override fun requestFailure(message: String?) {
        Log.e("NetworkManager", "r.getMyFunction() lower call back ---- Fail, $message")
        responseCallback.onError(message)
    }
}
