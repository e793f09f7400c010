package com.mivotec.weather.modulesharedsource.base

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/** Holder bound to one item of type T through setData. */
abstract class BaseViewHolder<T>(itemView: View) : RecyclerView.ViewHolder(itemView) {

    constructor(parent: ViewGroup, layoutRes: Int) :
        this(LayoutInflater.from(parent.context).inflate(layoutRes, parent, false))

    val context: Context
        get() = itemView.context

    var data: T? = null
        private set

    open fun setData(data: T) {
        this.data = data
    }

    /** The row's view of that id, or null. */
    fun `$`(id: Int): View? = itemView.findViewById(id)
}
