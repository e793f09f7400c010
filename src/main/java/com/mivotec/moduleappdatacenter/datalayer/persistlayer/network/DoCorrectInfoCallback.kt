package com.mivotec.moduleappdatacenter.datalayer.persistlayer.network

import android.util.Log

import com.mivotec.common.network.weather.model.BaseResult
import com.mivotec.common.network.weather.request.Params
import com.mivotec.common.network.weather.request.ZmCallBack
import com.mivotec.moduleappdatacenter.datalayer.callback.ViewDataCallback
import com.mivotec.moduleappdatacenter.utils.BeansConverter
import com.mivotec.weather.modulesharedsource.base.model.HttpResult

class DoCorrectInfoCallback(private val responseCallback: ViewDataCallback<HttpResult<Any>>): ZmCallBack<BaseResult> {
    @Suppress("UNCHECKED_CAST")
    override fun requestSuccess(requestParams: Params?, t: BaseResult) {
        Log.i("NetworkManager", "r.doCorrectInfo() lower bean : $t ============> ")
        // The cast is unchecked because generic type arguments are erased at runtime, so only the
        // HttpResult class itself is verified; this is why the warning is suppressed on the
        // method.
        responseCallback.onCompleted(BeansConverter.toDoCorrectBean(t) as HttpResult<Any>)
    }

    override fun requestFailure(message: String?) {
        Log.e("NetworkManager", "r.doCorrectInfo() lower call back ---- Fail, $message")
        responseCallback.onError(message)
    }
}
