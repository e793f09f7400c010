package com.mivotec.android.weathernchat.foreground.citymanager.view.sdrecyclerview

import android.view.View

/**
 * 元素长按事件监听器
 */
interface OnItemLongClickListener {
    /**
     * @param view: itemView.
     * @param adapterPosition: 元素所在位置
     */
    fun onItemLongClick(view: View, adapterPosition: Int)
}
