/*
 * Binds the home life-index row. A manager icon opens LifeManagerActivity with the item's index
 * lists and city data, a qualification row opens SubSettingsActivity, and a grid lists living
 * indexes. Each bind builds a fresh grid adapter, routes its clicks into this binder's
 * onItemClick, and fills the adapter only when the data set is non-empty. A grid click logs an
 * event, then opens a calendar or constellation page depending on the index number.
 */
package com.mivotec.android.weathernchat.foreground.mainscreen.ui.viewbinder

import android.content.Intent
import android.view.View
import android.widget.AdapterView
import android.widget.GridView
import android.widget.ImageView
import android.widget.LinearLayout

import com.mivotec.android.moduleuser.setting.activity.SubSettingsActivity
import com.mivotec.android.weathernchat.R
import com.mivotec.android.weathernchat.background.bean.HomeAllLivingIndex
import com.mivotec.android.weathernchat.background.bean.HomeLifeIndexItem
import com.mivotec.android.weathernchat.background.bean.MLivingIndex
import com.mivotec.android.weathernchat.foreground.mainscreen.ui.activity.LifeManagerActivity
import com.mivotec.android.weathernchat.foreground.mainscreen.ui.adapter.HomeLifeIndexAdapter
import com.mivotec.weather.modulesharedsource.base.model.CityWFData
import com.mivotec.weather.modulesharedsource.base.model.LivingIndex
import com.mivotec.weather.modulesharedsource.utils.LivingIndexManager
import com.mivotec.weather.modulesharedsource.utils.MobClickAgentUtil
import com.mivotec.weather.modulesharedsource.view.BaseLayoutBinder
import com.mivotec.weather.modulesharedsource.view.BaseViewHolder

import java.io.Serializable

/**
 * One binder instance serves every holder and is also the grid's item-click listener. Clicks are
 * resolved against the data of the clicked row.
 */
class HomeLeftIndexViewBinder :
    BaseLayoutBinder<HomeLifeIndexItem>(R.layout.home_life_index_item), AdapterView.OnItemClickListener {

    /**
     * Replaced on every bind. onItemClick reads the clicked grid's adapter when one is given.
     */
    private lateinit var innerAdapter: HomeLifeIndexAdapter
    /**
     * Overwritten on every bind. The manager click reads the value of the item that was bound.
     */
    var mCityWFData: CityWFData? = null

    override fun onBindViewHolder(
        holder: BaseViewHolder<HomeLifeIndexItem>,
        item: HomeLifeIndexItem
    ) {
        val manager = holder.get<ImageView>(R.id.ivManager)
        mCityWFData = item.mCityWFData
        manager.setOnClickListener(View.OnClickListener {
            // A null or empty allLivingIndex makes the tap do nothing, so the manager screen is
            // never opened without the full index list.
            if (item.allLivingIndex.isNullOrEmpty()) {
                return@OnClickListener
            }
            val intent = Intent(holder.context, LifeManagerActivity::class.java)
            // Both lists are wrapped in bean objects and cast to Serializable so they can travel
            // as intent extras. The city data may be null.
            intent.putExtra("INTENT_CONST_1", HomeAllLivingIndex(item.allLivingIndex) as Serializable)
            intent.putExtra("INTENT_CONST_3", MLivingIndex(item.dataSet) as Serializable)
            intent.putExtra("INTENT_CONST_2", item.mCityWFData as Serializable?)
            holder.context.startActivity(intent)
        })
        val llQualification = holder.get<LinearLayout>(R.id.llQualification)
        llQualification.setOnClickListener(View.OnClickListener {
            val intent = Intent(holder.context, SubSettingsActivity::class.java)
            intent.putExtra("setting_type", 4)
            holder.context.startActivity(intent)
        })
        val gvLifeIndex = holder.get<GridView>(R.id.gvLifeIndex)
        // A new adapter is made on every bind and overwrites the shared field, so the field always
        // points to the adapter of the most recently bound row.
        innerAdapter = HomeLifeIndexAdapter(holder.itemView.context)
        // The adapter passes no parent, so the grid is passed here for onItemClick to read.
        innerAdapter.setOnItemClickListener(AdapterView.OnItemClickListener { _, v, position, id ->
            onItemClick(gvLifeIndex, v, position, id)
        })
        gvLifeIndex.setAdapter(innerAdapter)
        // With an empty dataSet, the steps that set data, notify and request a new layout are all
        // skipped.
        if (item.dataSet.isNotEmpty()) {
            innerAdapter.setData(item.dataSet)
            innerAdapter.notifyDataSetChanged()
            // The layout request follows the data change so the grid is measured again for the new
            // item count.
            gvLifeIndex.requestLayout()
        }
    }

    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        // A null view returns before anything is logged, since the event call needs the view's
        // context.
        if (view == null) {
            return
        }
        // The clicked grid's own adapter is preferred. Without a parent, the last-bound adapter is
        // used instead. Either way, the item must be a LivingIndex or the cast throws.
        val itemView = (parent?.adapter ?: innerAdapter).getItem(position) as LivingIndex
        // The event is logged before the number check, so every grid click is counted, including
        // clicks that open nothing.
        MobClickAgentUtil.onEvent(view.context, "43", itemView.name)
        val code = itemView.number
        // Number "1" opens the calendar with the index's linkUrl, and "100" opens the
        // constellation page. Any other number only logs the event.
        if (code == "1") {
            LivingIndexManager.toChineseCalendar(view.context, itemView.linkUrl)
        } else if (code == "100") {
            LivingIndexManager.toConstellationH5(view.context)
        }
    }
}
