/*
 * Converts a RadarImage response with BeansConverter.toRadarImgBean into an HttpResultAlias
 * wrapping RadarImages and passes it to onCompleted, or passes a failure message to onError. Each
 * path logs under "NetworkManager" before the stored callback is called.
 */
package com.mivotec.moduleappdatacenter.datalayer.persistlayer.network

import android.util.Log
import com.mivotec.common.network.weather.model.RadarImage
import com.mivotec.common.network.weather.request.Params
import com.mivotec.common.network.weather.request.ZmCallBack
import com.mivotec.moduleappdatacenter.datalayer.callback.ViewDataCallback
import com.mivotec.moduleappdatacenter.utils.BeansConverter
import com.mivotec.weather.modulesharedsource.base.model.HttpResultAlias
import com.mivotec.weather.modulesharedsource.base.model.RadarImages

class RadarImagesCallback(private val responseCallback: ViewDataCallback<HttpResultAlias<RadarImages>>) : ZmCallBack<RadarImage> {

    override fun requestSuccess(requestParams: Params?, t: RadarImage) {
        Log.i("NetworkManager", "r.getRadarImages() lower bean : " + t + " ============> ")
        // Conversion runs on whatever thread ZmCallBack calls requestSuccess on. This class does
        // not switch threads before onCompleted.
        responseCallback.onCompleted(BeansConverter.toRadarImgBean(t))
    }

    override fun requestFailure(message: String?) {
        Log.e("NetworkManager", "r.getRadarImages() lower call back ---- Fail, " + message)
        responseCallback.onError(message)
    }

}
