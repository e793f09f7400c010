/*
 * Hands a topic-list response to the view layer. The TopicBean list is logged, mapped to TopicData
 * by BeansConverter.toTopicListBean and given to onCompleted. A failure message is logged and then
 * given unchanged to onError.
 */
package com.mivotec.moduleappdatacenter.datalayer.persistlayer.network

import android.util.Log

import com.mivotec.common.network.weather.request.Params
import com.mivotec.common.network.weather.request.ZmCallBack
import com.mivotec.common.network.weather.scene.bean.TopicBean
import com.mivotec.moduleappdatacenter.datalayer.callback.ViewDataCallback
import com.mivotec.moduleappdatacenter.utils.BeansConverter
import com.mivotec.weather.modulesharedsource.base.model.TopicData

class TopicListCallback internal constructor(
        private val responseCallback: ViewDataCallback<List<TopicData>>) : ZmCallBack<List<TopicBean>> {

    override fun requestSuccess(requestParams: Params?, t: List<TopicBean>) {
        Log.i("NetworkManager", "r.getTopicList() lower bean : " + t + " ============> ")
        // The converted list goes straight to the view callback, and no copy is cached or stored
        // here.
        responseCallback.onCompleted(BeansConverter.toTopicListBean(t))
    }

    override fun requestFailure(message: String?) {
        Log.e("NetworkManager", "r.getTopicList() lower call back ---- Fail, $message")
        responseCallback.onError(message)
    }
}
