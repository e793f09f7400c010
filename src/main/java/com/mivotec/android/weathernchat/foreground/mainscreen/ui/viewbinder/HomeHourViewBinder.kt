/*
 * Binds the home hourly card. It fills the visibility, sunrise and sunset lines from localized
 * labels plus item values, then passes the hourly series and its start index to
 * HourDataScrollView.
 */
package com.mivotec.android.weathernchat.foreground.mainscreen.ui.viewbinder

import android.widget.TextView

import com.mivotec.android.weathernchat.R
import com.mivotec.android.weathernchat.background.bean.HomeWeatherHourItem
import com.mivotec.android.weathernchat.foreground.mainscreen.ui.view.HourDataScrollView
import com.mivotec.weather.modulesharedsource.utils.DateUtil
import com.mivotec.weather.modulesharedsource.view.BaseLayoutBinder
import com.mivotec.weather.modulesharedsource.view.BaseViewHolder

import java.text.SimpleDateFormat
import java.util.Locale

class HomeHourViewBinder : BaseLayoutBinder<HomeWeatherHourItem>(R.layout.home_hour_forecast_item) {
    override fun onBindViewHolder(holder: BaseViewHolder<HomeWeatherHourItem>, item: HomeWeatherHourItem) {
        // A new formatter is built on each bind with the device locale; times show in 24-hour
        // HH:mm, so a sunrise at 6:05 pm renders as 18:05.
        val format = SimpleDateFormat("HH:mm", Locale.getDefault())
        val tvSunrise = holder.get<TextView>(R.id.tvSunrise)
        val tvSunset = holder.get<TextView>(R.id.tvSunset)
        val tvAirVisibility = holder.get<TextView>(R.id.tvAirVisibility)
        // When visibility is null, the text view is left untouched and keeps whatever text it
        // already had; a value of 10 gives the label followed by 10KM.
        item.visibility?.let { visibility ->
            val airVisibility = StringBuilder(holder.context.getString(R.string.home_air_visibility))
                    .append(visibility).append("KM")
            tvAirVisibility.text = airVisibility
        }
        val sunrise = StringBuilder(holder.context.getString(R.string.sunrise)).append(DateUtil.format(item.todaySunTime.sunrise, format))
        tvSunrise.text = sunrise
        val sunset = StringBuilder(holder.context.getString(R.string.sunset)).append(DateUtil.format(item.todaySunTime.sunset, format))
        tvSunset.text = sunset
        // The start index goes to the view together with the full hourly list, so the list is not
        // trimmed here.
        holder.get<HourDataScrollView>(R.id.mHourDataScrollView).setData(item.hourData, item.hourDataStartIndex, true, true)
    }
}
