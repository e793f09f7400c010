/*
 * Binds the home daily forecast card. It skips the work when the same unchanged item is already
 * shown, and it inflates the chat section from a ViewStub once per holder. The trend chart in that
 * section gets the item's forecast series, and tapping a day opens DailyWeatherDescActivity.
 * Either forty-day link logs an analytics event and opens FortyDaysForecastActivity through
 * toFortyDaysWeather. Tags on the item view keep per-holder state between binds.
 */
package com.mivotec.android.weathernchat.foreground.mainscreen.ui.viewbinder

import android.content.Context
import android.content.Intent
import android.view.View
import android.view.ViewStub
import android.widget.TextView

import com.mivotec.android.weathernchat.R
import com.mivotec.android.weathernchat.background.bean.HomeDayForecastItem
import com.mivotec.android.weathernchat.foreground.mainscreen.ui.view.WeatherTrendView
import com.mivotec.android.weathernchat.foreground.moredayweather.activity.DailyWeatherDescActivity
import com.mivotec.android.weathernchat.foreground.moredayweather.activity.FortyDaysForecastActivity
import com.mivotec.weather.modulesharedsource.utils.MobClickAgentUtil
import com.mivotec.weather.modulesharedsource.view.BaseLayoutBinder
import com.mivotec.weather.modulesharedsource.view.BaseViewHolder

import java.io.Serializable

class HomeForecastViewBinder : BaseLayoutBinder<HomeDayForecastItem>(R.layout.home_day_forecast_item) {
    /**
     * This field belongs to the binder, not to a holder: each bind overwrites it with the current
     * holder's section, so it only refers to the last bound one.
     */
    private var layoutForecastChat: View? = null

    override fun onBindViewHolder(holder: BaseViewHolder<HomeDayForecastItem>, item: HomeDayForecastItem) {
        // Returns early unless the item is flagged as changed or this holder has not shown it yet.
        // The flag is cleared before binding, so later binds skip until the data sets it again.
        if (!item.isDataChanged && holder.itemView.getTag(R.id.mWeatherTrendView) === item)
            return
        else
            item.isDataChanged = false
        // The check above uses ===, so a new item instance always rebinds, even when its data
        // equals the old one.
        holder.itemView.setTag(R.id.mWeatherTrendView, item)

        holder.findViewById<TextView>(R.id.tvFortyDaysWeather).setOnClickListener {
            MobClickAgentUtil.onEvent(holder.context, "40", "点击查看40天预报（右上）")
            toFortyDaysWeather(holder.context, item)
        }

        // A ViewStub inflates only once, so the inflated view is kept for each holder and only made
        // visible again on later binds.
        layoutForecastChat = (holder.itemView.getTag(R.id.layout_forecast_chat) as? View)?.run {
            visibility = View.VISIBLE
            this
        } ?: holder.get<ViewStub>(R.id.layout_forecast_chat).inflate().also {
            holder.itemView.setTag(R.id.layout_forecast_chat, it)
        }

        layoutForecastChat?.run {
            findViewById<WeatherTrendView>(R.id.mWeatherTrendView)?.run {
                setData(item.forecastDataSet, item.forecastDataStartIndex, true, true)
                setOnItemClickListener { index ->
                    Intent(holder.context, DailyWeatherDescActivity::class.java).apply {
                        putExtra("INTENT_CONST_1", index)
                        // These casts throw ClassCastException if the value is non-null but not
                        // Serializable; null passes through.
                        putExtra("INTENT_CONST_2", item.mCityWFData as Serializable?)
                        putExtra("INTENT_CONST_3", item.mRadarData as Serializable?)
                        holder.context.startActivity(this)
                    }
                }

            }
            findViewById<TextView?>(R.id.tvFortyDaysWeather)?.setOnClickListener {
                // This uses the same event id as the header link, with a different label, so the
                // two entry points can be told apart.
                MobClickAgentUtil.onEvent(holder.context, "40", "点击查看40天预报（最后）")
                toFortyDaysWeather(holder.context, item)
            }
        }
    }

    /**
     * It reuses the INTENT_CONST keys with other meanings than the daily screen: city id, city
     * name (null if the weather data or its display info is missing) and radar data.
     */
    fun toFortyDaysWeather(context: Context, item: HomeDayForecastItem) =
            Intent(context, FortyDaysForecastActivity::class.java).run {
                putExtra("INTENT_CONST_1", item.cityId)
                putExtra("INTENT_CONST_2", item.mCityWFData?.cityDisplayInfo?.cityName)
                putExtra("INTENT_CONST_3", item.mRadarData as Serializable?)
                context.startActivity(this)
            }

}
