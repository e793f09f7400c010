/*
 * Fetches radar and city weather data through the shared data service and publishes each
 * successful result to its own LiveData for observers. Both requests are asynchronous: results
 * come back through ViewDataCallback and are posted with postValue, so the callbacks may run off
 * the main thread. Failures are only logged, so on error the LiveData keeps whatever value it held
 * before.
 */
package com.mivotec.android.weathernchat.foreground.rainfallmap.viewmodel

import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.mivotec.moduleappdatacenter.datalayer.DataLayerService
import com.mivotec.moduleappdatacenter.datalayer.callback.ViewDataCallback
import com.mivotec.moduleappdatacenter.datalayer.dynamiclayer.ICityWeatherSubAPIs
import com.mivotec.weather.modulesharedsource.base.BaseViewModel
import com.mivotec.weather.modulesharedsource.base.model.CityWFData
import com.mivotec.weather.modulesharedsource.base.model.RadarData
import com.mivotec.weather.modulesharedsource.base.model.SearchCityParams

class RainMapViewModel: BaseViewModel() {
    companion object {
        private const val TAG = "RainMapViewModel"
    }
    /**
     * Latest radar result for the given coordinates; it is set only on success, so a failed later
     * request leaves the previous radar data visible.
     */
    val mRadarLiveData = MutableLiveData<RadarData>()
    val weatherLiveData = MutableLiveData<CityWFData>()

    fun getRadarInfo(longitude: Double, latitude: Double) {
        DataLayerService.getDataService().getRadarInfo(longitude, latitude, object : ViewDataCallback<RadarData> {
            override fun onCompleted(responseFromPersist: RadarData) {
                mRadarLiveData.postValue(responseFromPersist)
                Log.d(TAG, "getRadarInfo onCompleted, $responseFromPersist =============> ")
            }

            override fun onError(errorCode: String?) {
                Log.d(TAG, "getRadarInfo onError, $errorCode")
            }

        })
    }

    fun getWeather(params: SearchCityParams) {
        // The weather request is part of ICityWeatherSubAPIs, so the service returned here must
        // implement that interface for this cast to succeed.
        val dataService = DataLayerService.getDataService() as ICityWeatherSubAPIs
        dataService.getWeatherData(params, object : ViewDataCallback<CityWFData> {
            override fun onCompleted(responseFromPersist: CityWFData) {
                Log.d(TAG, "getWeather==，$responseFromPersist")
                weatherLiveData.postValue(responseFromPersist)
            }
            override fun onError(errorCode: String?) {
                Log.d(TAG, "getWeather==onError==$errorCode")
            }
        })
    }
}
