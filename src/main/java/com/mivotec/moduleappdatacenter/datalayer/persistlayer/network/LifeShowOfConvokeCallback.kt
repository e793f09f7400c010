/*
 * Converts a RealBean list reply into WrappedShowData items for the ViewDataCallback passed in, or
 * forwards the failure message to it.
 */
package com.mivotec.moduleappdatacenter.datalayer.persistlayer.network

import android.util.Log
import com.mivotec.common.network.weather.request.Params
import com.mivotec.common.network.weather.request.ZmCallBack
import com.mivotec.common.network.weather.scene.bean.RealBean
import com.mivotec.moduleappdatacenter.datalayer.callback.ViewDataCallback
import com.mivotec.moduleappdatacenter.utils.BeansConverter
import com.mivotec.weather.modulesharedsource.base.model.WrappedShowData

class LifeShowOfConvokeCallback(private val responseCallback: ViewDataCallback<List<WrappedShowData>>) : ZmCallBack<List<RealBean>> {

    /**
     * Shares BeansConverter.toVisionBean with MixShowByGroupCallback, so both deliver the same
     * list shape; requestParams is not read.
     */
    override fun requestSuccess(requestParams: Params?, t: List<RealBean>) {
        Log.i("NetworkManager", "r.getLifeSceneByUser() lower bean : $t ============> ")
        responseCallback.onCompleted(BeansConverter.toVisionBean(t))
    }

    /**
     * The message is logged and passed unchanged to onError, including null.
     */
    override fun requestFailure(message: String?) {
        Log.e("NetworkManager", "r.getLifeSceneByUser() lower call back ---- Fail, $message")
        responseCallback.onError(message)
    }
}
