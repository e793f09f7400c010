/*
 * Collects one side's buttons in the order they are added and exposes them as a List over the same
 * backing list; hasMenuItems stays false until the first add.
 */
package com.mivotec.android.weathernchat.foreground.citymanager.view.sdrecyclerview

import android.widget.LinearLayout

/**
 * The items of one side's menu of a row.
 */
class SwipeMenu(val swipeMenuLayout: SwipeMenuLayout) {
    var orientation = LinearLayout.HORIZONTAL
    private val mSwipeMenuItems = ArrayList<SwipeMenuItem>(2)

    fun addMenuItem(item: SwipeMenuItem) {
        mSwipeMenuItems.add(item)
    }

    val menuItems: List<SwipeMenuItem>
        get() = mSwipeMenuItems

    fun hasMenuItems(): Boolean = mSwipeMenuItems.isNotEmpty()
}
