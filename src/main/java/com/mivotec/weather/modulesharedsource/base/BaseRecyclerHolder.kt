package com.mivotec.weather.modulesharedsource.base

import android.util.SparseArray
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** Row holder of BaseRecyclerAdapter: finds the row's views by id, once each. */
class BaseRecyclerHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    private val views = SparseArray<View>()

    @Suppress("UNCHECKED_CAST")
    fun <T : View> getView(id: Int): T {
        var view = views[id]
        if (view == null) {
            view = itemView.findViewById(id)
            views.put(id, view)
        }
        return view as T
    }
}
