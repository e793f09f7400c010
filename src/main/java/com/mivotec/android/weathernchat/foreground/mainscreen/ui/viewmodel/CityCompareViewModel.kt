/*
 * Asks the data service to compare the weather of two cities and publishes the comparison to
 * observers through mCompareResult.
 */
package com.mivotec.android.weathernchat.foreground.mainscreen.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.mivotec.moduleappdatacenter.datalayer.DataLayerService
import com.mivotec.moduleappdatacenter.datalayer.callback.ViewDataCallback
import com.mivotec.weather.modulesharedsource.base.BaseViewModel
import com.mivotec.weather.modulesharedsource.base.model.CityComparison

/**
 * 城市天气比较
 */
class CityCompareViewModel : BaseViewModel() {
    /**
     * Set with postValue, so it can be updated from the data service callback whatever thread that
     * runs on.
     */
    val mCompareResult = MutableLiveData<CityComparison>()

    fun compareCities(
        cityCodeL: String?, cityNameL: String?,
        cityCodeR: String?, cityNameR: String?
    ) {
        // All four codes and names are required; if any is null, no request is sent and nothing is
        // posted.
        if ((cityCodeL != null) && (cityCodeR != null) && (cityNameL != null) && (cityNameR != null)) {
            DataLayerService.getDataService().compareCities(
                cityCodeL,
                cityNameL,
                cityCodeR,
                cityNameR,
                object : ViewDataCallback<CityComparison> {
                    override fun onCompleted(responseFromPersist: CityComparison) {
                        mCompareResult.postValue(responseFromPersist)
                    }

                    // Nothing is posted on error, so observers keep whatever comparison they last
                    // received.
                    override fun onError(errorCode: String?) {
                    }
                })
        }
    }
}
