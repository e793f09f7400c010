/*
 * Hands the result of posting a comment to the view layer: the SendCommentsRep response becomes a
 * CommentData through BeansConverter.toCommentBean and goes to onCompleted, while a failure passes
 * its message to onError.
 */
package com.mivotec.moduleappdatacenter.datalayer.persistlayer.network

import android.util.Log

import com.mivotec.common.network.weather.request.Params
import com.mivotec.common.network.weather.request.ZmCallBack
import com.mivotec.common.network.weather.scene.rep.SendCommentsRep
import com.mivotec.moduleappdatacenter.datalayer.callback.ViewDataCallback
import com.mivotec.moduleappdatacenter.utils.BeansConverter
import com.mivotec.weather.modulesharedsource.base.model.CommentData

class SendCommentsCallback(private val responseCallback: ViewDataCallback<CommentData>) : ZmCallBack<SendCommentsRep> {

    override fun requestSuccess(requestParams: Params?, t: SendCommentsRep) {
        Log.i("NetworkManager", "r.sendComments() lower bean : $t ============> ")
        // The caller gets the converted CommentData object, not the raw response.
        responseCallback.onCompleted(BeansConverter.toCommentBean(t))
    }

    override fun requestFailure(message: String?) {
        Log.e("NetworkManager", "r.sendComments() lower call back ---- Fail, $message")
        responseCallback.onError(message)
    }

}
