/*
 * Passes an index bubble picture reply to the constructor's ViewDataCallback after converting it
 * to LivingIndexBubblePic, or passes on the failure message.
 */
package com.mivotec.moduleappdatacenter.datalayer.persistlayer.network

import android.util.Log
import com.mivotec.common.network.weather.model.IndexPicResult
import com.mivotec.common.network.weather.request.Params
import com.mivotec.common.network.weather.request.ZmCallBack
import com.mivotec.moduleappdatacenter.datalayer.callback.ViewDataCallback
import com.mivotec.moduleappdatacenter.utils.BeansConverter
import com.mivotec.weather.modulesharedsource.base.model.LivingIndexBubblePic

class IndexBubblePicCallback(private val responseCallback: ViewDataCallback<LivingIndexBubblePic>) : ZmCallBack<IndexPicResult> {

    /**
     * Here t is typed IndexPicResult?, and a null reply goes straight into
     * BeansConverter.toIndexBubblePicBean without a check, so that converter decides how null is
     * handled.
     */
    override fun requestSuccess(requestParams: Params?, t: IndexPicResult?) {
        Log.i("NetworkManager", "r.getIndexBubblePic() lower bean : $t ============> ")
        responseCallback.onCompleted(BeansConverter.toIndexBubblePicBean(t))
    }

    /**
     * The message is logged and then sent to onError unchanged, even when it is null.
     */
    override fun requestFailure(message: String?) {
        Log.e("NetworkManager", "r.getIndexBubblePic() lower call back ---- Fail, $message")
        responseCallback.onError(message)
    }
}
