/*
 * Converts an ExpData list reply into LivingIndexData items and forwards them, or the failure
 * message, to the ViewDataCallback passed to the constructor.
 */
package com.mivotec.moduleappdatacenter.datalayer.persistlayer.network

import android.util.Log
import com.mivotec.common.network.weather.model.ExpData
import com.mivotec.common.network.weather.request.Params
import com.mivotec.common.network.weather.request.ZmCallBack
import com.mivotec.moduleappdatacenter.datalayer.callback.ViewDataCallback
import com.mivotec.moduleappdatacenter.utils.BeansConverter
import com.mivotec.weather.modulesharedsource.base.model.LivingIndexData

class IndexDataCallback(private val responseCallback: ViewDataCallback<List<LivingIndexData>>) : ZmCallBack<List<ExpData>> {

    /**
     * Logs the list, converts it through BeansConverter.toIndexDataListBean, then calls
     * onCompleted once with the result; the request parameters are not read.
     */
    override fun requestSuccess(requestParams: Params?, t: List<ExpData>) {
        Log.i("NetworkManager", "r.getExpData() lower bean : $t ============> ")
        responseCallback.onCompleted(BeansConverter.toIndexDataListBean(t))
    }

    /**
     * A null message reaches onError unchanged.
     */
    override fun requestFailure(message: String?) {
        Log.e("NetworkManager", "r.getExpData() lower call back ---- Fail, $message")
        responseCallback.onError(message)
    }
}
