/*
 * Binds the life-index card: it shows a remove icon in edit mode, opens LifeManagerActivity from
 * the more icon, and fills a three-column grid with the item's index entries. A tap on the remove
 * icon posts the holder's position on the LiveDataBus key "key_card_remove", where another
 * component can act on it. The binder itself is the grid's item-click listener. onItemClick reads
 * the adapter and the edit flag that the latest onBindViewHolder stored, so a bind must run before
 * any grid tap is handled.
 */
package com.mivotec.android.weathernchat.foreground.mainscreen.ui.viewbinder

import android.content.Intent
import android.view.View
import android.widget.AdapterView
import androidx.recyclerview.widget.GridLayoutManager
import com.mivotec.android.weathernchat.background.bean.CardLifeIndexItem
import com.mivotec.android.weathernchat.databinding.LayoutCardLiveIndexBinding
import com.mivotec.android.weathernchat.foreground.mainscreen.ui.activity.LifeManagerActivity
import com.mivotec.android.weathernchat.foreground.mainscreen.ui.adapter.CardLiveIndexAdapter
import com.mivotec.weather.modulesharedsource.base.model.LivingIndex
import com.mivotec.weather.modulesharedsource.utils.LiveDataBus
import com.mivotec.weather.modulesharedsource.utils.LivingIndexManager
import com.mivotec.weather.modulesharedsource.utils.expandViewTouchDelegate
import com.mivotec.weather.modulesharedsource.view.BaseCardBinder
import com.mivotec.weather.modulesharedsource.view.BaseCardHolder

class CardLifeIndexBinder: BaseCardBinder<CardLifeIndexItem, LayoutCardLiveIndexBinding>(), AdapterView.OnItemClickListener {


    /**
     * Edit-mode flag copied from the most recently bound item; onItemClick ignores taps while it
     * is true.
     */
    private var isEdit = false
    /**
     * A new grid adapter is created on each bind; onItemClick looks up tapped entries in its data
     * list.
     */
    private lateinit var mLifeIndexAdapter: CardLiveIndexAdapter

    override fun onBindViewHolder(holder: BaseCardHolder<CardLifeIndexItem, LayoutCardLiveIndexBinding>, item: CardLifeIndexItem) {
        super.onBindViewHolder(holder, item)
        isEdit = item.isEditMode
        holder.binding?.apply {
            ivRemove.visibility =  if (item.isEditMode) View.VISIBLE else View.GONE

            // layoutPosition is read when the click happens, not at bind time, so it gives the
            // card's current place in the list.
            ivRemove.setOnClickListener {
                LiveDataBus.get()
                    .with("key_card_remove", Int::class.java)
                    .postValue(holder.layoutPosition)
            }

            ivMore.setOnClickListener {
               val livingIndexList = item.allLivingIndex
                // The more icon does nothing when the item has no index list, when the list is
                // empty, or while edit mode is on.
                if (livingIndexList != null && livingIndexList.isNotEmpty()) {
                    if (!item.isEditMode) {
                        holder.context.startActivity(Intent(holder.context, LifeManagerActivity::class.java))
                    }
                }
            }
            // Enlarges the touch area of the small more icon.
            ivMore.expandViewTouchDelegate()
            mLifeIndexAdapter = CardLiveIndexAdapter(holder.context)

            rvLifeIndex.apply {
                // Three index entries per row.
                layoutManager =  GridLayoutManager(holder.context, 3)
                adapter = mLifeIndexAdapter
            }
            mLifeIndexAdapter.setData(item.dataSet)
            // Taps go to this binder rather than to the adapter, so the edit check and the routing
            // stay in onItemClick.
            mLifeIndexAdapter.setOnItemClickListener(this@CardLifeIndexBinder)
            // The adapter was just created with the item's data set, so a full refresh is used.
            mLifeIndexAdapter.notifyDataSetChanged()
        }
    }

    override fun onItemClick(adapterView: AdapterView<*>?, view: View?, position: Int, id: Long) {
        if (view != null && !isEdit) {
            // The cast assumes every entry in the adapter's list is a LivingIndex.
            val livingIndex = mLifeIndexAdapter.adapterDataList[position] as LivingIndex
            // Only numbers "1" and "100" lead anywhere, and every other entry is ignored. "1"
            // passes along its link URL, while "100" opens without one.
            when (livingIndex.number) {
                "1" -> LivingIndexManager.toChineseCalendar(view.context, livingIndex.linkUrl) // 中国黄历
                "100" -> LivingIndexManager.toConstellationH5(view.context)
            }

        }
    }
}
