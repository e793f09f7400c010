/*
 * Decides which directions each city list item may be dragged or swiped, based on the
 * RecyclerView's layout manager and its orientation. Both methods return ItemTouchHelper direction
 * flags, where 0 turns the gesture off. In a vertical linear list, the item at position 0 can be
 * neither dragged nor swiped.
 */
package com.mivotec.android.weathernchat.foreground.citymanager.view.sdrecyclerview

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.mivotec.android.weathernchat.foreground.citymanager.view.sdrecyclerview.touch.OnItemMovementListener

/**
 * @description 控制城市管理列表元素位置交换时的拖拽、滑动策略
 */
class MyCityItemMovementListener : OnItemMovementListener {
    /**
     * 支持上下左右拖拽
     * 由于城市管理位置0是固定的定位城市，不能拖拽交换
     */
    override fun onDragFlags(recyclerView: RecyclerView, targetViewHolder: RecyclerView.ViewHolder): Int {
        val manager = recyclerView.layoutManager
        // GridLayoutManager is a subclass of LinearLayoutManager, so it must be tested first or
        // grids would fall into the linear branch. Grids allow dragging in all four directions,
        // position 0 included.
        if (manager is GridLayoutManager) {
            return ItemTouchHelper.UP or ItemTouchHelper.DOWN or ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT
        } else if (manager is LinearLayoutManager) {
            return if (manager.orientation == LinearLayoutManager.HORIZONTAL) {
                ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT
            } else {
                // In a vertical list, position 0 returns 0, so the top item never starts a drag;
                // every other item moves up or down.
                if (targetViewHolder.adapterPosition == 0) 0 else ItemTouchHelper.UP or ItemTouchHelper.DOWN
            }
        }
        // Any other layout manager, or none, turns dragging off.
        return 0
    }

    /**
     * 支持滑动
     */
    override fun onSwipeFlags(recyclerView: RecyclerView, targetViewHolder: RecyclerView.ViewHolder): Int {
        val manager = recyclerView.layoutManager
        if (manager is GridLayoutManager) {
            // Swiping runs across the scroll axis: a horizontal grid swipes up or down, a vertical
            // one left or right.
            return if (manager.orientation == LinearLayoutManager.HORIZONTAL) {
                ItemTouchHelper.UP or ItemTouchHelper.DOWN
            } else {
                ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT
            }
        } else if (manager is LinearLayoutManager) {
            return if (manager.orientation == LinearLayoutManager.HORIZONTAL) {
                ItemTouchHelper.UP or ItemTouchHelper.DOWN
            } else {
                if (targetViewHolder.adapterPosition == 0) 0 else ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT
            }
        }
        return 0
    }

}
