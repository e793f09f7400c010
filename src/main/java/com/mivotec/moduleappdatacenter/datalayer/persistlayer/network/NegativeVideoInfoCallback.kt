/*
 * Relays the result of one request to a ViewDataCallback. A RealBean list is converted with
 * BeansConverter.toVisionBean and sent to onCompleted, and a failure message is sent to onError.
 * The target callback is fixed at construction and is the only state kept.
 */
package com.mivotec.moduleappdatacenter.datalayer.persistlayer.network

import android.util.Log
import com.mivotec.common.network.weather.request.Params
import com.mivotec.common.network.weather.request.ZmCallBack
import com.mivotec.common.network.weather.scene.bean.RealBean
import com.mivotec.moduleappdatacenter.datalayer.callback.ViewDataCallback
import com.mivotec.moduleappdatacenter.utils.BeansConverter
import com.mivotec.weather.modulesharedsource.base.model.WrappedShowData

class NegativeVideoInfoCallback(private val responseCallback: ViewDataCallback<List<WrappedShowData>>) : ZmCallBack<List<RealBean>> {

    override fun requestSuccess(requestParams: Params?, t: List<RealBean>) {
        // The whole list is rendered into the info log through its toString, and only then
        // converted, so a large list gives a long log line on every success.
        Log.i("NetworkManager", "r.getNegativeVideoInfo() lower bean : " + t + " ============> ")
        responseCallback.onCompleted(BeansConverter.toVisionBean(t))
    }

    override fun requestFailure(message: String?) {
        Log.e("NetworkManager", "r.getNegativeVideoInfo() lower call back ---- Fail, " + message)
        responseCallback.onError(message)
    }
}
