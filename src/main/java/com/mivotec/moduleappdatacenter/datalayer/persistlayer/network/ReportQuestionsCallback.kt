/*
 * Converts a ReportQuestionBean into a List<ReportQuestionsEntity> through
 * BeansConverter.toReportQuestionEntity and hands it to onCompleted. A failure message is handed
 * to onError, and neither path writes a log line.
 */
package com.mivotec.moduleappdatacenter.datalayer.persistlayer.network

import com.mivotec.common.network.weather.model.ReportQuestionBean
import com.mivotec.common.network.weather.request.Params
import com.mivotec.common.network.weather.request.ZmCallBack
import com.mivotec.moduleappdatacenter.datalayer.callback.ViewDataCallback
import com.mivotec.moduleappdatacenter.utils.BeansConverter
import com.mivotec.weather.modulesharedsource.base.model.ReportQuestionsEntity

class ReportQuestionsCallback(private val responseCallback: ViewDataCallback<List<ReportQuestionsEntity>>) : ZmCallBack<ReportQuestionBean> {

    /**
     * The !! makes a non-null response a precondition. A null t throws NullPointerException before
     * conversion, so the caller's callback receives nothing.
     */
    override fun requestSuccess(requestParams: Params?, t: ReportQuestionBean?) {
        responseCallback.onCompleted(BeansConverter.toReportQuestionEntity(t!!))
    }

    override fun requestFailure(message: String?) {
        responseCallback.onError(message)
    }
}
