/*
 * Converts a RadarBean response with BeansConverter.toRadarBean into RadarData and delivers it via
 * onCompleted, or sends a failure message to onError. Both outcomes are logged under
 * "NetworkManager" first.
 */
package com.mivotec.moduleappdatacenter.datalayer.persistlayer.network

import android.util.Log
import com.mivotec.common.network.weather.model.RadarBean
import com.mivotec.common.network.weather.request.Params
import com.mivotec.common.network.weather.request.ZmCallBack
import com.mivotec.moduleappdatacenter.datalayer.callback.ViewDataCallback
import com.mivotec.moduleappdatacenter.utils.BeansConverter
import com.mivotec.weather.modulesharedsource.base.model.RadarData

class RadarInfoCallback(private val responseCallback: ViewDataCallback<RadarData>) : ZmCallBack<RadarBean> {

    override fun requestSuccess(requestParams: Params?, t: RadarBean) {
        // The "ll" in these labels is the only text that separates this class's log lines from
        // RadarInfoAltCallback's, which use the same request label.
        Log.i("NetworkManager", "r.getRadar() ll lower bean : " + t + " ============> ")
        responseCallback.onCompleted(BeansConverter.toRadarBean(t))
    }

    override fun requestFailure(message: String?) {
        Log.e("NetworkManager", "r.getRadar() ll lower call back ---- Fail, " + message)
        responseCallback.onError(message)
    }
}
