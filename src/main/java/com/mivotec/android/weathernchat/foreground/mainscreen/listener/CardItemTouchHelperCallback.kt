package com.mivotec.android.weathernchat.foreground.mainscreen.listener

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.mivotec.weather.modulesharedsource.base.model.BaseCardConfiguration
import com.mivotec.weather.modulesharedsource.base.model.BaseItem
import com.mivotec.weather.modulesharedsource.utils.GSonUtil
import com.mivotec.weather.modulesharedsource.utils.SPUtils
import me.drakeet.multitype.MultiTypeAdapter
import java.util.Collections

/**
 * Up/down drag of the home cards (the card binders start the drag in edit mode). A move swaps the
 * two cards in the list and their entries in the card configuration, matched by title; when the
 * card is let go, the configuration is stored under "card_local_config" like the other card edits.
 */
class CardItemTouchHelperCallback(
    private val mAdapter: MultiTypeAdapter,
    private val mConfigs: ArrayList<BaseCardConfiguration>
) : ItemTouchHelper.Callback() {

    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int =
        makeMovementFlags(ItemTouchHelper.UP or ItemTouchHelper.DOWN, 0)

    override fun isLongPressDragEnabled(): Boolean = false

    override fun isItemViewSwipeEnabled(): Boolean = false

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean {
        val from = viewHolder.adapterPosition
        val to = target.adapterPosition
        @Suppress("UNCHECKED_CAST")
        val items = mAdapter.items as MutableList<Any>
        if (from !in items.indices || to !in items.indices) return false
        val fromConfig = mConfigs.indexOfFirst { it.title == (items[from] as BaseItem).title }
        val toConfig = mConfigs.indexOfFirst { it.title == (items[to] as BaseItem).title }
        Collections.swap(items, from, to)
        if (fromConfig >= 0 && toConfig >= 0) Collections.swap(mConfigs, fromConfig, toConfig)
        mAdapter.notifyItemMoved(from, to)
        return true
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {}

    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        super.clearView(recyclerView, viewHolder)
        GSonUtil.gSonString(mConfigs)?.let { SPUtils.put(recyclerView.context, "card_local_config", it) }
    }
}
