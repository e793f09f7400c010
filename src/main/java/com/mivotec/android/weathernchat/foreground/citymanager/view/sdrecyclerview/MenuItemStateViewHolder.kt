/*
 * Base holder that AdapterWrapper checks for while binding, to get per-item masks that control
 * which left and right swipe menu items are shown.
 */
package com.mivotec.android.weathernchat.foreground.citymanager.view.sdrecyclerview

import android.view.View
import android.view.ViewGroup
import com.mivotec.weather.modulesharedsource.base.BaseViewHolder

abstract class MenuItemStateViewHolder<T> : BaseViewHolder<T> {
    constructor(itemView: View) : super(itemView)
    constructor(parent: ViewGroup, res: Int) : super(parent, res)

    abstract fun fetchLeftMenuItemStateMask():IntArray?

    abstract fun fetchRightMenuItemStateMask():IntArray
}
