/*
 * Converts a RadarBean response into RadarData with BeansConverter.toRadarBean for onCompleted, or
 * forwards a failure message to onError. Conversion and types match RadarInfoCallback, and only
 * the log label text differs.
 */
package com.mivotec.moduleappdatacenter.datalayer.persistlayer.network

import android.util.Log
import com.mivotec.common.network.weather.model.RadarBean
import com.mivotec.common.network.weather.request.Params
import com.mivotec.common.network.weather.request.ZmCallBack
import com.mivotec.moduleappdatacenter.datalayer.callback.ViewDataCallback
import com.mivotec.moduleappdatacenter.utils.BeansConverter
import com.mivotec.weather.modulesharedsource.base.model.RadarData

class RadarInfoAltCallback(private val responseCallback: ViewDataCallback<RadarData>) : ZmCallBack<RadarBean> {

    override fun requestSuccess(requestParams: Params?, t: RadarBean) {
        Log.i("NetworkManager", "r.getRadar() lower bean : " + t + " ============> ")
        responseCallback.onCompleted(BeansConverter.toRadarBean(t))
    }

    override fun requestFailure(message: String?) {
        // A null message is logged as "null" but delivered to onError unchanged.
        Log.e("NetworkManager", "r.getRadar() lower call back ---- Fail, " + message)
        responseCallback.onError(message)
    }

}
