/*
 * Supplies the air-quality ranking to observers through pmRankLiveData. It reads
 * WeatherCacheManager first and asks DataLayerService only when the cache holds nothing, and it
 * writes a fetched list back to the cache so later calls are served locally.
 */
package com.mivotec.android.weathernchat.foreground.weatherapi.viewmodel

import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.mivotec.moduleappdatacenter.datalayer.DataLayerService
import com.mivotec.moduleappdatacenter.datalayer.callback.ViewDataCallback
import com.mivotec.weather.modulesharedsource.base.BaseViewModel
import com.mivotec.weather.modulesharedsource.base.model.PmRank
import com.mivotec.weather.modulesharedsource.utils.WeatherCacheManager

/**
 * 空气质量排行
 */
class WeatherAqiViewModel : BaseViewModel() {

    companion object {
        private const val TAG = "WeatherAqiViewModel"
    }

    val pmRankLiveData = MutableLiveData<List<PmRank>>()

    /**
     * A null cached list and an empty one both count as a miss, so an empty ranking is fetched
     * again on every call.
     */
    fun getPmRank() {
        if (!WeatherCacheManager.getPmRankData().isNullOrEmpty()) {
            Log.d(TAG, "getPmRank==缓存获取")
            pmRankLiveData.postValue(WeatherCacheManager.getPmRankData())
        } else {
            DataLayerService.getDataService()
                .getPmRank(object : ViewDataCallback<List<PmRank>> {
                    override fun onCompleted(responseFromPersist: List<PmRank>) {
                        Log.d(TAG, "getPmRank==，$responseFromPersist")
                        WeatherCacheManager.setPmRankData(responseFromPersist)
                        pmRankLiveData.postValue(responseFromPersist)
                    }

                    // Only logs the error: the LiveData keeps its previous value, so observers get
                    // no signal that loading failed.
                    override fun onError(errorCode: String) {
                        Log.e(TAG, "getRadarInfo onError, $errorCode")
                    }
                })
        }
    }
}
