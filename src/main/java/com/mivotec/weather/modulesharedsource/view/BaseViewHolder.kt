/*
 * RecyclerView holder that keeps its bound item and caches child views by ID, so repeated lookups
 * skip findViewById. The typed accessors cast the found view to the caller's type.
 */
package com.mivotec.weather.modulesharedsource.view

import android.content.Context
import android.util.SparseArray
import android.view.View
import androidx.recyclerview.widget.RecyclerView

open class BaseViewHolder<T>(itemView: View) : RecyclerView.ViewHolder(itemView) {
    /**
     * Lazy, so the array is created only on the first lookup.
     */
    private val cachedViews: SparseArray<View> by lazy {
        SparseArray<View>()
    }

    open val context: Context
        get() = itemView.context

    open var item: T? = null
    /**
     * An ID with no matching view throws through !!.
     */
    @Suppress("UNCHECKED_CAST")
    public operator fun <T : View> get(id: Int): T {
        return getOptional<T>(id)!!
    }

    /**
     * Only hits are cached, so an ID missing from the layout is searched again on every call.
     */
    private fun <T : View> getOptional(id: Int): T? {
        var view = cachedViews[id]
        if (view == null) {
            view = itemView.findViewById<View>(id)
            if (view != null) cachedViews.put(id, view)
        }
        return view as? T
    }

    /**
     * Return the view with type T
     * @see [get]
     */
    public fun <T : View> findViewById(id: Int): T {
        return get(id)
    }


    public fun getString(id: Int, vararg arg: Any): String {
        return context.getString(id, *arg)
    }


}
