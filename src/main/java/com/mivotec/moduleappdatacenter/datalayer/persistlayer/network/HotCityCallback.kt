/*
 * Forwards a hot city reply to the view layer as HotCities, or forwards the failure text, through
 * the ViewDataCallback given to the constructor.
 */
package com.mivotec.moduleappdatacenter.datalayer.persistlayer.network

import android.util.Log
import com.mivotec.common.network.weather.model.HotCity
import com.mivotec.common.network.weather.request.Params
import com.mivotec.common.network.weather.request.ZmCallBack
import com.mivotec.moduleappdatacenter.datalayer.callback.ViewDataCallback
import com.mivotec.moduleappdatacenter.utils.BeansConverter
import com.mivotec.weather.modulesharedsource.base.model.HotCities

class HotCityCallback(private val responseCallback: ViewDataCallback<HotCities>) : ZmCallBack<HotCity> {

    /**
     * The request parameters are ignored; the reply is logged and converted by
     * BeansConverter.toHotCitiesBean before onCompleted.
     */
    override fun requestSuccess(requestParams: Params?, t: HotCity) {
        Log.i("NetworkManager", "r.getHotCitys() lower bean : $t ============> ")
        responseCallback.onCompleted(BeansConverter.toHotCitiesBean(t))
    }

    /**
     * The message, possibly null, is logged and then passed straight to onError.
     */
    override fun requestFailure(message: String?) {
        Log.e("NetworkManager", "r.getHotCitys() lower call back ---- Fail, $message")
        responseCallback.onError(message)
    }
}
