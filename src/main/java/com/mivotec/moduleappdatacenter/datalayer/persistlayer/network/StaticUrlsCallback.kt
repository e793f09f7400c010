/*
 * Passes the result of a static-URL request to the view layer. A UrlEntity is converted by
 * BeansConverter.toStaticURLData into StaticURLData for onCompleted, and a failure message goes
 * unchanged to onError.
 */
package com.mivotec.moduleappdatacenter.datalayer.persistlayer.network

import com.mivotec.common.network.weather.model.UrlEntity
import com.mivotec.common.network.weather.request.Params
import com.mivotec.common.network.weather.request.ZmCallBack
import com.mivotec.moduleappdatacenter.datalayer.callback.ViewDataCallback
import com.mivotec.moduleappdatacenter.utils.BeansConverter
import com.mivotec.weather.modulesharedsource.base.model.StaticURLData

class StaticUrlsCallback internal constructor(
        private val responseCallback: ViewDataCallback<StaticURLData>) : ZmCallBack<UrlEntity> {

    /**
     * Unlike the sibling callbacks in this package, neither path here writes a log line.
     */
    override fun requestSuccess(requestParams: Params?, t: UrlEntity) {
        responseCallback.onCompleted(BeansConverter.toStaticURLData(t))
    }

    override fun requestFailure(message: String?) {
        responseCallback.onError(message)
    }
}
