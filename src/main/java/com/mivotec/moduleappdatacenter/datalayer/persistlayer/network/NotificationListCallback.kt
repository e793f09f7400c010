/*
 * Turns one EventBean response into an EventResult for the caller. requestSuccess converts it
 * through BeansConverter.toEventBean and calls onCompleted, and requestFailure hands the message
 * to onError, each after a log line.
 */
package com.mivotec.moduleappdatacenter.datalayer.persistlayer.network

import android.util.Log
import com.mivotec.common.network.weather.model.EventBean
import com.mivotec.common.network.weather.request.Params
import com.mivotec.common.network.weather.request.ZmCallBack
import com.mivotec.moduleappdatacenter.datalayer.callback.ViewDataCallback
import com.mivotec.moduleappdatacenter.utils.BeansConverter
import com.mivotec.weather.modulesharedsource.base.model.EventResult

class NotificationListCallback(private val responseCallback: ViewDataCallback<EventResult>) : ZmCallBack<EventBean> {

    override fun requestSuccess(requestParams: Params?, t: EventBean) {
        // Lines from this class carry the getWinnersList label rather than a notification label,
        // so search for that text when tracing this callback.
        Log.i("NetworkManager", "r.getWinnersList() lower bean : " + t + " ============> ")
        responseCallback.onCompleted(BeansConverter.toEventBean(t))
    }

    override fun requestFailure(message: String?) {
        Log.e("NetworkManager", "r.getWinnersList() lower call back ---- Fail, " + message)
        responseCallback.onError(message)
    }
}
