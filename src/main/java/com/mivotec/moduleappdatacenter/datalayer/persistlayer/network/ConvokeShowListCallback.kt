/*
 * Bridges a paged share reply (IdsPagingShareRep) to a ConvokeList for the ViewDataCallback passed
 * in. Success and failure each lead to one call on that callback.
 */
package com.mivotec.moduleappdatacenter.datalayer.persistlayer.network

import android.util.Log
import com.mivotec.common.network.weather.request.Params
import com.mivotec.common.network.weather.request.ZmCallBack
import com.mivotec.common.network.weather.scene.rep.IdsPagingShareRep
import com.mivotec.moduleappdatacenter.datalayer.callback.ViewDataCallback
import com.mivotec.moduleappdatacenter.utils.BeansConverter
import com.mivotec.weather.modulesharedsource.base.model.ConvokeList

class ConvokeShowListCallback(private val responseCallback: ViewDataCallback<ConvokeList>) : ZmCallBack<IdsPagingShareRep> {

    /**
     * Conversion goes through BeansConverter.toConvokeListBean; the request parameters are not
     * consulted.
     */
    override fun requestSuccess(requestParams: Params?, t: IdsPagingShareRep) {
        Log.i("NetworkManager", "r.getConvokeShowList() lower bean : $t ============> ")
        responseCallback.onCompleted(BeansConverter.toConvokeListBean(t))
    }

    /**
     * The failure text is logged and then passed to onError, whether or not it is null.
     */
    override fun requestFailure(message: String?) {
        Log.e("NetworkManager", "r.getConvokeShowList() lower call back ---- Fail, $message")
        responseCallback.onError(message)
    }
}
