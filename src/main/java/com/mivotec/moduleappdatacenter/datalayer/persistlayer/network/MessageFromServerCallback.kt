/*
 * Converts a QAResBean reply into a ServerMsg and delivers it, or the failure message, to the
 * ViewDataCallback supplied to the constructor.
 */
package com.mivotec.moduleappdatacenter.datalayer.persistlayer.network

import android.util.Log
import com.mivotec.common.network.weather.request.Params
import com.mivotec.common.network.weather.request.ZmCallBack
import com.mivotec.common.network.weather.scene.bean.QAResBean
import com.mivotec.moduleappdatacenter.datalayer.callback.ViewDataCallback
import com.mivotec.moduleappdatacenter.utils.BeansConverter
import com.mivotec.weather.modulesharedsource.base.model.ServerMsg

class MessageFromServerCallback(private val responseCallback: ViewDataCallback<ServerMsg>)
    : ZmCallBack<QAResBean> {

    /**
     * The request parameters are ignored; the reply is logged, converted by
     * BeansConverter.toServerMsgBean and reported once through onCompleted.
     */
    override fun requestSuccess(requestParams: Params?, t: QAResBean) {
        Log.i("NetworkManager", "r.getMessageFromServer() lower bean : $t ============> ")
        responseCallback.onCompleted(BeansConverter.toServerMsgBean(t))
    }

    /**
     * onError receives the message exactly as given, even when null.
     */
    override fun requestFailure(message: String?) {
        Log.e("NetworkManager", "r.getMessageFromServer() lower call back ---- Fail, $message")
        responseCallback.onError(message)
    }
}
