/*
 * Binds the hourly weather card. Every bind fills sunrise, sunset, a short description and the
 * hourly chart from the item. The remove icon is shown only in edit mode, and its taps post the
 * card's current position on the shared bus.
 */
package com.mivotec.android.weathernchat.foreground.mainscreen.ui.viewbinder

import androidx.core.view.isVisible
import com.mivotec.android.weathernchat.background.bean.CardHourlyWeatherItem
import com.mivotec.android.weathernchat.databinding.LayoutCardHourlyWeatherBinding
import com.mivotec.weather.modulesharedsource.utils.DateUtil
import com.mivotec.weather.modulesharedsource.utils.LiveDataBus
import com.mivotec.weather.modulesharedsource.view.BaseCardBinder
import com.mivotec.weather.modulesharedsource.view.BaseCardHolder
import java.text.SimpleDateFormat
import java.util.Locale

class CardHourlyWeatherBinder : BaseCardBinder<CardHourlyWeatherItem, LayoutCardHourlyWeatherBinding>() {

    override fun onBindViewHolder(
        holder: BaseCardHolder<CardHourlyWeatherItem, LayoutCardHourlyWeatherBinding>,
        item: CardHourlyWeatherItem
    ) {
        super.onBindViewHolder(holder, item)
        // A new formatter is built on each bind, so none is shared between calls. The HH:mm
        // pattern gives 24-hour times, such as 18:05.
        val sdf = SimpleDateFormat("HH:mm", Locale.getDefault())
        holder.binding?.run {
            ivRemove.isVisible = item.isEditMode
            ivRemove.setOnClickListener {
                LiveDataBus.get().with("key_card_remove", Int::class.java).postValue(holder.layoutPosition)
            }
            tvHourlySunrise.text = DateUtil.format(item.todaySunTime.sunrise, sdf)
            tvHourlySunset.text = DateUtil.format(item.todaySunTime.sunset, sdf)
            tvHourlyWeather.text = item.shortDesc
            // As in the forty-day card, the configuration must be non-null with at least two
            // items, and the checked states of the first two are passed on.
            hourDataSV.setData(item.hourData, item.hourDataStartIndex,
                item.configuration!!.configurableItems[0].isChecked, item.configuration!!.configurableItems[1].isChecked)
        }
    }
}
