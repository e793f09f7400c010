/*
 * Binds a two-part forecast card. For each of today and tomorrow that the item holds, it fills the
 * low/high temperature, the weather text and icon, and the AQI, then always sets the clothing
 * advice. Tapping either half opens DailyWeatherDescActivity with a day number and the item's city
 * and radar data, but not while the card is in edit mode. The remove icon is visible only in edit
 * mode. It posts the holder's position under "key_card_remove" on LiveDataBus for whatever
 * observes that key.
 */
package com.mivotec.android.weathernchat.foreground.mainscreen.ui.viewbinder

import android.content.Intent
import android.view.View
import com.mivotec.android.weathernchat.background.bean.CardTodayTomorrowItem
import com.mivotec.android.weathernchat.databinding.LayoutCardTodayTomorrowBinding
import com.mivotec.android.weathernchat.foreground.moredayweather.activity.DailyWeatherDescActivity
import com.mivotec.weather.modulesharedsource.utils.LiveDataBus
import com.mivotec.weather.modulesharedsource.utils.WeatherResUtil
import com.mivotec.weather.modulesharedsource.view.BaseCardBinder
import com.mivotec.weather.modulesharedsource.view.BaseCardHolder
import java.io.Serializable

class CardTodayTomorrowBinder : BaseCardBinder<CardTodayTomorrowItem, LayoutCardTodayTomorrowBinding>() {

    override fun onBindViewHolder(holder: BaseCardHolder<CardTodayTomorrowItem, LayoutCardTodayTomorrowBinding>, item: CardTodayTomorrowItem) {
        super.onBindViewHolder(holder, item)
        // binding is nullable, so a holder without a binding gets nothing bound.
        holder.binding?.apply {
            val isEditMode = item.isEditMode
            ivRemove.visibility = if (isEditMode) View.VISIBLE else View.GONE
            ivRemove.setOnClickListener {
                // layoutPosition is read when the icon is clicked, not at bind time, so it
                // reflects any moves since binding. postValue delivers the value to observers
                // later, on the main thread.
                LiveDataBus.get().with("key_card_remove", Int::class.java).postValue(holder.layoutPosition)
            }
            //获取今天的天气信息
            if (item.todayWeather != null) {
                val highestWFData = item.todayWeather ?: return@apply
                val sunsetTime = highestWFData.sunSetTime
                val time = System.currentTimeMillis()
                // sunSetTime must hold a numeric epoch-millisecond string, because it is compared
                // with the current wall-clock time. toLong throws NumberFormatException otherwise.
                // Once the current time is past sunset, the night icon variant is chosen.
                val isNightNow = time > sunsetTime.toLong()
                val forecastToday = highestWFData.baseWFData
                val lowTemp = forecastToday.lowTemperature   //今日最低气温
                val highTemp = forecastToday.highTemperature //今日最高气温
                //最低温度和最高温度
                tvTempPVToday.text = getLowToHigh(lowTemp, highTemp)

                val weatherType = forecastToday.weatherType
                //今天的天气和头图
                val weatherDescDay = WeatherResUtil.getWeatherDescFromResource(root.context, weatherType)
                tvTodayWeather.text = weatherDescDay
                tvTodayWeather.isSelected = true
                val forecastWeatherIconV2 = WeatherResUtil.getForecastWeatherIconV2(weatherType, isNightNow)
                ivWeatherIconToday.setImageResource(forecastWeatherIconV2)

                //卡片点击事件
                clToday.setOnClickListener {
                    // Edit mode is checked on the captured item when the click happens, not when
                    // the view is bound.
                    if (!item.isEditMode) {
                        val intent = Intent(holder.context, DailyWeatherDescActivity::class.java)
                        // 1 selects today. The tomorrow handler sends 2 with the same city and
                        // radar extras.
                        intent.putExtra("INTENT_CONST_1", 1)
                        // The nullable Serializable cast makes putExtra use its Serializable
                        // overload and still allows a null value.
                        intent.putExtra("INTENT_CONST_2", item.mCityWFData as Serializable?)
                        intent.putExtra("INTENT_CONST_3", item.mRadarData as Serializable?)
                        holder.context.startActivity(intent)
                    }
                }
            }
            //获取明天的天气信息
            if (item.tomorrowWeather != null) {
                val forecastWFData = item.tomorrowWeather ?: return@apply
                val forecastTomorrow = forecastWFData.baseWFData
                val lowTemp = forecastTomorrow.lowTemperature   //明日最低气温
                val highTemp = forecastTomorrow.highTemperature //明日最高气温
                //最低温度和最高温度
                tvTempPVTomorrow.text = getLowToHigh(lowTemp, highTemp)

                val weatherType = forecastTomorrow.weatherType
                //明天的天气和头图
                val weatherDescDay = WeatherResUtil.getWeatherDescFromResource(root.context, weatherType)
                tvTomorrowWeather.text = weatherDescDay
                tvTomorrowWeather.isSelected = true
                // Tomorrow always uses the day icon, with no sunset comparison.
                val forecastWeatherIconV2 = WeatherResUtil.getForecastWeatherIconV2(weatherType, false)
                ivWeatherIconTomorrow.setImageResource(forecastWeatherIconV2)

                clTomorrow.setOnClickListener {
                    if (!item.isEditMode) {
                        val intent = Intent(holder.context, DailyWeatherDescActivity::class.java)
                        intent.putExtra("INTENT_CONST_1", 2)
                        intent.putExtra("INTENT_CONST_2", item.mCityWFData as Serializable?)
                        intent.putExtra("INTENT_CONST_3", item.mRadarData as Serializable?)
                        holder.context.startActivity(intent)
                    }
                }
            }

            //获取今天的AQI
            if (item.todayAqi != null) {
                // The AQI view is only written when the AQI object is present, and its level is
                // passed through unchanged.
                WeatherResUtil.setPmViewV2(root.context, item.todayAqi?.level, tvAqiToday)
            }

            //获取明天的AQI
            if (item.tomorrowAqi != null) {
                WeatherResUtil.setPmViewV2(root.context, item.tomorrowAqi?.level, tvAqiTomorrow)
            }

            // The clothing advice is assigned on every bind, whether or not either day's forecast
            // is present.
            tvClothAdvice.text = item.clothAdvice
        }
    }

    /**
     * Joins the two values as low/high plus a degree sign, for example low "12" and high "20" give
     * "12/20°".
     */
    private fun getLowToHigh(low: String, high: String): String {
        return StringBuffer().append(low).append("/").append(high).append("°").toString()
    }
}
