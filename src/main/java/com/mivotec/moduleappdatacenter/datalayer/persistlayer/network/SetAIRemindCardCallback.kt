/*
 * Forwards the result of setting an AI remind card: the BaseResult is converted by
 * BeansConverter.toRootBean into an HttpResult for onCompleted, and a failure sends its message to
 * onError.
 */
package com.mivotec.moduleappdatacenter.datalayer.persistlayer.network

import android.util.Log

import com.mivotec.common.network.weather.model.BaseResult
import com.mivotec.common.network.weather.request.Params
import com.mivotec.common.network.weather.request.ZmCallBack
import com.mivotec.moduleappdatacenter.datalayer.callback.ViewDataCallback
import com.mivotec.moduleappdatacenter.utils.BeansConverter
import com.mivotec.weather.modulesharedsource.base.model.HttpResult

class SetAIRemindCardCallback(private val responseCallback: ViewDataCallback<HttpResult<*>>) : ZmCallBack<BaseResult> {

    override fun requestSuccess(requestParams: Params?, t: BaseResult) {
        Log.i("NetworkManager", "r.setAIRemindCard() lower bean : $t ============> ")
        // toRootBean yields an HttpResult, unlike ReportUserBehaviourCallback, which converts the
        // same BaseResult type with toRootAliasBean into an HttpResultAlias.
        responseCallback.onCompleted(BeansConverter.toRootBean(t))
    }

    override fun requestFailure(message: String?) {
        Log.e("NetworkManager", "r.setAIRemindCard() lower call back ---- Fail, $message")
        responseCallback.onError(message)
    }

}
