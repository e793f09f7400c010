/*
 * Reports the count of new interaction messages to an optional view callback and logs each
 * outcome.
 */
package com.mivotec.moduleappdatacenter.datalayer.persistlayer.network

import android.util.Log

import com.mivotec.common.network.weather.request.Params
import com.mivotec.common.network.weather.request.ZmCallBack
import com.mivotec.moduleappdatacenter.datalayer.callback.ViewDataCallback

class UsrInteractNewMsgCountCallback internal constructor(
        private val responseCallback: ViewDataCallback<Int>?) : ZmCallBack<Int> {

    override fun requestSuccess(requestParams: Params?, t: Int?) {
        Log.i("NetworkManager", "r.getUsrInteractNewMsgCount() lower bean : " + t + " ============> ")
        // A null count is reported as zero. For example, t == null gives onCompleted(0), while t
        // == 5 gives onCompleted(5).
        responseCallback?.onCompleted(t ?: 0)
    }

    override fun requestFailure(message: String?) {
        Log.e("NetworkManager", "r.getUsrInteractNewMsgCount() lower call back ---- Fail, $message")
        responseCallback?.onError(message)
    }
}
