/*
 * Routes a theme-image response to the view layer. The ThemeImageResult is logged, converted by
 * BeansConverter.toImgBean into HttpResult<ThemeImages> and passed to onCompleted. A failure
 * message is logged and passed on to onError without change.
 */
package com.mivotec.moduleappdatacenter.datalayer.persistlayer.network

import android.util.Log

import com.mivotec.common.network.weather.model.ThemeImageResult
import com.mivotec.common.network.weather.request.Params
import com.mivotec.common.network.weather.request.ZmCallBack
import com.mivotec.moduleappdatacenter.datalayer.callback.ViewDataCallback
import com.mivotec.moduleappdatacenter.utils.BeansConverter
import com.mivotec.weather.modulesharedsource.base.model.HttpResult
import com.mivotec.weather.modulesharedsource.base.model.ThemeImages

class ThemeImagesCallback internal constructor(
        private val responseCallback: ViewDataCallback<HttpResult<ThemeImages>>) : ZmCallBack<ThemeImageResult> {

    override fun requestSuccess(requestParams: Params?, t: ThemeImageResult) {
        // The log label names getThemeImage, so log searches for this request should use that name
        // rather than the class name.
        Log.i("NetworkManager", "r.getThemeImage() lower bean : " + t + " ============> ")
        responseCallback.onCompleted(BeansConverter.toImgBean(t))
    }

    override fun requestFailure(message: String?) {
        Log.e("NetworkManager", "r.getThemeImage() lower call back ---- Fail, $message")
        responseCallback.onError(message)
    }
}
