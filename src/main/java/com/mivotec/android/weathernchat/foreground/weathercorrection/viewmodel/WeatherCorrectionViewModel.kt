/*
 * Fetches weather-correction info for a city and submits a chosen weather type as a correction,
 * both through the data layer service. Results come back by callback and are published to LiveData
 * with postValue, which may be called from any thread. A failed fetch is only logged, while a
 * failed submission also goes to a separate error LiveData.
 */
package com.mivotec.android.weathernchat.foreground.weathercorrection.viewmodel

import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.mivotec.moduleappdatacenter.datalayer.DataLayerService
import com.mivotec.moduleappdatacenter.datalayer.callback.ViewDataCallback
import com.mivotec.weather.modulesharedsource.base.BaseViewModel
import com.mivotec.weather.modulesharedsource.base.model.CorrectInfo
import com.mivotec.weather.modulesharedsource.base.model.HttpResult

class WeatherCorrectionViewModel : BaseViewModel() {

    companion object {
        private const val TAG = "CorrectionViewModel"
    }

    /**
     * Changes only on a successful fetch, so observers keep the last good value after an error.
     */
    val correctLiveData = MutableLiveData<CorrectInfo>()
    val doCorrectLiveData = MutableLiveData<HttpResult<Any>>()
    val doCorrectErrorLiveData = MutableLiveData<String>()

    fun getCorrectInfo(cityId: String) {
        DataLayerService.getDataService().getCorrectInfo(cityId, object : ViewDataCallback<CorrectInfo> {
            override fun onCompleted(responseFromPersist: CorrectInfo) {
                Log.d(TAG, "getCorrectInfo==，$responseFromPersist")
                correctLiveData.postValue(responseFromPersist)
            }

            // No LiveData is updated here, so the UI gets no signal that the fetch failed.
            override fun onError(errorCode: String) {
                Log.e(TAG, "getCorrectInfo onError, $errorCode")
            }

        })
    }

    fun doCorrectInfo(cityId: String, weatherType: String) {
        DataLayerService.getDataService().doCorrectInfo(cityId, weatherType, object : ViewDataCallback<HttpResult<Any>> {
            override fun onCompleted(responseFromPersist: HttpResult<Any>) {
                Log.d(TAG, "doCorrectInfo==，$responseFromPersist")
                doCorrectLiveData.postValue(responseFromPersist)
            }

            override fun onError(errorCode: String) {
                Log.e(TAG, "doCorrectInfo onError, $errorCode")
                // Posts the raw error code string.
                doCorrectErrorLiveData.postValue(errorCode)
            }

        })
    }


}
