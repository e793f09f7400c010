/*
 * Base for MultiType item binders. Subclasses create holders in onCreateViewHolderImpl, while the
 * base stores each bound item on its holder and runs the onViewHolderCreated hook on the main
 * thread.
 */
package com.mivotec.weather.modulesharedsource.view

import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.ViewGroup
import me.drakeet.multitype.ItemViewBinder

abstract class BaseViewHolderLayoutBinder<T, VH : BaseViewHolder<T>>() :
    ItemViewBinder<T, VH>() {

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): VH {
        val viewHolder = onCreateViewHolderImpl(inflater, parent)
        // On the main looper the hook runs before the holder is returned; otherwise it is posted
        // and runs later, after the return.
        if (Looper.myLooper() === Looper.getMainLooper()) onViewHolderCreated(viewHolder) else Handler(
            Looper.getMainLooper()
        ).post { onViewHolderCreated(viewHolder) }
        return viewHolder
    }

    override fun onBindViewHolder(holder: VH, item: T & Any, payloads: List<Any>) {
        // Set before super, so holder.item is already current when the subclass's bind code runs.
        holder.item = item
        super.onBindViewHolder(holder, item, payloads)
    }

    /**
     * 相当于[androidx.recyclerview.widget.RecyclerView.Adapter] 中的[androidx.recyclerview.widget.RecyclerView.Adapter.onCreateViewHolder]
     *
     * @param inflater LayoutInflater
     * @param parent
     * @return VH
     */
    abstract fun onCreateViewHolderImpl(inflater: LayoutInflater, parent: ViewGroup): VH

    /**
     * 当[onCreateViewHolderImpl] 创建完成时回调，默认空处理
     *
     * @param holder VH
     */
    protected open fun onViewHolderCreated(holder: VH) {}
}
