/*
 * Delivers the result of a show-by-id request to the view layer. The raw RealBean list is logged,
 * mapped by BeansConverter.toVisionBean into WrappedShowData items and passed to onCompleted. A
 * failure message is logged and passed unchanged to onError.
 */
package com.mivotec.moduleappdatacenter.datalayer.persistlayer.network

import android.util.Log

import com.mivotec.common.network.weather.request.Params
import com.mivotec.common.network.weather.request.ZmCallBack
import com.mivotec.common.network.weather.scene.bean.RealBean
import com.mivotec.moduleappdatacenter.datalayer.callback.ViewDataCallback
import com.mivotec.moduleappdatacenter.utils.BeansConverter
import com.mivotec.weather.modulesharedsource.base.model.WrappedShowData

class ShowInfoByIdCallback internal constructor(
        private val responseCallback: ViewDataCallback<List<WrappedShowData>>) : ZmCallBack<List<RealBean>> {

    override fun requestSuccess(requestParams: Params?, t: List<RealBean>) {
        Log.i("NetworkManager", "r.getShowInfoById() lower bean : $t ============> ")
        // Uses the same conversion as ShowListInTalkCallback, so both requests yield lists of the
        // same WrappedShowData type.
        val vb = BeansConverter.toVisionBean(t)
        responseCallback.onCompleted(vb)
    }

    override fun requestFailure(message: String?) {
        Log.e("NetworkManager", "r.getShowInfoById() lower call back ---- Fail, $message")
        responseCallback.onError(message)
    }
}
