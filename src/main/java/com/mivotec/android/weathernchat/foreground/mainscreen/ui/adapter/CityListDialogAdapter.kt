/*
 * Lists CityWeather items in a dialog using slide-drag list holders, and reports a tapped row's
 * index to the CityChangeListener. The data list is replaced as a whole, and each replacement
 * redraws it.
 */
package com.mivotec.android.weathernchat.foreground.mainscreen.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.mivotec.android.weathernchat.R
import com.mivotec.android.weathernchat.foreground.citymanager.bean.CityWeather
import com.mivotec.android.weathernchat.foreground.citymanager.view.sdrecyclerview.SlideDragListItemHolder
import com.mivotec.android.weathernchat.foreground.mainscreen.ui.fragment.CityChangeListener

class CityListDialogAdapter(val listener: CityChangeListener): RecyclerView.Adapter<SlideDragListItemHolder>() {
    /**
     * Only assignment triggers a refresh, so in-place changes to the list are not shown.
     */
    var data: List<CityWeather> = ArrayList()
    set(value) {
        field = value
        notifyDataSetChanged()
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SlideDragListItemHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.my_city_list_item, parent, false)
        // The three null arguments leave the holder without its extra collaborators.
        return SlideDragListItemHolder(view, null, null, null)
    }

    override fun onBindViewHolder(holder: SlideDragListItemHolder, position: Int) {
        holder.setData(data[position])
        // The index is captured when the row is bound and sent as is to onCityChange.
        holder.itemView.setOnClickListener {
            listener.onCityChange(position)
        }
    }

    override fun getItemCount(): Int {
        return data.size
    }
}
