/*
 * Loads two independent pieces of reminder data from the data service. getForecast builds a
 * ForecastItem from the default cards and rules and posts it to forecastBean. getUserForecast
 * posts the user's own chart data to forecastCreateBean. The two calls share no state and can run
 * in any order. Errors from either are only logged and leave the LiveData values unchanged.
 */
package com.mivotec.android.weathernchat.foreground.mainscreen.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.mivotec.android.weathernchat.background.bean.ForecastItem
import com.mivotec.common.network.weather.utils.LogUtils
import com.mivotec.moduleappdatacenter.datalayer.DataLayerService
import com.mivotec.moduleappdatacenter.datalayer.callback.ViewDataCallback
import com.mivotec.weather.modulesharedsource.base.BaseViewModel
import com.mivotec.weather.modulesharedsource.base.model.HttpResult
import com.mivotec.weather.modulesharedsource.base.model.RemindAIDataOfChart
import com.mivotec.weather.modulesharedsource.base.model.RemindResponse

class IntelligentForecastViewModel : BaseViewModel() {
    /**
     * Holds the default reminder cards together with the reminder rules.
     */
    val forecastBean: MutableLiveData<ForecastItem?> = MutableLiveData<ForecastItem?>()
    /**
     * Never receives an empty list or null from getUserForecast, because such responses are
     * skipped.
     */
    val forecastCreateBean =
        MutableLiveData<MutableList<RemindAIDataOfChart?>?>()

    fun getForecast() {
        DataLayerService.getDataService()
            .getAIRemind(object : ViewDataCallback<HttpResult<RemindResponse>> {
                override fun onCompleted(responseFromPersist: HttpResult<RemindResponse>) {
                    // A fresh item is built for each response, so cards and rules do not pile up
                    // across repeated calls.
                    val forecastItem = ForecastItem()
                    forecastItem.remindCards.addAll(responseFromPersist.data!!.defaultRemindCards)
                    forecastItem.rules.addAll(responseFromPersist.data!!.remindRules)
                    forecastBean.postValue(forecastItem)
                }

                override fun onError(errorCode: String?) {
                    LogUtils.e("IntelligentViewModel", " getAIRemind-onError, " + errorCode)
                }
            })
    }

    fun getUserForecast() {
        DataLayerService.getDataService()
            .getAIRemindData(object : ViewDataCallback<HttpResult<MutableList<RemindAIDataOfChart?>?>> {
                override fun onCompleted(responseFromPersist: HttpResult<MutableList<RemindAIDataOfChart?>?>) {
                    // A null or empty list returns early without posting, so observers keep the
                    // previous list instead of being cleared.
                    if (responseFromPersist.data.isNullOrEmpty()) {
                        return
                    }
                    forecastCreateBean.postValue(responseFromPersist.data)
                }

                override fun onError(errorCode: String?) {
                    LogUtils.e("IntelligentViewModel", "getAIRemindData-onError, " + errorCode)
                }
            })
    }
}
