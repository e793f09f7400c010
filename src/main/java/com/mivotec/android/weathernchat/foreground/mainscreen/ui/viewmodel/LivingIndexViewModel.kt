/*
 * Fetches the living index for one city and keeps the refresh time in shared preferences. The
 * stored time is sent with each request and is replaced by the server's receive time after a
 * successful answer. Observers get the first index found, or null when none came back. The class
 * also uploads theme card settings as JSON. Upload failures go to getWeatherException, while fetch
 * failures go to the inherited mException.
 */
package com.mivotec.android.weathernchat.foreground.mainscreen.ui.viewmodel

import android.content.Context
import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.mivotec.moduleappdatacenter.datalayer.DataLayerService
import com.mivotec.moduleappdatacenter.datalayer.callback.ViewDataCallback
import com.mivotec.weather.modulesharedsource.base.BaseViewModel
import com.mivotec.weather.modulesharedsource.base.model.HttpResultAlias
import com.mivotec.weather.modulesharedsource.base.model.LivingIndex
import com.mivotec.weather.modulesharedsource.base.model.LivingIndexData
import com.mivotec.weather.modulesharedsource.base.model.LivingIndexItem
import com.mivotec.weather.modulesharedsource.base.model.LivingIndexReq
import com.mivotec.weather.modulesharedsource.utils.SPUtils

class LivingIndexViewModel : BaseViewModel() {
    val livingIndexLiveData = MutableLiveData<LivingIndex?>()
    /**
     * In this class it is fed only by failed settings uploads from postSettingJson.
     */
    val getWeatherException = MutableLiveData<Throwable?>()

    fun getIndexData(context: Context, cityId: String, item: LivingIndexItem) {
        // The batch call takes lists, so the single item and city are each wrapped in a
        // one-element list.
        val args = ArrayList<LivingIndexItem>()
        args.add(item)
        // The last stored receive time goes out as a string with the request.
        val lastReceiveTime = SPUtils.getLong(context, "key_living_data_refresh_time")
        val param = ArrayList<LivingIndexReq?>()
        param.add(LivingIndexReq(cityId, lastReceiveTime.toString(), args))
        DataLayerService.getDataService()
            .getIndexDataBatch(param, object : ViewDataCallback<MutableList<LivingIndexData>> {
                override fun onCompleted(responseFromPersist: MutableList<LivingIndexData>) {
                    Log.d(TAG, "getIndexData onCompleted, $responseFromPersist ===========>")
                    // An empty response, or an empty index list in its first entry, posts null so
                    // observers can clear the shown index.
                    if (responseFromPersist.isEmpty() || responseFromPersist[0].indexList.isEmpty()) {
                        livingIndexLiveData.postValue(null)
                    } else {
                        val indexList = responseFromPersist[0].indexList
                        if ((indexList == null) || (indexList.isEmpty())) {
                            livingIndexLiveData.postValue(null)
                        } else {
                            // The receive time is stored only when an index was returned, so an
                            // empty answer leaves the previous refresh time in place.
                            SPUtils.put(
                                context,
                                "key_living_data_refresh_time",
                                responseFromPersist[0].receiveTime.toLong()
                            )
                            // Only the first index of the first entry is used; for a response
                            // whose first entry lists [A, B], A is posted and B is ignored.
                            livingIndexLiveData.postValue(indexList[0])
                        }
                    }
                }

                override fun onError(errorCode: String?) {
                    // Failures go to the base class's mException rather than getWeatherException,
                    // and livingIndexLiveData keeps its last value.
                    mException.postValue(Throwable(errorCode))
                    Log.d(TAG, "getIndexData onError, $errorCode")
                }
            })
    }

    /**
     * The success result is ignored; only a failure produces a visible effect.
     */
    fun postSettingJson(usrId: String, json: String) {
        DataLayerService.getDataService()
            .uploadClassicThemeCardSettings(
                usrId,
                json,
                object : ViewDataCallback<HttpResultAlias<String?>> {
                    override fun onCompleted(responseFromPersist: HttpResultAlias<String?>) {
                    }

                    override fun onError(errorCode: String?) {
                        getWeatherException.postValue(Throwable(errorCode))
                    }
                })
    }

    companion object {
        private const val TAG = "LivingIndexViewModel"
    }
}
