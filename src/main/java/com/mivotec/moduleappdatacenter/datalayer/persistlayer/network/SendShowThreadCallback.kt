/*
 * Reports the result of posting a show thread: the SendShareRep response is converted into a
 * ResponseForShow for onCompleted, and a failed request passes its message to onError.
 */
package com.mivotec.moduleappdatacenter.datalayer.persistlayer.network

import android.util.Log

import com.mivotec.common.network.weather.request.Params
import com.mivotec.common.network.weather.request.ZmCallBack
import com.mivotec.common.network.weather.scene.rep.SendShareRep
import com.mivotec.moduleappdatacenter.datalayer.callback.ViewDataCallback
import com.mivotec.moduleappdatacenter.utils.BeansConverter
import com.mivotec.weather.modulesharedsource.base.model.ResponseForShow

class SendShowThreadCallback(private val responseCallback: ViewDataCallback<ResponseForShow>) : ZmCallBack<SendShareRep> {

    override fun requestSuccess(requestParams: Params?, t: SendShareRep) {
        Log.i("NetworkManager", "r.sendShowThread() lower bean : $t ============> ")
        // Shares toSendVideoRespBean with SendMicroVideoCallback; both receive SendShareRep and
        // hand a ResponseForShow to the view.
        responseCallback.onCompleted(BeansConverter.toSendVideoRespBean(t))
    }

    override fun requestFailure(message: String?) {
        Log.e("NetworkManager", "r.sendShowThread() lower call back ---- Fail, $message")
        responseCallback.onError(message)
    }

}
