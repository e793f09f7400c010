/*
 * Converts a RadarExtraInfo response with BeansConverter.toRadarExtraInfoBean into an
 * HttpResultAlias wrapping RadarExtraData for onCompleted, or sends a failure message to onError.
 * Both paths log under "NetworkManager" before the stored callback runs.
 */
package com.mivotec.moduleappdatacenter.datalayer.persistlayer.network

import android.util.Log
import com.mivotec.common.network.weather.model.RadarExtraInfo
import com.mivotec.common.network.weather.request.Params
import com.mivotec.common.network.weather.request.ZmCallBack
import com.mivotec.moduleappdatacenter.datalayer.callback.ViewDataCallback
import com.mivotec.moduleappdatacenter.utils.BeansConverter
import com.mivotec.weather.modulesharedsource.base.model.HttpResultAlias
import com.mivotec.weather.modulesharedsource.base.model.RadarExtraData

/**
 * The target callback is set once in the constructor and is the only state. Each request result
 * reaches it through exactly one of the two methods below.
 */
class RadarPoemInfoCallback(private val responseCallback: ViewDataCallback<HttpResultAlias<RadarExtraData>>) : ZmCallBack<RadarExtraInfo> {

    override fun requestSuccess(requestParams: Params?, t: RadarExtraInfo) {
        Log.i("NetworkManager", "r.getRadarPoemInfo() lower bean : " + t + " ============> ")
        responseCallback.onCompleted(BeansConverter.toRadarExtraInfoBean(t))
    }

    override fun requestFailure(message: String?) {
        Log.e("NetworkManager", "r.getRadarPoemInfo() lower call back ---- Fail, " + message)
        responseCallback.onError(message)
    }
}
