/*
 * Returns the outcome of a thumb-up or its cancellation to the view layer: the FavShareRep
 * response is converted by BeansConverter.toThumbUpBean into an HttpResult holding a list of
 * ThumbUp and passed to onCompleted; a failure forwards its message to onError.
 */
package com.mivotec.moduleappdatacenter.datalayer.persistlayer.network

import android.util.Log

import com.mivotec.common.network.weather.request.Params
import com.mivotec.common.network.weather.request.ZmCallBack
import com.mivotec.common.network.weather.scene.rep.FavShareRep
import com.mivotec.moduleappdatacenter.datalayer.callback.ViewDataCallback
import com.mivotec.moduleappdatacenter.utils.BeansConverter
import com.mivotec.weather.modulesharedsource.base.model.HttpResult
import com.mivotec.weather.modulesharedsource.base.model.ThumbUp

class ThumbUpOrCancelCallback(private val responseCallback: ViewDataCallback<HttpResult<List<ThumbUp>>>) : ZmCallBack<FavShareRep> {

    /**
     * Params is not read, so the response alone decides what the caller sees.
     */
    override fun requestSuccess(requestParams: Params?, t: FavShareRep) {
        Log.i("NetworkManager", "r.thumbUpOrCancel() lower bean : $t ============> ")
        responseCallback.onCompleted(BeansConverter.toThumbUpBean(t))
    }

    override fun requestFailure(message: String?) {
        Log.e("NetworkManager", "r.thumbUpOrCancel() lower call back ---- Fail, $message")
        responseCallback.onError(message)
    }

}
