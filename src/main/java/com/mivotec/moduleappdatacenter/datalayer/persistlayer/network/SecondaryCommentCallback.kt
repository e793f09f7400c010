/*
 * Bridges one network request for secondary comments to the view layer. A successful
 * PagingCommentsRep is logged, converted by BeansConverter into a PagingCommentRep and passed to
 * the wrapped ViewDataCallback. A failure message is logged and forwarded unchanged to onError.
 */
package com.mivotec.moduleappdatacenter.datalayer.persistlayer.network

import android.util.Log

import com.mivotec.common.network.weather.request.Params
import com.mivotec.common.network.weather.request.ZmCallBack
import com.mivotec.common.network.weather.scene.rep.PagingCommentsRep
import com.mivotec.moduleappdatacenter.datalayer.callback.ViewDataCallback
import com.mivotec.moduleappdatacenter.utils.BeansConverter
import com.mivotec.weather.modulesharedsource.base.model.PagingCommentRep

class SecondaryCommentCallback internal constructor(
        private val responseCallback: ViewDataCallback<PagingCommentRep>) : ZmCallBack<PagingCommentsRep> {

    override fun requestSuccess(requestParams: Params?, t: PagingCommentsRep) {
        Log.i("NetworkManager", "r.getSecondaryComment() lower bean : " + t + " ============> ")
        // Conversion runs first, so a converter exception escapes before onCompleted is called.
        responseCallback.onCompleted(BeansConverter.toCommentShareBean(t))
    }

    override fun requestFailure(message: String?) {
        Log.e("NetworkManager", "r.getSecondaryComment() lower call back ---- Fail, $message")
        responseCallback.onError(message)
    }
}
