package com.mivotec.android.weathernchat.foreground.mainscreen.ui.adapter

/**
 * Callbacks an adapter implements so drag and swipe gestures can reorder or remove its items.
 */
interface IItemTouchHelperAdapter {

    fun onItemClear()

    /**
     * Called when an item has been dragged far enough to trigger a move.
     *
     * @param fromPosition The start position of the moved item.
     * @param toPosition   The resolved position of the moved item.
     * @return true if the item was moved to the new adapter position, otherwise false.
     */
    fun onItemMove(fromPosition: Int, toPosition: Int): Boolean

    /**
     * Called when an item has been dismissed by a swipe.
     *
     * @param position The resolved position of the swiped item.
     */
    fun onItemDismiss(position: Int)
}
