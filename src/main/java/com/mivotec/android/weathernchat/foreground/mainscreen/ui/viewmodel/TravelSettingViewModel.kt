/*
 * Uploads a user's card-settings JSON through uploadClassicThemeCardSettings, ignores successful
 * responses, and posts each failure as a Throwable built from the error code onto
 * getWeatherException.
 */
package com.mivotec.android.weathernchat.foreground.mainscreen.ui.viewmodel

import androidx.lifecycle.MutableLiveData

import com.mivotec.moduleappdatacenter.datalayer.DataLayerService
import com.mivotec.moduleappdatacenter.datalayer.callback.ViewDataCallback
import com.mivotec.weather.modulesharedsource.base.BaseViewModel
import com.mivotec.weather.modulesharedsource.base.model.HttpResultAlias

class TravelSettingViewModel : BaseViewModel() {

    /**
     * Only failures are posted, so observers cannot tell a finished upload from one still pending.
     */
    val getWeatherException = MutableLiveData<Throwable>()

    fun postSettingJson(usrId: String, json: String) {
        DataLayerService.getDataService().uploadClassicThemeCardSettings(usrId, json, object : ViewDataCallback<HttpResultAlias<String>> {
            override fun onCompleted(responseFromPersist: HttpResultAlias<String>) {

            }

            override fun onError(errorCode: String?) {
                getWeatherException.postValue(Throwable(errorCode))
            }
        })
    }
}
