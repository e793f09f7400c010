package com.mivotec.android.weathernchat.foreground.mainscreen.ui.adapter

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/**
 * Row holder of BaseAdapter: keeps the binding of the row's layout; its root is the row view.
 */
class BaseVH(@get:JvmName("bindingOf") val binding: ViewBinding) : RecyclerView.ViewHolder(binding.root) {
    fun getBinding(): ViewBinding = binding
}
