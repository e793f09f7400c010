package com.mivotec.android.moduleuser.setting.callback

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.mivotec.android.moduleuser.setting.adapter.CardSettingAdapter
import java.util.Collections

/**
 * Lets the card rows be dragged up and down (the drag is started from the row's handle) and moves
 * the card in the adapter's list.
 */
class CardSettingTouchHelperCallback(private val mAdapter: CardSettingAdapter) : ItemTouchHelper.Callback() {

    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
        return makeMovementFlags(ItemTouchHelper.UP or ItemTouchHelper.DOWN, 0)
    }

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean {
        val from = viewHolder.adapterPosition
        val to = target.adapterPosition
        Collections.swap(mAdapter.getAdapterDataList(), from, to)
        mAdapter.notifyItemMoved(from, to)
        return true
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
    }

    /** Rebinds the rows after a drag so each row's click handlers hold its new position. */
    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        super.clearView(recyclerView, viewHolder)
        mAdapter.notifyDataSetChanged()
    }

    override fun isLongPressDragEnabled(): Boolean {
        return false
    }
}
