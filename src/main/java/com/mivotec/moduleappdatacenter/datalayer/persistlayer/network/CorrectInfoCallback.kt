/*
 * Converts a CorrectionBean reply into the CorrectInfo model and hands it, or the failure message,
 * to the ViewDataCallback held from construction.
 */
package com.mivotec.moduleappdatacenter.datalayer.persistlayer.network

import android.util.Log
import com.mivotec.common.network.weather.model.CorrectionBean
import com.mivotec.common.network.weather.request.Params
import com.mivotec.common.network.weather.request.ZmCallBack
import com.mivotec.moduleappdatacenter.datalayer.callback.ViewDataCallback
import com.mivotec.moduleappdatacenter.utils.BeansConverter
import com.mivotec.weather.modulesharedsource.base.model.CorrectInfo

class CorrectInfoCallback(private val responseCallback: ViewDataCallback<CorrectInfo>) : ZmCallBack<CorrectionBean> {

    /**
     * Logs the reply, converts it with BeansConverter.toCorrectBean and reports the result through
     * onCompleted; requestParams is unused.
     */
    override fun requestSuccess(requestParams: Params?, t: CorrectionBean) {
        Log.i("NetworkManager", "r.getCorrectInfo() lower bean : $t ============> ")
        responseCallback.onCompleted(BeansConverter.toCorrectBean(t))
    }

    /**
     * A null message is not replaced; onError gets it unchanged.
     */
    override fun requestFailure(message: String?) {
        Log.e("NetworkManager", "r.getCorrectInfo() lower call back ---- Fail, $message")
        responseCallback.onError(message)
    }
}
