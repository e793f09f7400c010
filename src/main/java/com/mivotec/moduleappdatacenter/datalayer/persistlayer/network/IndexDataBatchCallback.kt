/*
 * Turns a batch of ExpData items into a LivingIndexData list for the ViewDataCallback passed in,
 * or reports the failure message to it.
 */
package com.mivotec.moduleappdatacenter.datalayer.persistlayer.network

import android.util.Log
import com.mivotec.common.network.weather.model.ExpData
import com.mivotec.common.network.weather.request.Params
import com.mivotec.common.network.weather.request.ZmCallBack
import com.mivotec.moduleappdatacenter.datalayer.callback.ViewDataCallback
import com.mivotec.moduleappdatacenter.utils.BeansConverter
import com.mivotec.weather.modulesharedsource.base.model.LivingIndexData

class IndexDataBatchCallback (private val responseCallback: ViewDataCallback<List<LivingIndexData>>)
    : ZmCallBack<List<ExpData>> {

    /**
     * Uses the same BeansConverter.toIndexDataListBean as IndexDataCallback, so both deliver the
     * same list type; requestParams is ignored.
     */
    override fun requestSuccess(requestParams: Params?, t: List<ExpData>) {
        Log.i("NetworkManager", "r.getIndexDataBatch() lower bean : $t ============> ")
        responseCallback.onCompleted(BeansConverter.toIndexDataListBean(t))
    }

    /**
     * onError gets the message as received, which may be null.
     */
    override fun requestFailure(message: String?) {
        Log.e("NetworkManager", "r.getIndexDataBatch() lower call back ---- Fail, $message")
        responseCallback.onError(message)
    }
}
