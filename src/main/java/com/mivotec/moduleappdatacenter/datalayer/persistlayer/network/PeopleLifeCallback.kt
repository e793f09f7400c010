/*
 * Forwards a RealBean list to a ViewDataCallback as WrappedShowData via
 * BeansConverter.toVisionBean, or forwards the failure message to onError. Each path writes a
 * "NetworkManager" log line before calling the stored callback.
 */
package com.mivotec.moduleappdatacenter.datalayer.persistlayer.network

import android.util.Log
import com.mivotec.common.network.weather.request.Params
import com.mivotec.common.network.weather.request.ZmCallBack
import com.mivotec.common.network.weather.scene.bean.RealBean
import com.mivotec.moduleappdatacenter.datalayer.callback.ViewDataCallback
import com.mivotec.moduleappdatacenter.utils.BeansConverter
import com.mivotec.weather.modulesharedsource.base.model.WrappedShowData

class PeopleLifeCallback(private val responseCallback: ViewDataCallback<List<WrappedShowData>>) : ZmCallBack<List<RealBean>> {

    override fun requestSuccess(requestParams: Params?, t: List<RealBean>) {
        Log.i("NetworkManager", "r.getPeopleLife() lower bean : " + t + " ============> ")
        responseCallback.onCompleted(BeansConverter.toVisionBean(t))
    }

    /**
     * Only requestFailure reaches onError. An empty list on success is still converted and
     * delivered through onCompleted.
     */
    override fun requestFailure(message: String?) {
        Log.e("NetworkManager", "r.getPeopleLife() lower call back ---- Fail, " + message)
        responseCallback.onError(message)
    }

}
