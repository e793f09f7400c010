package com.mivotec.android.weathernchat.foreground.mainscreen.ui.adapter

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

/**
 * Row holder of BaseAdapter: keeps the data binding of the row's layout; its root is the row view.
 */
class BaseVH(@get:JvmName("bindingOf") val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root) {
    fun getBinding(): ViewDataBinding = binding
}
