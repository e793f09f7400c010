/*
 * Inflates the layout resource given to the constructor into a plain BaseViewHolder for every new
 * holder, without attaching it to the parent.
 */
package com.mivotec.weather.modulesharedsource.view

import android.view.LayoutInflater
import android.view.ViewGroup

abstract class BaseLayoutBinder<T>(private val layout: Int):BaseViewHolderLayoutBinder<T, BaseViewHolder<T>>() {
    override fun onCreateViewHolderImpl(inflater: LayoutInflater, parent: ViewGroup): BaseViewHolder<T> {
        return BaseViewHolder(inflater.inflate(layout, parent, false))
    }
}
