/*
 * Delivers a voice-theme response to the view layer. The TtsBean is logged, converted by
 * BeansConverter.toVoiceBean into a TtsTheme and passed to onCompleted. A failure message is
 * logged and passed to onError as received.
 */
package com.mivotec.moduleappdatacenter.datalayer.persistlayer.network

import android.util.Log

import com.mivotec.common.network.weather.model.TtsBean
import com.mivotec.common.network.weather.request.Params
import com.mivotec.common.network.weather.request.ZmCallBack
import com.mivotec.moduleappdatacenter.datalayer.callback.ViewDataCallback
import com.mivotec.moduleappdatacenter.utils.BeansConverter
import com.mivotec.weather.modulesharedsource.base.model.TtsTheme

class VoiceThemeCallback internal constructor(
        private val responseCallback: ViewDataCallback<TtsTheme>) : ZmCallBack<TtsBean> {

    override fun requestSuccess(requestParams: Params?, t: TtsBean) {
        Log.i("NetworkManager", "r.getVoiceTheme() lower bean : " + t + " ============> ")
        // The view callback gets the converted TtsTheme, while the raw TtsBean appears in the log
        // line above.
        responseCallback.onCompleted(BeansConverter.toVoiceBean(t))
    }

    override fun requestFailure(message: String?) {
        Log.e("NetworkManager", "r.getVoiceTheme() lower call back ---- Fail, $message")
        responseCallback.onError(message)
    }
}
