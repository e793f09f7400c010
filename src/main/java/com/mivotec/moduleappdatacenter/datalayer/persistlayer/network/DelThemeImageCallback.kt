package com.mivotec.moduleappdatacenter.datalayer.persistlayer.network

import android.util.Log

import com.mivotec.common.network.weather.model.BaseResult
import com.mivotec.common.network.weather.request.Params
import com.mivotec.common.network.weather.request.ZmCallBack
import com.mivotec.moduleappdatacenter.datalayer.callback.ViewDataCallback
import com.mivotec.moduleappdatacenter.utils.BeansConverter
import com.mivotec.weather.modulesharedsource.base.model.HttpResult

class DelThemeImageCallback(private val responseCallback: ViewDataCallback<HttpResult<*>>) : ZmCallBack<BaseResult> {
    override fun requestSuccess(requestParams: Params?, t: BaseResult) {
        Log.i("NetworkManager", "r.delThemeImage() lower bean : $t ============> ")
        // This is the same converter DoCorrectInfoCallback uses, so both deliver the same result
        // type.
        responseCallback.onCompleted(BeansConverter.toDoCorrectBean(t))
    }

    override fun requestFailure(message: String?) {
        Log.e("NetworkManager", "r.delThemeImage() lower call back ---- Fail, $message")
        responseCallback.onError(message)
    }
}
