/*
 * Feeds the outcome of a tag-list request to the view layer. The TagResultBean is logged and
 * wrapped by BeansConverter.toTagBean into HttpResult<Tag> for onCompleted. A failure message is
 * logged and forwarded unchanged to onError.
 */
package com.mivotec.moduleappdatacenter.datalayer.persistlayer.network

import android.util.Log

import com.mivotec.common.network.weather.model.TagResultBean
import com.mivotec.common.network.weather.request.Params
import com.mivotec.common.network.weather.request.ZmCallBack
import com.mivotec.moduleappdatacenter.datalayer.callback.ViewDataCallback
import com.mivotec.moduleappdatacenter.utils.BeansConverter
import com.mivotec.weather.modulesharedsource.base.model.HttpResult
import com.mivotec.weather.modulesharedsource.base.model.Tag

class TagListCallback internal constructor(private val responseCallback: ViewDataCallback<HttpResult<Tag>>) : ZmCallBack<TagResultBean> {

    override fun requestSuccess(requestParams: Params?, t: TagResultBean) {
        Log.i("NetworkManager", "r.getTagList() lower bean : " + t + " ============> ")
        // The view side receives the HttpResult<Tag> produced by the converter, not the raw
        // TagResultBean.
        responseCallback.onCompleted(BeansConverter.toTagBean(t))
    }

    override fun requestFailure(message: String?) {
        Log.e("NetworkManager", "r.getTagList() lower call back ---- Fail, $message")
        responseCallback.onError(message)
    }
}
