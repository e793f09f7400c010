/*
 * Converts a SatelliteImage response with BeansConverter.toSatelliteImgBean into an
 * HttpResultAlias wrapping SatelliteImages and passes it to onCompleted. A failure message goes to
 * onError, and both outcomes are logged under "NetworkManager" first.
 */
package com.mivotec.moduleappdatacenter.datalayer.persistlayer.network

import android.util.Log
import com.mivotec.common.network.weather.model.SatelliteImage
import com.mivotec.common.network.weather.request.Params
import com.mivotec.common.network.weather.request.ZmCallBack
import com.mivotec.moduleappdatacenter.datalayer.callback.ViewDataCallback
import com.mivotec.moduleappdatacenter.utils.BeansConverter
import com.mivotec.weather.modulesharedsource.base.model.HttpResultAlias
import com.mivotec.weather.modulesharedsource.base.model.SatelliteImages

class SatelliteImagesCallback(private val responseCallback: ViewDataCallback<HttpResultAlias<SatelliteImages>>) : ZmCallBack<SatelliteImage> {

    override fun requestSuccess(requestParams: Params?, t: SatelliteImage) {
        // The whole bean is printed through its toString before conversion, so the logged text
        // shows the response exactly as ZmCallBack delivered it.
        Log.i("NetworkManager", "r.getSatelliteImages() lower bean : " + t + " ============> ")
        responseCallback.onCompleted(BeansConverter.toSatelliteImgBean(t))
    }

    override fun requestFailure(message: String?) {
        Log.e("NetworkManager", "r.getSatelliteImages() lower call back ---- Fail, " + message)
        responseCallback.onError(message)
    }
}
