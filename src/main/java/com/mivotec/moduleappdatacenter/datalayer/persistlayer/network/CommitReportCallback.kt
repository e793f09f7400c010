/*
 * Forwards the outcome of a BaseResult request to a ViewDataCallback that expects an
 * HttpResultAlias. Success results are converted with BeansConverter.toRootAliasBean, and failure
 * messages go straight to onError. Neither path logs anything.
 */
package com.mivotec.moduleappdatacenter.datalayer.persistlayer.network

import com.mivotec.common.network.weather.model.BaseResult
import com.mivotec.common.network.weather.request.Params
import com.mivotec.common.network.weather.request.ZmCallBack
import com.mivotec.moduleappdatacenter.datalayer.callback.ViewDataCallback
import com.mivotec.moduleappdatacenter.utils.BeansConverter
import com.mivotec.weather.modulesharedsource.base.model.HttpResultAlias

class CommitReportCallback(private val responseCallback: ViewDataCallback<HttpResultAlias<*>>): ZmCallBack<BaseResult> {
    override fun requestSuccess(requestParams: Params?, t: BaseResult?) {
        // t is declared nullable here, so the !! throws a NullPointerException for a null result
        // rather than routing it to onError.
        responseCallback.onCompleted(BeansConverter.toRootAliasBean(t!!))
    }

    override fun requestFailure(message: String?) {
        responseCallback.onError(message)
    }
}
