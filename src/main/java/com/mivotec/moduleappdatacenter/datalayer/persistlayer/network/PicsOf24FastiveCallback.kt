/*
 * Converts a ZM24DataBean response with BeansConverter.toZM24DataBean into an HttpResultAlias
 * wrapping ZM24Data and hands it to onCompleted. A failure message goes straight to onError, and
 * both paths log under "NetworkManager" first.
 */
package com.mivotec.moduleappdatacenter.datalayer.persistlayer.network

import android.util.Log
import com.mivotec.common.network.weather.model.ZM24DataBean
import com.mivotec.common.network.weather.request.Params
import com.mivotec.common.network.weather.request.ZmCallBack
import com.mivotec.moduleappdatacenter.datalayer.callback.ViewDataCallback
import com.mivotec.moduleappdatacenter.utils.BeansConverter
import com.mivotec.weather.modulesharedsource.base.model.HttpResultAlias
import com.mivotec.weather.modulesharedsource.base.model.ZM24Data

class PicsOf24FastiveCallback(private val responseCallback: ViewDataCallback<HttpResultAlias<ZM24Data>>) : ZmCallBack<ZM24DataBean> {

    override fun requestSuccess(requestParams: Params?, t: ZM24DataBean) {
        // The label here is getBackgroundPicsOfShareCard, the same text PicsOfShareCardCallback
        // logs, so only the printed bean that follows tells the two callbacks' lines apart.
        Log.i("NetworkManager", "r.getBackgroundPicsOfShareCard() lower bean : " + t + " ============> ")
        responseCallback.onCompleted(BeansConverter.toZM24DataBean(t))
    }

    override fun requestFailure(message: String?) {
        Log.e("NetworkManager", "r.getBackgroundPicsOfShareCard() lower call back ---- Fail, " + message)
        responseCallback.onError(message)
    }
}
