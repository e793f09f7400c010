/*
 * Relays a paged comments reply to the view layer: on success PagingCommentsRep is converted into
 * PagingCommentRep, and on failure the error message is forwarded.
 */
package com.mivotec.moduleappdatacenter.datalayer.persistlayer.network

import android.util.Log
import com.mivotec.common.network.weather.request.Params
import com.mivotec.common.network.weather.request.ZmCallBack
import com.mivotec.common.network.weather.scene.rep.PagingCommentsRep
import com.mivotec.moduleappdatacenter.datalayer.callback.ViewDataCallback
import com.mivotec.moduleappdatacenter.utils.BeansConverter
import com.mivotec.weather.modulesharedsource.base.model.PagingCommentRep

class CommentsByShowIdCallback(private val responseCallback: ViewDataCallback<PagingCommentRep>) : ZmCallBack<PagingCommentsRep> {

    /**
     * Logs the raw reply, then calls onCompleted with the result of
     * BeansConverter.toCommentShareBean; requestParams is ignored.
     */
    override fun requestSuccess(requestParams: Params?, t: PagingCommentsRep) {
        Log.i("NetworkManager", "r.getCommentsByShareId() lower bean : $t ============> ")
        responseCallback.onCompleted(BeansConverter.toCommentShareBean(t))
    }

    /**
     * onError receives the message exactly as given, including null.
     */
    override fun requestFailure(message: String?) {
        Log.e("NetworkManager", "r.getCommentsByShareId() lower call back ---- Fail, $message")
        responseCallback.onError(message)
    }
}
