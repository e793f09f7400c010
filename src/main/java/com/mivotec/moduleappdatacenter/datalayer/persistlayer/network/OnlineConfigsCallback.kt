/*
 * Passes a String-to-String HashMap from the request layer to the caller without conversion. A
 * success forwards the map object to onCompleted, and a failure forwards the message to onError,
 * each after logging.
 */
package com.mivotec.moduleappdatacenter.datalayer.persistlayer.network

import android.util.Log
import com.mivotec.common.network.weather.request.Params
import com.mivotec.common.network.weather.request.ZmCallBack
import com.mivotec.moduleappdatacenter.datalayer.callback.ViewDataCallback

class OnlineConfigsCallback(private val responseCallback: ViewDataCallback<HashMap<String, String>>) : ZmCallBack<HashMap<String, String>> {

    override fun requestSuccess(requestParams: Params?, t: HashMap<String, String>) {
        Log.i("NetworkManager", "r.getOnlineConfigs() lower bean : " + t + " ============> ")
        // The same map instance is handed on, so later changes to it by either side are seen by
        // both.
        responseCallback.onCompleted(t)
    }

    override fun requestFailure(message: String?) {
        Log.e("NetworkManager", "r.getOnlineConfigs() lower call back ---- Fail, " + message)
        responseCallback.onError(message)
    }

}
