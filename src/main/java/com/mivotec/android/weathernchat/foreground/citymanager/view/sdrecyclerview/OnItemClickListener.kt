package com.mivotec.android.weathernchat.foreground.citymanager.view.sdrecyclerview

import android.view.View

/**
 * 元素点击监听事件
 */
interface OnItemClickListener {
    /**
     * 点击item的时候调用。
     * @param adapterPosition 元素所在位置
     */
    fun onItemClick(view: View, adapterPosition: Int)
}
