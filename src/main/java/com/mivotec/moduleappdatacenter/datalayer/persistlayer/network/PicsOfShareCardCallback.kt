/*
 * Converts a ShareCardPicBean response with BeansConverter.toShareCardBean into an HttpResultAlias
 * wrapping ShareCardPicList for onCompleted, or forwards the failure message to onError. The only
 * state kept is the target callback.
 */
package com.mivotec.moduleappdatacenter.datalayer.persistlayer.network

import android.util.Log
import com.mivotec.common.network.weather.model.ShareCardPicBean
import com.mivotec.common.network.weather.request.Params
import com.mivotec.common.network.weather.request.ZmCallBack
import com.mivotec.moduleappdatacenter.datalayer.callback.ViewDataCallback
import com.mivotec.moduleappdatacenter.utils.BeansConverter
import com.mivotec.weather.modulesharedsource.base.model.HttpResultAlias
import com.mivotec.weather.modulesharedsource.base.model.ShareCardPicList

/**
 * The two type arguments must line up. ZmCallBack<ShareCardPicBean> fixes what requestSuccess
 * receives, and ViewDataCallback<HttpResultAlias<ShareCardPicList>> fixes what toShareCardBean has
 * to return; changing either means changing the converter too.
 */
class PicsOfShareCardCallback(private val responseCallback: ViewDataCallback<HttpResultAlias<ShareCardPicList>>) : ZmCallBack<ShareCardPicBean> {

    override fun requestSuccess(requestParams: Params?, t: ShareCardPicBean) {
        Log.i("NetworkManager", "r.getBackgroundPicsOfShareCard() lower bean : " + t + " ============> ")
        responseCallback.onCompleted(BeansConverter.toShareCardBean(t))
    }

    override fun requestFailure(message: String?) {
        Log.e("NetworkManager", "r.getBackgroundPicsOfShareCard() lower call back ---- Fail, " + message)
        responseCallback.onError(message)
    }

}
