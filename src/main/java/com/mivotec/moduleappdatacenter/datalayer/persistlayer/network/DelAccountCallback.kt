/*
 * Passes a BaseResult network response upward. A successful result is logged, converted to an
 * HttpResult by BeansConverter.toRootBean and given to onCompleted. A failure message is logged
 * and given to onError.
 */
package com.mivotec.moduleappdatacenter.datalayer.persistlayer.network

import android.util.Log

import com.mivotec.common.network.weather.model.BaseResult
import com.mivotec.common.network.weather.request.Params
import com.mivotec.common.network.weather.request.ZmCallBack
import com.mivotec.moduleappdatacenter.datalayer.callback.ViewDataCallback
import com.mivotec.moduleappdatacenter.utils.BeansConverter
import com.mivotec.weather.modulesharedsource.base.model.HttpResult

class DelAccountCallback(private val responseCallback: ViewDataCallback<HttpResult<*>>) : ZmCallBack<BaseResult> {
    /**
     * t is non-null in this override, so Kotlin's parameter check rejects a null result at entry,
     * before logging.
     */
    override fun requestSuccess(requestParams: Params?, t: BaseResult) {
        Log.i("NetworkManager", "r.delAccount() lower bean : $t ============> ")
        responseCallback.onCompleted(BeansConverter.toRootBean(t))
    }

    override fun requestFailure(message: String?) {
        Log.e("NetworkManager", "r.delAccount() lower call back ---- Fail, $message")
        responseCallback.onError(message)
    }
}
