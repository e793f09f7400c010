/*
 * Converts an ExpItem list reply into LivingIndexItem models for the ViewDataCallback supplied at
 * construction, or passes the failure message to it.
 */
package com.mivotec.moduleappdatacenter.datalayer.persistlayer.network

import android.util.Log
import com.mivotec.common.network.weather.model.ExpItem
import com.mivotec.common.network.weather.request.Params
import com.mivotec.common.network.weather.request.ZmCallBack
import com.mivotec.moduleappdatacenter.datalayer.callback.ViewDataCallback
import com.mivotec.moduleappdatacenter.utils.BeansConverter
import com.mivotec.weather.modulesharedsource.base.model.LivingIndexItem

class IndexListCallback(private val responseCallback: ViewDataCallback<List<LivingIndexItem>>) : ZmCallBack<List<ExpItem>> {

    /**
     * The request parameters are ignored; the list is logged, then converted by
     * BeansConverter.toIndexItemListBean and passed to onCompleted.
     */
    override fun requestSuccess(requestParams: Params?, t: List<ExpItem>) {
        Log.i("NetworkManager", "r.getExpList() lower bean : $t ============> ")
        responseCallback.onCompleted(BeansConverter.toIndexItemListBean(t))
    }

    /**
     * The message is logged and forwarded unchanged, including null.
     */
    override fun requestFailure(message: String?) {
        Log.e("NetworkManager", "r.getExpList() lower call back ---- Fail, $message")
        responseCallback.onError(message)
    }
}
