/*
 * Maps a RankBean list from the request layer to a List<PmRank> through
 * BeansConverter.toPmRankBean and delivers it via onCompleted. A failure message is passed to
 * onError. Both outcomes are logged under the "NetworkManager" tag.
 */
package com.mivotec.moduleappdatacenter.datalayer.persistlayer.network

import android.util.Log
import com.mivotec.common.network.weather.model.RankBean
import com.mivotec.common.network.weather.request.Params
import com.mivotec.common.network.weather.request.ZmCallBack
import com.mivotec.moduleappdatacenter.datalayer.callback.ViewDataCallback
import com.mivotec.moduleappdatacenter.utils.BeansConverter
import com.mivotec.weather.modulesharedsource.base.model.PmRank

class PmRankCallback(private val responseCallback: ViewDataCallback<List<PmRank>>) : ZmCallBack<List<RankBean>> {

    /**
     * No check for an empty list is made here, so an empty response still goes through conversion
     * and reaches onCompleted.
     */
    override fun requestSuccess(requestParams: Params?, t: List<RankBean>) {
        Log.i("NetworkManager", "r.getPmRank() lower bean : " + t + " ============> ")
        responseCallback.onCompleted(BeansConverter.toPmRankBean(t))
    }

    override fun requestFailure(message: String?) {
        Log.e("NetworkManager", "r.getPmRank() lower call back ---- Fail, " + message)
        responseCallback.onError(message)
    }
}
