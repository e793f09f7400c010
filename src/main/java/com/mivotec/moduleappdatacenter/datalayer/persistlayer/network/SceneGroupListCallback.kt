/*
 * Converts a RealGroupBean list from the request layer into a List<RealGroup> with
 * BeansConverter.toRealGroupListBean and delivers it via onCompleted, or delivers a failure
 * message via onError. Each path writes a "NetworkManager" log line before forwarding.
 */
package com.mivotec.moduleappdatacenter.datalayer.persistlayer.network

import android.util.Log
import com.mivotec.common.network.weather.request.Params
import com.mivotec.common.network.weather.request.ZmCallBack
import com.mivotec.common.network.weather.scene.bean.RealGroupBean
import com.mivotec.moduleappdatacenter.datalayer.callback.ViewDataCallback
import com.mivotec.moduleappdatacenter.utils.BeansConverter
import com.mivotec.weather.modulesharedsource.base.model.RealGroup

class SceneGroupListCallback(private val responseCallback: ViewDataCallback<List<RealGroup>>) : ZmCallBack<List<RealGroupBean>> {

    override fun requestSuccess(requestParams: Params?, t: List<RealGroupBean>) {
        Log.i("NetworkManager", "r.getSceneGroupList() lower bean : " + t + " ============> ")
        // An empty list is not treated as a failure here. It is converted and delivered through
        // onCompleted like any other result.
        responseCallback.onCompleted(BeansConverter.toRealGroupListBean(t))
    }

    override fun requestFailure(message: String?) {
        Log.e("NetworkManager", "r.getSceneGroupList() lower call back ---- Fail, " + message)
        responseCallback.onError(message)
    }
}
