/*
 * Binds the forty-day forecast card, whose chart lives in a ViewStub. Each bind updates the remove
 * icon, then skips the rest unless the item is flagged as changed or is not the same object tagged
 * on the root view. A full bind clears that flag and retags the root. It then inflates or reshows
 * the chart, feeds it the forecast data, and wires clicks that open the daily detail or the
 * forty-day screen; edit mode blocks those clicks. A long press on the chart asks, over the shared
 * bus, for edit mode to be turned on.
 */
package com.mivotec.android.weathernchat.foreground.mainscreen.ui.viewbinder

import android.content.Context
import android.content.Intent
import android.view.View
import android.view.ViewStub
import android.widget.TextView
import androidx.core.view.isVisible
import com.mivotec.android.weathernchat.R
import com.mivotec.android.weathernchat.background.bean.CardFortyDaysItem
import com.mivotec.android.weathernchat.databinding.LayoutCardFortyDaysBinding
import com.mivotec.android.weathernchat.databinding.LayoutForecastChatBinding
import com.mivotec.android.weathernchat.foreground.mainscreen.ui.view.WeatherTrendView
import com.mivotec.android.weathernchat.foreground.moredayweather.activity.DailyWeatherDescActivity
import com.mivotec.android.weathernchat.foreground.moredayweather.activity.FortyDaysForecastActivity
import com.mivotec.weather.modulesharedsource.utils.LiveDataBus
import com.mivotec.weather.modulesharedsource.utils.MobClickAgentUtil
import com.mivotec.weather.modulesharedsource.view.BaseCardBinder
import com.mivotec.weather.modulesharedsource.view.BaseCardHolder
import java.io.Serializable

class CardFortyDaysBinder : BaseCardBinder<CardFortyDaysItem, LayoutCardFortyDaysBinding>() {

    /**
     * The chart view of the holder bound most recently; each holder inflates and keeps its own.
     */
    private var layoutForecastChat: View? = null

    override fun onBindViewHolder(holder: BaseCardHolder<CardFortyDaysItem, LayoutCardFortyDaysBinding>, item: CardFortyDaysItem) {
        super.onBindViewHolder(holder, item)
        holder.binding?.run {
            ivRemove.isVisible = item.isEditMode
            ivRemove.setOnClickListener {
                LiveDataBus.get().with("key_card_remove", Int::class.java).postValue(holder.layoutPosition)
            }
            // The remove icon above is refreshed on every bind. Everything below is rebound only
            // when the data has changed or this view has not shown this item yet. This return
            // leaves onBindViewHolder itself, not just the run block.
            if (!item.isDataChanged && root.getTag(R.id.mWeatherTrendView) === item) {
                return
            }
            // Clearing the flag means the next bind of this same object, such as a scroll back
            // into view, takes the early return.
            item.isDataChanged = false
            // The tag stores the item object itself, and the check above compares by reference. A
            // new item with equal content is therefore still fully rebound.
            root.setTag(R.id.mWeatherTrendView, item)
            // Listeners set from here on capture this item. They are replaced only on a full
            // rebind, which happens whenever a different item object arrives, so what they capture
            // stays current.
            tvFortyAll.setOnClickListener {
                if (!item.isEditMode) {
                    MobClickAgentUtil.onEvent(holder.context, "40", "点击查看40天预报（右上）")
                    toFortyDaysWeather(holder.context, item)
                }
            }
            tvFortyForecast.text = item.mCityWFData?.dailysWFDesc ?: ""

            // This listener runs only when the stub is actually inflated, at most once per holder
            // below. The binding it creates is not kept.
            fortyDaysChat.setOnInflateListener { _, view ->
                LayoutForecastChatBinding.bind(view)
            }
            // The chart stub is inflated only once per holder; later binds just show it again
            var chat = this.root.getTag(R.id.forty_days_chat) as? View
            if (chat == null) {
                // After inflation the stub leaves the view hierarchy, so later binds could not
                // find it by id; the tag on the root is how they reach the chart.
                chat = this.root.findViewById<ViewStub>(R.id.forty_days_chat).inflate()
                this.root.setTag(R.id.forty_days_chat, chat)
            } else {
                chat.visibility = View.VISIBLE
            }
            // The field is overwritten by every full bind of any holder. The block below uses it
            // at once, within this same call.
            this@CardFortyDaysBinder.layoutForecastChat = chat
            this@CardFortyDaysBinder.layoutForecastChat?.run {
                val weatherTrendView = findViewById<WeatherTrendView>(R.id.mWeatherTrendView)
                // The configuration must be non-null and hold at least two configurable items, or
                // this line throws. Their checked states are passed as the last two arguments.
                weatherTrendView?.setData(item.forecastDataSet, item.forecastDataStartIndex,
                    item.configuration!!.configurableItems[0].isChecked, item.configuration!!.configurableItems[1].isChecked)
                if (weatherTrendView != null) {
                    weatherTrendView.setOnItemClickListener { position: Int ->
                        if (item.isEditMode) {
                            return@setOnItemClickListener
                        }
                        val intent = Intent(holder.context, DailyWeatherDescActivity::class.java)
                        intent.putExtra("INTENT_CONST_1", position)
                        // Both extras are cast to Serializable, so the city and radar data objects
                        // must implement it or be null.
                        intent.putExtra("INTENT_CONST_2", item.mCityWFData as Serializable?)
                        intent.putExtra("INTENT_CONST_3", item.mRadarData as Serializable?)
                        holder.context.startActivity(intent)
                    }
                }

                setOnLongClickListener {
                    LiveDataBus.get().with("key_toggle_card_edit", Boolean::class.java).postValue(true)
                    // Returning false reports the long click as not handled.
                    false
                }
                // This is a second entry to the same forty-day screen as tvFortyAll, logged under
                // a different event label.
                findViewById<TextView>(R.id.tvFortyDaysWeather)?.setOnClickListener {
                    if (!item.isEditMode) {
                        MobClickAgentUtil.onEvent(holder.context, "40", "点击查看40天预报（最后）")
                        toFortyDaysWeather(holder.context, item)
                    }
                }
            }
        }
    }

    /**
     * The city name extra is null if the weather data or its display info is missing.
     */
    private fun toFortyDaysWeather(context: Context, item: CardFortyDaysItem) {
        Intent(context, FortyDaysForecastActivity::class.java).apply {
            putExtra("INTENT_CONST_1", item.cityId)
            putExtra("INTENT_CONST_2", item.mCityWFData?.cityDisplayInfo?.cityName)
            putExtra("INTENT_CONST_3", item.mRadarData as Serializable?)
            context.startActivity(this)
        }
    }
}
