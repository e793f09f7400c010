/*
 * Bridges a ZmCallBack that yields RealBean lists to the caller's ViewDataCallback. A success is
 * converted by BeansConverter.toVisionBean into WrappedShowData and passed to onCompleted, and a
 * failure message goes unchanged to onError; both paths log under the "NetworkManager" tag first.
 */
package com.mivotec.moduleappdatacenter.datalayer.persistlayer.network

import android.util.Log
import com.mivotec.common.network.weather.request.Params
import com.mivotec.common.network.weather.request.ZmCallBack
import com.mivotec.common.network.weather.scene.bean.RealBean
import com.mivotec.moduleappdatacenter.datalayer.callback.ViewDataCallback
import com.mivotec.moduleappdatacenter.utils.BeansConverter
import com.mivotec.weather.modulesharedsource.base.model.WrappedShowData

class NegativeEssenceInfoCallback(private val responseCallback: ViewDataCallback<List<WrappedShowData>>) : ZmCallBack<List<RealBean>> {

    override fun requestSuccess(requestParams: Params?, t: List<RealBean>) {
        Log.i("NetworkManager", "r.getNegativeEssenceInfo() lower bean : " + t + " ============> ")
        responseCallback.onCompleted(BeansConverter.toVisionBean(t))
    }

    override fun requestFailure(message: String?) {
        // String concatenation writes a null message as the text "null" in the log, while onError
        // still receives the null itself.
        Log.e("NetworkManager", "r.getNegativeEssenceInfo() lower call back ---- Fail, " + message)
        responseCallback.onError(message)
    }

}
