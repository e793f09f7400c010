/*
 * Adapts a reply holding a list of city background beans into the view layer's CityBg list, and
 * reports either that list or the failure text to the single ViewDataCallback given at
 * construction.
 */
package com.mivotec.moduleappdatacenter.datalayer.persistlayer.network

import android.util.Log
import com.mivotec.common.network.weather.model.CityBgBean
import com.mivotec.common.network.weather.request.Params
import com.mivotec.common.network.weather.request.ZmCallBack
import com.mivotec.moduleappdatacenter.datalayer.callback.ViewDataCallback
import com.mivotec.moduleappdatacenter.utils.BeansConverter
import com.mivotec.weather.modulesharedsource.base.model.CityBg

class CityBgCallback(private val responseCallback: ViewDataCallback<List<CityBg>>) : ZmCallBack<List<CityBgBean>> {

    /**
     * The request parameters are ignored; the whole list is logged, then converted by
     * BeansConverter.toCityBgBean and passed to onCompleted.
     */
    override fun requestSuccess(requestParams: Params?, t: List<CityBgBean>) {
        Log.i("NetworkManager", "r.getCityBg() lower bean : $t ============> ")
        responseCallback.onCompleted(BeansConverter.toCityBgBean(t))
    }

    /**
     * A null message is forwarded unchanged to onError.
     */
    override fun requestFailure(message: String?) {
        Log.e("NetworkManager", "r.getCityBg() lower call back ---- Fail, $message")
        responseCallback.onError(message)
    }
}
