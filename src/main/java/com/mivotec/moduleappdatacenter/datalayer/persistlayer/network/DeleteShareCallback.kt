/*
 * Turns a PagingCommentsRep network response into the shared PagingCommentRep model with
 * BeansConverter.toCommentShareBean and sends it to the view callback. Failures are logged and
 * their message is forwarded to onError.
 */
package com.mivotec.moduleappdatacenter.datalayer.persistlayer.network

import android.util.Log

import com.mivotec.common.network.weather.request.Params
import com.mivotec.common.network.weather.request.ZmCallBack
import com.mivotec.common.network.weather.scene.rep.PagingCommentsRep
import com.mivotec.moduleappdatacenter.datalayer.callback.ViewDataCallback
import com.mivotec.moduleappdatacenter.utils.BeansConverter
import com.mivotec.weather.modulesharedsource.base.model.PagingCommentRep

class DeleteShareCallback(private val responseCallback: ViewDataCallback<PagingCommentRep>) : ZmCallBack<PagingCommentsRep> {
    override fun requestSuccess(requestParams: Params?, t: PagingCommentsRep) {
        Log.i("NetworkManager", "r.deleteShare() lower bean : $t ============> ")
        responseCallback.onCompleted(BeansConverter.toCommentShareBean(t))
    }

    override fun requestFailure(message: String?) {
        Log.e("NetworkManager", "r.deleteShare() lower call back ---- Fail, $message")
        // onError gets the raw message, which the network layer may pass as null.
        responseCallback.onError(message)
    }
}
