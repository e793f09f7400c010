package com.mivotec.android.weathernchat.foreground.citymanager.view.sdrecyclerview.touch

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

/**
 * Drag and swipe of the rows: the flags come from the movement listener, the moves go to the move listener.
 * Long press never starts a drag; a drag starts through SwipeRecyclerView.startDrag.
 */
class DefaultItemTouchHelperCallback : ItemTouchHelper.Callback() {
    var onItemMovementListener: OnItemMovementListener? = null
    var onItemMoveListener: OnItemMoveListener? = null

    override fun isLongPressDragEnabled(): Boolean = false

    override fun isItemViewSwipeEnabled(): Boolean = false

    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
        val listener = onItemMovementListener ?: return makeMovementFlags(0, 0)
        return makeMovementFlags(listener.onDragFlags(recyclerView, viewHolder),
                listener.onSwipeFlags(recyclerView, viewHolder))
    }

    override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder,
                        target: RecyclerView.ViewHolder): Boolean {
        return onItemMoveListener?.onItemMove(viewHolder, target) ?: false
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        onItemMoveListener?.onItemDismiss(viewHolder)
    }
}
