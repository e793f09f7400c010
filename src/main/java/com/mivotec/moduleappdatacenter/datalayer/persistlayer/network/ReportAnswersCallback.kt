/*
 * Converts a ReportAnswerBean into a List<ReportChatEntity> with BeansConverter.toReportChatEntity
 * for onCompleted, or passes the failure message to onError. Unlike the logging callbacks, it
 * writes nothing to the log.
 */
package com.mivotec.moduleappdatacenter.datalayer.persistlayer.network

import com.mivotec.common.network.weather.model.ReportAnswerBean
import com.mivotec.common.network.weather.request.Params
import com.mivotec.common.network.weather.request.ZmCallBack
import com.mivotec.moduleappdatacenter.datalayer.callback.ViewDataCallback
import com.mivotec.moduleappdatacenter.utils.BeansConverter
import com.mivotec.weather.modulesharedsource.base.model.ReportChatEntity

class ReportAnswersCallback(private val responseCallback: ViewDataCallback<List<ReportChatEntity>>) : ZmCallBack<ReportAnswerBean> {

    /**
     * t is declared nullable, but !! requires a value. A null response throws NullPointerException
     * here, and neither onCompleted nor onError is called.
     */
    override fun requestSuccess(requestParams: Params?, t: ReportAnswerBean?) {
        responseCallback.onCompleted(BeansConverter.toReportChatEntity(t!!))
    }

    override fun requestFailure(message: String?) {
        responseCallback.onError(message)
    }
}
