/*
 * Delivers the winners list to the view layer: the WinnersResult response is converted by
 * BeansConverter.toWinnerBean into a WinnersList for onCompleted, and a failure passes its message
 * to onError.
 */
package com.mivotec.moduleappdatacenter.datalayer.persistlayer.network

import android.util.Log

import com.mivotec.common.network.weather.request.Params
import com.mivotec.common.network.weather.request.ZmCallBack
import com.mivotec.common.network.weather.scene.bean.WinnersResult
import com.mivotec.moduleappdatacenter.datalayer.callback.ViewDataCallback
import com.mivotec.moduleappdatacenter.utils.BeansConverter
import com.mivotec.weather.modulesharedsource.base.model.WinnersList

class WinnersListCallback(private val responseCallback: ViewDataCallback<WinnersList>) : ZmCallBack<WinnersResult> {

    /**
     * Each response produces one onCompleted call; nothing is stored here between requests.
     */
    override fun requestSuccess(requestParams: Params?, t: WinnersResult) {
        Log.i("NetworkManager", "r.getWinnersList() lower bean : $t ============> ")
        responseCallback.onCompleted(BeansConverter.toWinnerBean(t))
    }

    override fun requestFailure(message: String?) {
        Log.e("NetworkManager", "r.getWinnersList() lower call back ---- Fail, $message")
        responseCallback.onError(message)
    }

}
