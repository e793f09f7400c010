/*
 * Converts a RealBean list reply, grouped by the request, into WrappedShowData items for the
 * ViewDataCallback given at construction, or forwards the failure text.
 */
package com.mivotec.moduleappdatacenter.datalayer.persistlayer.network

import android.util.Log
import com.mivotec.common.network.weather.request.Params
import com.mivotec.common.network.weather.request.ZmCallBack
import com.mivotec.common.network.weather.scene.bean.RealBean
import com.mivotec.moduleappdatacenter.datalayer.callback.ViewDataCallback
import com.mivotec.moduleappdatacenter.utils.BeansConverter
import com.mivotec.weather.modulesharedsource.base.model.WrappedShowData

class MixShowByGroupCallback(private val responseCallback: ViewDataCallback<List<WrappedShowData>>) : ZmCallBack<List<RealBean>> {

    /**
     * Uses the same BeansConverter.toVisionBean as LifeShowOfConvokeCallback, so both produce the
     * same list shape; requestParams is ignored.
     */
    override fun requestSuccess(requestParams: Params?, t: List<RealBean>) {
        Log.i("NetworkManager", "r.getMixShowByGroup() lower bean : $t ============> ")
        responseCallback.onCompleted(BeansConverter.toVisionBean(t))
    }

    /**
     * A null message goes to onError unchanged.
     */
    override fun requestFailure(message: String?) {
        Log.e("NetworkManager", "r.getMixShowByGroup() lower call back ---- Fail, $message")
        responseCallback.onError(message)
    }
}
