/*
 * Binds the live-weather card from a CardLiveWeatherItem: current temperature, weather text,
 * feels-like temperature, air quality, wind and precipitation. The remove icon is shown only in
 * edit mode, and a tap on it posts the card's current position on the "key_card_remove" bus key. A
 * tap on the precipitation block opens RainfallMapActivity and passes the item's city weather data
 * and radar data as intent extras.
 */
package com.mivotec.android.weathernchat.foreground.mainscreen.ui.viewbinder

import android.content.Intent
import android.view.View
import com.mivotec.android.weathernchat.R
import com.mivotec.android.weathernchat.background.bean.CardLiveWeatherItem
import com.mivotec.android.weathernchat.databinding.LayoutCardLiveWeatherBinding
import com.mivotec.android.weathernchat.foreground.rainfallmap.activity.RainfallMapActivity
import com.mivotec.weather.modulesharedsource.utils.LiveDataBus
import com.mivotec.weather.modulesharedsource.view.BaseCardBinder
import com.mivotec.weather.modulesharedsource.view.BaseCardHolder

class CardLiveWeatherBinder: BaseCardBinder<CardLiveWeatherItem, LayoutCardLiveWeatherBinding>() {

    override fun onBindViewHolder(holder: BaseCardHolder<CardLiveWeatherItem, LayoutCardLiveWeatherBinding>, item: CardLiveWeatherItem) {
        super.onBindViewHolder(holder, item)
        holder.binding?.apply {
            ivRemove.visibility =  if (item.isEditMode) View.VISIBLE else View.GONE
            // The position is read at click time, so it matches the card's current place in the
            // list.
            ivRemove.setOnClickListener {
                LiveDataBus.get()
                    .with("key_card_remove", Int::class.java)
                    .postValue(holder.layoutPosition)
            }
            // A degree sign is appended, so a temp of 26 shows as "26°". The feels-like value is
            // formatted the same way.
            val liveTemp = "${item.temp}°"
            tvLiveTemp.text = liveTemp
            tvLiveWeather.text = item.weather


            val feelTemp = "${item.feelTemp}°"
            tvLiveFeel.text = feelTemp
            ivLiveFocus1.setImageResource(R.mipmap.icon_factor_humidity)
            // Value and description are joined by a space; an aqi of 42 with the description
            // "Good" shows as "42 Good".
            val aqiValue = "${item.aqi} ${item.aqiDesc}"
            tvLiveFocusDown1.text = aqiValue
            ivLiveFocus2.setImageResource(R.mipmap.icon_factor_wind)
            val windValue = item.wind
            tvLiveFocusDown2.text = windValue
            tvLivePrecipitation.text = item.precipitation
            // RainfallMapActivity receives the city data under the key "INTENT_CONST_1" and the
            // radar data under "INTENT_CONST_2".
            clLivePrecipitation.setOnClickListener {
                holder.context.startActivity(Intent(holder.context, RainfallMapActivity::class.java)
                    .putExtra("INTENT_CONST_1", item.mCityWFData)
                    .putExtra("INTENT_CONST_2", item.mRadarData))

            }

        }
    }
}
