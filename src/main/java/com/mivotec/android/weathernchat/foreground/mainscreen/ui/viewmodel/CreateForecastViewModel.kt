/*
 * Sends the settings of a new reminder card to the data service. On success it records an
 * analytics event with the card name and posts to createForecastBean so the screen learns the
 * submit finished. Failures are only logged.
 */
package com.mivotec.android.weathernchat.foreground.mainscreen.ui.viewmodel

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.mivotec.android.weathernchat.background.bean.CreateForecastBean
import com.mivotec.android.weathernchat.background.bean.CreateForecastSubmit
import com.mivotec.common.network.weather.utils.LogUtils
import com.mivotec.moduleappdatacenter.datalayer.DataLayerService
import com.mivotec.moduleappdatacenter.datalayer.callback.ViewDataCallback
import com.mivotec.weather.modulesharedsource.base.BaseViewModel
import com.mivotec.weather.modulesharedsource.base.model.HttpResult
import com.mivotec.weather.modulesharedsource.utils.MobClickAgentUtil

/**
 * 创建智能预告
 */
class CreateForecastViewModel : BaseViewModel() {
    /**
     * Posts here always carry null. An emission therefore signals only that a submit succeeded; it
     * carries no card data.
     */
    val createForecastBean = MutableLiveData<CreateForecastBean?>()

    /**
     * The context is used only inside the success callback, so it stays referenced until the
     * request completes.
     */
    fun submitForecast(submitObj: CreateForecastSubmit, context: Context) {
        DataLayerService.getDataService().setAIRemindCard(
            submitObj.cardId,
            submitObj.cardName,
            submitObj.remindValues,
            submitObj.week,
            submitObj.time,
            object : ViewDataCallback<HttpResult<*>> {
                override fun onError(errorCode: String?) {
                    // Only logged; createForecastBean is not touched, so observers get no failure
                    // signal.
                    LogUtils.d("TYUU", "errorCode----$errorCode")
                }

                override fun onCompleted(responseFromPersist: HttpResult<*>) {
                    // The analytics event is recorded before observers are notified and carries
                    // the submitted card name.
                    MobClickAgentUtil.onEvent(context, "92", submitObj.cardName)
                    createForecastBean.postValue(null)
                }
            }
        )
    }
}
