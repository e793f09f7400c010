/*
 * Adapts the ZmCallBack for a theme image upload to a ViewDataCallback. A success that carries at
 * least one image becomes an HttpResult whose data is that first image, passed to onCompleted. An
 * empty image list or a request failure reaches the caller through onError.
 */
package com.mivotec.moduleappdatacenter.datalayer.persistlayer.network

import android.util.Log
import com.mivotec.common.network.weather.model.ThemeImageResult
import com.mivotec.common.network.weather.request.Params
import com.mivotec.common.network.weather.request.ZmCallBack
import com.mivotec.moduleappdatacenter.datalayer.callback.ViewDataCallback
import com.mivotec.moduleappdatacenter.utils.BeansConverter
import com.mivotec.weather.modulesharedsource.base.model.HttpResult
import com.mivotec.weather.modulesharedsource.base.model.ImgData

class NetworkManagerUploadThemeImageCallback(private val responseCallback: ViewDataCallback<HttpResult<ImgData>>) :
    ZmCallBack<ThemeImageResult> {
    override fun requestSuccess(requestParams: Params?, result: ThemeImageResult) {
        val listImg = result.mImageList
        // Only the first image is used. An empty list is reported as an error even though the
        // request itself succeeded.
        if (listImg.isNotEmpty()) {
            val dataDetail = result.mImageList[0]
            val beanResult: HttpResult<ImgData> =
                BeansConverter.toThemeImageResultBean(result) as HttpResult<ImgData>
            // Replaces the data from the whole-result conversion with the converted first image.
            beanResult.data = BeansConverter.toImgDataBean(dataDetail)
            responseCallback.onCompleted(beanResult)
        } else {
            responseCallback.onError("unknown error")
        }
    }

    override fun requestFailure(errorReason: String?) {
        Log.e("NetworkManager", "r.uploadThemeImage() lower call back ---- Fail, $errorReason")
        responseCallback.onError(errorReason)
    }
}
