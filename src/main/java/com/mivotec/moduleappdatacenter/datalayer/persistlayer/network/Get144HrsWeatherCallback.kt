/*
 * Converts a successful FiveDayWeatherData response into the shared Weather144HrsData model with
 * BeansConverter.toWeather144Data and passes it to onCompleted. A failure message goes to onError,
 * and nothing is logged on either path.
 */
package com.mivotec.moduleappdatacenter.datalayer.persistlayer.network

import com.mivotec.common.network.weather.model.FiveDayWeatherData
import com.mivotec.common.network.weather.request.Params
import com.mivotec.common.network.weather.request.ZmCallBack
import com.mivotec.moduleappdatacenter.datalayer.callback.ViewDataCallback
import com.mivotec.moduleappdatacenter.utils.BeansConverter
import com.mivotec.weather.modulesharedsource.base.model.Weather144HrsData

class Get144HrsWeatherCallback(private val responseCallback: ViewDataCallback<Weather144HrsData>) : ZmCallBack<FiveDayWeatherData> {
    override fun requestSuccess(requestParams: Params?, t: FiveDayWeatherData) {
        // Conversion happens before delivery, so an exception thrown by the converter escapes
        // requestSuccess and onCompleted is not called.
        val weather144Data: Weather144HrsData = BeansConverter.toWeather144Data(t)
        responseCallback.onCompleted(weather144Data)
    }

    override fun requestFailure(message: String?) {
        responseCallback.onError(message)
    }
}
