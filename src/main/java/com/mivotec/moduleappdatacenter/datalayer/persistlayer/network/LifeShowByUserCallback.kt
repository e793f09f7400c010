/*
 * Turns a per-user share reply (IdsUserShareRep) into UsrDailyLife and hands it, or the failure
 * message, to the ViewDataCallback passed to the constructor.
 */
package com.mivotec.moduleappdatacenter.datalayer.persistlayer.network

import android.util.Log
import com.mivotec.common.network.weather.request.Params
import com.mivotec.common.network.weather.request.ZmCallBack
import com.mivotec.common.network.weather.scene.rep.IdsUserShareRep
import com.mivotec.moduleappdatacenter.datalayer.callback.ViewDataCallback
import com.mivotec.moduleappdatacenter.utils.BeansConverter
import com.mivotec.weather.modulesharedsource.base.model.UsrDailyLife

class LifeShowByUserCallback(private val responseCallback: ViewDataCallback<UsrDailyLife>) : ZmCallBack<IdsUserShareRep> {

    /**
     * Logs the reply and converts it with BeansConverter.toLifeSceneBean before calling
     * onCompleted; the request parameters are not used.
     */
    override fun requestSuccess(requestParams: Params?, t: IdsUserShareRep) {
        Log.i("NetworkManager", "r.getLifeSceneByUser() lower bean : $t ============> ")
        responseCallback.onCompleted(BeansConverter.toLifeSceneBean(t))
    }

    /**
     * A null message is passed on to onError as it is.
     */
    override fun requestFailure(message: String?) {
        Log.e("NetworkManager", "r.getLifeSceneByUser() lower call back ---- Fail, $message")
        responseCallback.onError(message)
    }
}
