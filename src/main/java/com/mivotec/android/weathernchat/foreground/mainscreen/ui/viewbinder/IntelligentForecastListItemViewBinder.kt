/*
 * Binds one section of the forecast list as a two-column grid of template cards, taken from
 * item.remindCards.
 */
package com.mivotec.android.weathernchat.foreground.mainscreen.ui.viewbinder

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.mivotec.android.weathernchat.R
import com.mivotec.android.weathernchat.background.bean.ForecastItem
import com.mivotec.weather.modulesharedsource.base.model.RemindCard
import com.mivotec.weather.modulesharedsource.view.BaseLayoutBinder
import com.mivotec.weather.modulesharedsource.view.BaseViewHolder
import me.drakeet.multitype.MultiTypeAdapter

class IntelligentForecastListItemViewBinder : BaseLayoutBinder<ForecastItem>(R.layout.intelligent_forecast_list_item) {

    override fun onBindViewHolder(holder: BaseViewHolder<ForecastItem>, item: ForecastItem) {
        val mAdapter = MultiTypeAdapter()
        holder.get<RecyclerView>(R.id.forecastListView).layoutManager = GridLayoutManager(holder.context,2)
        holder.get<RecyclerView>(R.id.forecastListView).adapter = mAdapter
        // Each bind creates a new adapter. Each card binder receives this section's rules, which
        // its cards hand to the activity they open.
        mAdapter.register(RemindCard::class.java, IntelligentForecastItemViewBinder(item.rules))
        mAdapter.setItems(item.remindCards)
        mAdapter.notifyDataSetChanged()
    }
}
