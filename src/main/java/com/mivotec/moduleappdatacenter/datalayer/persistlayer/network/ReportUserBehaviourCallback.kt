/*
 * Passes the result of a user-behaviour report up to the view layer: the BaseResult is converted
 * to an HttpResultAlias by BeansConverter and delivered through onCompleted, while a failure
 * forwards its message to onError.
 */
package com.mivotec.moduleappdatacenter.datalayer.persistlayer.network

import android.util.Log

import com.mivotec.common.network.weather.model.BaseResult
import com.mivotec.common.network.weather.request.Params
import com.mivotec.common.network.weather.request.ZmCallBack
import com.mivotec.moduleappdatacenter.datalayer.callback.ViewDataCallback
import com.mivotec.moduleappdatacenter.utils.BeansConverter
import com.mivotec.weather.modulesharedsource.base.model.HttpResultAlias

class ReportUserBehaviourCallback(private val responseCallback: ViewDataCallback<HttpResultAlias<*>>) : ZmCallBack<BaseResult> {

    override fun requestSuccess(requestParams: Params?, t: BaseResult) {
        Log.i("NetworkManager", "r.reportUserBehaviour() lower bean : $t ============> ")
        responseCallback.onCompleted(BeansConverter.toRootAliasBean(t))
    }

    /**
     * The message is passed on as received, so onError may get null.
     */
    override fun requestFailure(message: String?) {
        Log.e("NetworkManager", "r.reportUserBehaviour() lower call back ---- Fail, $message")
        responseCallback.onError(message)
    }

}
