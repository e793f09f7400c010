/*
 * Delivers a user-interaction list to the view layer. The RelateItemEx list is logged, converted
 * by BeansConverter.toInteractBean into UsrInteractMsg items and sent to onCompleted. A failure
 * message is logged and sent to onError unchanged.
 */
package com.mivotec.moduleappdatacenter.datalayer.persistlayer.network

import android.util.Log

import com.mivotec.common.network.weather.request.Params
import com.mivotec.common.network.weather.request.ZmCallBack
import com.mivotec.common.network.weather.scene.RelateItemEx
import com.mivotec.moduleappdatacenter.datalayer.callback.ViewDataCallback
import com.mivotec.moduleappdatacenter.utils.BeansConverter
import com.mivotec.weather.modulesharedsource.base.model.UsrInteractMsg

class UsrInteractListCallback internal constructor(
        private val responseCallback: ViewDataCallback<List<UsrInteractMsg>>) : ZmCallBack<List<RelateItemEx>> {

    override fun requestSuccess(requestParams: Params?, t: List<RelateItemEx>) {
        Log.i("NetworkManager", "r.getUsrInteractList() lower bean : " + t + " ============> ")
        // The list is converted in one call, and an empty response still goes through the
        // converter to onCompleted.
        responseCallback.onCompleted(BeansConverter.toInteractBean(t))
    }

    override fun requestFailure(message: String?) {
        Log.e("NetworkManager", "r.getUsrInteractList() lower call back ---- Fail, $message")
        responseCallback.onError(message)
    }
}
