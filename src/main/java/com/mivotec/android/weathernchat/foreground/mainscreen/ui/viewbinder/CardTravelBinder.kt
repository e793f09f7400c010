/*
 * Binds a card that compares two cities, A and B, side by side, showing each city's name, weather
 * text and day icon, temperature and, when both have data, an AQI badge. Outside edit mode,
 * tapping the card opens CityCompareActivity, and tapping the more icon opens
 * TravelSettingActivity. In edit mode the remove icon appears and posts the holder's position on
 * the shared "key_card_remove" LiveDataBus channel.
 */
package com.mivotec.android.weathernchat.foreground.mainscreen.ui.viewbinder

import android.content.Intent
import android.view.View
import com.mivotec.android.weathernchat.background.bean.CardTravelItem
import com.mivotec.android.weathernchat.databinding.LayoutCardTravelBinding
import com.mivotec.android.weathernchat.foreground.mainscreen.ui.activity.CityCompareActivity
import com.mivotec.android.weathernchat.foreground.mainscreen.ui.activity.TravelSettingActivity
import com.mivotec.weather.modulesharedsource.utils.LiveDataBus
import com.mivotec.weather.modulesharedsource.utils.WeatherResUtil
import com.mivotec.weather.modulesharedsource.utils.expandViewTouchDelegate
import com.mivotec.weather.modulesharedsource.view.BaseCardBinder
import com.mivotec.weather.modulesharedsource.view.BaseCardHolder

class CardTravelBinder : BaseCardBinder<CardTravelItem, LayoutCardTravelBinding>() {

    override fun onBindViewHolder(holder: BaseCardHolder<CardTravelItem, LayoutCardTravelBinding>, item: CardTravelItem) {
        super.onBindViewHolder(holder, item)
        holder.binding?.apply {
            // The whole card opens the comparison screen. Edit mode is checked at click time.
            root.setOnClickListener {
                if (!item.isEditMode) {
                    holder.context.startActivity(Intent(holder.context, CityCompareActivity::class.java));
                }
            }
            ivRemove.visibility = if (item.isEditMode) View.VISIBLE else View.GONE
            ivRemove.setOnClickListener {
                // Same removal channel as the other cards, with the position read when clicked.
                LiveDataBus.get().with("key_card_remove", Int::class.java).postValue(holder.layoutPosition)
            }

            tvCityA.text = item.cityA
            tvCityA.isSelected = true

            tvCityB.text = item.cityB
            tvCityB.isSelected = true

            tvCityAWeather.text = WeatherResUtil.getWeatherDescFromResource(holder.context, item.weatherA)
            tvCityBWeather.text = WeatherResUtil.getWeatherDescFromResource(holder.context, item.weatherB)

            // AQI badges are filled only when both cities have a value, so one side is never
            // styled without the other. The levels are parsed with toInt, which throws on
            // non-numeric text.
            if (item.aqiA.isNotEmpty() && item.aqiB.isNotEmpty()) {
                tvAqiCityA.setBackgroundResource(WeatherResUtil.getAqiRoundResIdV2(item.aqiLevelA.toInt()))
                tvAqiCityB.setBackgroundResource(WeatherResUtil.getAqiRoundResIdV2(item.aqiLevelB.toInt()))

                tvAqiCityA.setTextColor(WeatherResUtil.getAqiColorResIdV2(holder.context, item.aqiLevelA.toInt()))
                tvAqiCityB.setTextColor(WeatherResUtil.getAqiColorResIdV2(holder.context, item.aqiLevelB.toInt()))

                // The badge text is the short level description, a space, then the raw AQI, for
                // example "<desc> 35" when aqiA is "35".
                val aqiDescA = "${WeatherResUtil.getPmLevelDescShort(holder.context, item.aqiLevelA.toInt())} ${item.aqiA}"
                val aqiDescB = "${WeatherResUtil.getPmLevelDescShort(holder.context, item.aqiLevelB.toInt())} ${item.aqiB}"

                tvAqiCityA.text = aqiDescA
                tvAqiCityB.text = aqiDescB
            }

            tvTempCityA.text = item.temperatureA
            tvTempCityB.text = item.temperatureB

            // Both icons use the day variant regardless of the time of day.
            ivCityAWeather.setImageResource(WeatherResUtil.getForecastWeatherIconDayV2(item.weatherA))
            ivCityBWeather.setImageResource(WeatherResUtil.getForecastWeatherIconDayV2(item.weatherB))

            //对ivMore设置点击事件
            ivMore.setOnClickListener {
                if (!item.isEditMode) {
                    holder.context.startActivity(Intent(holder.context, TravelSettingActivity::class.java));
                }
            }

            //为ImageView更多扩大点击区域
            ivMore.expandViewTouchDelegate(15, 15, 50, 50)
        }
    }
}
