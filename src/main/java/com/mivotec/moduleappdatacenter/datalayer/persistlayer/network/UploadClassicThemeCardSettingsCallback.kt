package com.mivotec.moduleappdatacenter.datalayer.persistlayer.network

import android.util.Log

import com.mivotec.common.network.weather.model.ThemeCardSettingsBean
import com.mivotec.common.network.weather.request.Params
import com.mivotec.common.network.weather.request.ZmCallBack
import com.mivotec.moduleappdatacenter.datalayer.callback.ViewDataCallback
import com.mivotec.moduleappdatacenter.utils.BeansConverter
import com.mivotec.weather.modulesharedsource.base.model.HttpResultAlias

class UploadClassicThemeCardSettingsCallback(private val responseCallback: ViewDataCallback<HttpResultAlias<String>>) : ZmCallBack<ThemeCardSettingsBean> {

    override fun requestSuccess(requestParams: Params?, t: ThemeCardSettingsBean) {
        Log.i("NetworkManager", "r.uploadCardSettingsOfClassicTheme() lower bean : $t ============> ")
        // ThemeCardSettingsBean extends BaseResult, so it reuses toRootAliasBean, and the result is
        // cast to HttpResultAlias<String>; generics are erased at runtime, so that type argument
        // is not checked, hence the suppression.
        @Suppress("UNCHECKED_CAST")
        responseCallback.onCompleted(BeansConverter.toRootAliasBean(t) as HttpResultAlias<String>)
    }

    override fun requestFailure(message: String?) {
        Log.e("NetworkManager", "r.uploadCardSettingsOfClassicTheme() lower call back ---- Fail, $message")
        responseCallback.onError(message)
    }

}
