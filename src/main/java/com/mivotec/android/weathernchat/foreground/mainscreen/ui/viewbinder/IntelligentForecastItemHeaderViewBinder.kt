/*
 * Binds a header that holds a horizontal RecyclerView snapping one page at a time, with one chart
 * card per RemindAIDataOfChart in the item's createData. A single MultiTypeAdapter lives as long
 * as the binder. Every bind reattaches it, registers the card binder on it again and refills it.
 */
package com.mivotec.android.weathernchat.foreground.mainscreen.ui.viewbinder

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.mivotec.android.weathernchat.R
import com.mivotec.android.weathernchat.background.bean.ForecastCreateItem
import com.mivotec.weather.modulesharedsource.base.model.RemindAIDataOfChart
import com.mivotec.weather.modulesharedsource.view.BaseLayoutBinder
import com.mivotec.weather.modulesharedsource.view.BaseViewHolder
import me.drakeet.multitype.Items
import me.drakeet.multitype.MultiTypeAdapter

class IntelligentForecastItemHeaderViewBinder : BaseLayoutBinder<ForecastCreateItem>(R.layout.intelligent_forecast_header) {

    private val mAdapter = MultiTypeAdapter()

    var items = Items()

    override fun onBindViewHolder(holder: BaseViewHolder<ForecastCreateItem>, item: ForecastCreateItem) {
        val recyclerView = holder.get<RecyclerView>(R.id.forecast_header_viewpager)

        val layoutManager = LinearLayoutManager(holder.context)
        layoutManager.orientation = LinearLayoutManager.HORIZONTAL

        recyclerView.layoutManager = layoutManager
        recyclerView.adapter = mAdapter

        val snapHelper = PagerSnapHelper()

        // Clearing the fling listener lets a new PagerSnapHelper attach when the view is bound
        // again. attachToRecyclerView throws if the RecyclerView already has a fling listener.
        recyclerView.onFlingListener = null
        snapHelper.attachToRecyclerView(recyclerView)

        // Every chart page is drawn by one shared item binder instance, which holds the weekday
        // array those pages read.
        mAdapter.register(RemindAIDataOfChart::class.java, IntelligentForecastItemHeaderItemViewBinder())

        recyclerView.setItemViewCacheSize(1)

        // Replacing the list and then calling notifyDataSetChanged redraws every page from the
        // newly bound item.
        mAdapter.setItems(item.createData)
        mAdapter.notifyDataSetChanged()
    }
}
