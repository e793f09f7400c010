/*
 * Delivers the result of a request for the shows in a talk. The RealBean list is logged, turned
 * into WrappedShowData by BeansConverter.toVisionBean and sent to onCompleted. On failure the
 * message is logged and sent to onError as received.
 */
package com.mivotec.moduleappdatacenter.datalayer.persistlayer.network

import android.util.Log

import com.mivotec.common.network.weather.request.Params
import com.mivotec.common.network.weather.request.ZmCallBack
import com.mivotec.common.network.weather.scene.bean.RealBean
import com.mivotec.moduleappdatacenter.datalayer.callback.ViewDataCallback
import com.mivotec.moduleappdatacenter.utils.BeansConverter
import com.mivotec.weather.modulesharedsource.base.model.WrappedShowData

class ShowListInTalkCallback internal constructor(
        private val responseCallback: ViewDataCallback<List<WrappedShowData>>) : ZmCallBack<List<RealBean>> {

    override fun requestSuccess(requestParams: Params?, t: List<RealBean>) {
        Log.i("NetworkManager", "r.getShowListInTalk() lower bean : " + t + " ============> ")
        // Conversion runs before onCompleted, so this callback hands the view converted items and
        // not the raw beans.
        responseCallback.onCompleted(BeansConverter.toVisionBean(t))
    }

    override fun requestFailure(message: String?) {
        Log.e("NetworkManager", "r.getShowListInTalk() lower call back ---- Fail, $message")
        responseCallback.onError(message)
    }
}
