package com.mivotec.android.weathernchat.foreground.citymanager.view.sdrecyclerview.touch

import androidx.recyclerview.widget.RecyclerView

/**
 * Says in which directions a row may be dragged and swiped.
 */
interface OnItemMovementListener {
    fun onDragFlags(recyclerView: RecyclerView, targetViewHolder: RecyclerView.ViewHolder): Int

    fun onSwipeFlags(recyclerView: RecyclerView, targetViewHolder: RecyclerView.ViewHolder): Int
}
