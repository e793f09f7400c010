/*
 * Unwraps a theme card settings reply and delivers it as a CardConfigEntity to the
 * ViewDataCallback passed to the constructor, or passes on the failure message.
 */
package com.mivotec.moduleappdatacenter.datalayer.persistlayer.network

import android.util.Log
import com.mivotec.common.network.weather.model.ThemeCardSettingsBean
import com.mivotec.common.network.weather.request.Params
import com.mivotec.common.network.weather.request.ZmCallBack
import com.mivotec.moduleappdatacenter.datalayer.callback.ViewDataCallback
import com.mivotec.moduleappdatacenter.utils.BeansConverter
import com.mivotec.weather.modulesharedsource.base.model.CardConfigEntity

class ClassicThemeCardSettingsCallback (private val responseCallback: ViewDataCallback<CardConfigEntity>)
    : ZmCallBack<ThemeCardSettingsBean> {

    /**
     * Only t.data reaches BeansConverter.toCardConfigEntity, so the ThemeCardSettingsBean's other
     * fields are dropped; requestParams is not read.
     */
    override fun requestSuccess(requestParams: Params?, t: ThemeCardSettingsBean) {
        Log.i("NetworkManager", "r.getClassicThemeCardSettings() lower bean : $t ============> ")
        responseCallback.onCompleted(BeansConverter.toCardConfigEntity(t.data))
    }

    /**
     * The message, which may be null, is logged and then given unchanged to onError.
     */
    override fun requestFailure(message: String?) {
        Log.e("NetworkManager", "r.getClassicThemeCardSettings() lower call back ---- Fail, $message")
        responseCallback.onError(message)
    }
}
