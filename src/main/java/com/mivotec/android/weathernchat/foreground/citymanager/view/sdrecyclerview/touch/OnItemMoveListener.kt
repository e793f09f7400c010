package com.mivotec.android.weathernchat.foreground.citymanager.view.sdrecyclerview.touch

import androidx.recyclerview.widget.RecyclerView

/**
 * Told when a dragged row passes over another row and when a row is swiped away.
 */
interface OnItemMoveListener {
    fun onItemMove(srcHolder: RecyclerView.ViewHolder, targetHolder: RecyclerView.ViewHolder): Boolean

    fun onItemDismiss(srcHolder: RecyclerView.ViewHolder)
}
