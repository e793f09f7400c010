/*
 * Callbacks from a reorderable index list to whatever manages it: moving items, starting and
 * ending drags, checking and clicking items, and choosing sex or constellation.
 */
package com.mivotec.android.weathernchat.foreground.mainscreen.listener

import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

interface LiveIndexManagerListener {
    fun onItemMove(fromPosition: Int, toPosition: Int): Boolean

    fun checkItem(position: Int)

    fun clickItem(position: Int)

    fun onStartDrag(viewHolder: RecyclerView.ViewHolder)

    fun onClearView()

    fun chooseSex(sex: String)

    fun showConstellationPop(textView: TextView, imageView: ImageView)
}
