/*
 * Receives the result of a posted event and only logs it: success and failure both write to the
 * NetworkManager log tag, and nothing is passed on to any caller.
 */
package com.mivotec.moduleappdatacenter.datalayer.persistlayer.network

import android.util.Log

import com.mivotec.common.network.weather.model.BaseResult
import com.mivotec.common.network.weather.request.Params
import com.mivotec.common.network.weather.request.ZmCallBack

class PostEventCallback : ZmCallBack<BaseResult> {

    override fun requestSuccess(requestParams: Params?, t: BaseResult) {
        Log.i("NetworkManager", "r.postEvent() lower bean : $t ============> ")
    }

    override fun requestFailure(message: String?) {
        Log.e("NetworkManager", "r.postEvent() lower call back ---- Fail, $message")
    }

}
