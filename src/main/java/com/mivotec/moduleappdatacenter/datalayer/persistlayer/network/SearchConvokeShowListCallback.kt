/*
 * Delivers a paged search of convoke items to the view layer: the IdsPagingShareRep response is
 * converted by BeansConverter.toConvokeBean into an HttpResult holding a list of AbstractConvoke
 * and passed to onCompleted; a failed request forwards its message to onError.
 */
package com.mivotec.moduleappdatacenter.datalayer.persistlayer.network

import android.util.Log

import com.mivotec.common.network.weather.request.Params
import com.mivotec.common.network.weather.request.ZmCallBack
import com.mivotec.common.network.weather.scene.rep.IdsPagingShareRep
import com.mivotec.moduleappdatacenter.datalayer.callback.ViewDataCallback
import com.mivotec.moduleappdatacenter.utils.BeansConverter
import com.mivotec.weather.modulesharedsource.base.model.AbstractConvoke
import com.mivotec.weather.modulesharedsource.base.model.HttpResult

class SearchConvokeShowListCallback(private val responseCallback: ViewDataCallback<HttpResult<List<AbstractConvoke>>>) : ZmCallBack<IdsPagingShareRep> {

    override fun requestSuccess(requestParams: Params?, t: IdsPagingShareRep) {
        Log.i("NetworkManager", "r.searchConvokeShowList() lower bean : $t ============> ")
        // No paging state is kept here; each response is converted and forwarded on its own.
        responseCallback.onCompleted(BeansConverter.toConvokeBean(t))
    }

    override fun requestFailure(message: String?) {
        Log.e("NetworkManager", "r.searchConvokeShowList() lower call back ---- Fail, $message")
        responseCallback.onError(message)
    }

}
