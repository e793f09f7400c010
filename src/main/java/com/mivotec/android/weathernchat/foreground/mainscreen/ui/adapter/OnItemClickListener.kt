/*
 * Callback contract that reports a clicked position together with a layout id.
 */
package com.mivotec.android.weathernchat.foreground.mainscreen.ui.adapter

interface OnItemClickListener {
    fun onItemClick(position: Int, layoutId: Int)
}
