/*
 * Converts a successful AppData response into the shared UpperAppData model through
 * BeansConverter.toAppDataBean and delivers it to the view callback. A failure is logged and its
 * message is delivered to onError.
 */
package com.mivotec.moduleappdatacenter.datalayer.persistlayer.network

import android.util.Log

import com.mivotec.common.network.weather.model.AppData
import com.mivotec.common.network.weather.request.Params
import com.mivotec.common.network.weather.request.ZmCallBack
import com.mivotec.moduleappdatacenter.datalayer.callback.ViewDataCallback
import com.mivotec.moduleappdatacenter.utils.BeansConverter
import com.mivotec.weather.modulesharedsource.base.model.UpperAppData

/**
 * Holds only the target view callback and no other state, so the same instance forwards every
 * result it receives to that one receiver.
 */
class GetAppDataCallback(private val responseCallback: ViewDataCallback<UpperAppData>) : ZmCallBack<AppData> {
    override fun requestSuccess(requestParams: Params?, t: AppData) {
        Log.i("NetworkManager", "r.getAppData() lower bean : $t ============> ")
        responseCallback.onCompleted(BeansConverter.toAppDataBean(t))
    }

    override fun requestFailure(message: String?) {
        Log.e("NetworkManager", "r.getAppData() lower call back ---- Fail, $message")
        responseCallback.onError(message)
    }
}
