/*
 * Converts a successful CalendarExtraInfoBean response into the shared CalendarInfo model with
 * BeansConverter.toCalendarInfoBean and passes it to onCompleted. Failures are logged, and the
 * message, possibly null, is passed to onError.
 */
package com.mivotec.moduleappdatacenter.datalayer.persistlayer.network

import android.util.Log

import com.mivotec.common.network.weather.model.CalendarExtraInfoBean
import com.mivotec.common.network.weather.request.Params
import com.mivotec.common.network.weather.request.ZmCallBack
import com.mivotec.moduleappdatacenter.datalayer.callback.ViewDataCallback
import com.mivotec.moduleappdatacenter.utils.BeansConverter
import com.mivotec.weather.modulesharedsource.base.model.CalendarInfo

class GetCalendarExtraInfoCallback(private val responseCallback: ViewDataCallback<CalendarInfo>) : ZmCallBack<CalendarExtraInfoBean> {
    /**
     * t is non-null in this override, so a null result is rejected by Kotlin's parameter check at
     * entry, before logging or conversion.
     */
    override fun requestSuccess(requestParams: Params?, t: CalendarExtraInfoBean) {
        Log.i("NetworkManager", "r.getCalendarExtraInfo() lower bean : $t ============> ")
        responseCallback.onCompleted(BeansConverter.toCalendarInfoBean(t))
    }

    override fun requestFailure(message: String?) {
        Log.e("NetworkManager", "r.getCalendarExtraInfo() lower call back ---- Fail, $message")
        responseCallback.onError(message)
    }
}
