/*
 * Reports the result of uploading a micro video: the SendShareRep response is converted by
 * BeansConverter.toSendVideoRespBean into a ResponseForShow for onCompleted, and failures go to
 * onError.
 */
package com.mivotec.moduleappdatacenter.datalayer.persistlayer.network

import android.util.Log

import com.mivotec.common.network.weather.request.Params
import com.mivotec.common.network.weather.request.ZmCallBack
import com.mivotec.common.network.weather.scene.rep.SendShareRep
import com.mivotec.moduleappdatacenter.datalayer.callback.ViewDataCallback
import com.mivotec.moduleappdatacenter.utils.BeansConverter
import com.mivotec.weather.modulesharedsource.base.model.ResponseForShow

class SendMicroVideoCallback(private val responseCallback: ViewDataCallback<ResponseForShow>) : ZmCallBack<SendShareRep> {

    /**
     * The same converter and response type serve SendShowThreadCallback, so a change to
     * toSendVideoRespBean affects both callbacks.
     */
    override fun requestSuccess(requestParams: Params?, t: SendShareRep) {
        Log.i("NetworkManager", "r.sendMicroVideo() lower bean : $t ============> ")
        //请求回调
        responseCallback.onCompleted(BeansConverter.toSendVideoRespBean(t))
    }

    override fun requestFailure(message: String?) {
        Log.e("NetworkManager", "r.sendMicroVideo() lower call back ---- Fail, $message")
        responseCallback.onError(message)
    }

}
