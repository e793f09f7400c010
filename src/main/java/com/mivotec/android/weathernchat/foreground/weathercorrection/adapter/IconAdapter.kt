/*
 * Backs a list of correction weather choices, each row showing an icon, a name and a check mark.
 * Rows are inflated once and then reused through a holder stored in the view tag. A single
 * selected position, toggled by setSelection, decides which row shows the check mark.
 */
package com.mivotec.android.weathernchat.foreground.weathercorrection.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.TextView
import com.mivotec.android.weathernchat.R
import com.mivotec.android.weathernchat.foreground.weathercorrection.activity.WeatherCorrectionActivity.CorrectionWeatherData

class IconAdapter(context: Context,
                  private val mData: List<CorrectionWeatherData>?) : BaseAdapter() {

    /**
     * Position of the checked row, or -1 when no row is checked.
     */
    private var selected = -1

    private val mInflater: LayoutInflater = LayoutInflater.from(context)

    override fun getCount(): Int {
        return mData?.size ?: 0
    }

    override fun getItem(position: Int): Any? {
        return mData?.get(position)
    }

    override fun getItemId(position: Int): Long {
        return 0L
    }

    fun getSelection(): Int {
        return selected
    }

    /**
     * Selecting the already selected position clears it, e.g. with 2 selected, setSelection(2)
     * gives -1. The redraw after the change lets getView move the check mark, and the returned
     * value tells the caller what is now selected.
     */
    fun setSelection(pos: Int): Int {
        selected = if (selected == pos) -1 else pos
        notifyDataSetChanged()
        return selected
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view: View
        val holder: MyViewHolder
        if (convertView == null) {
            view = mInflater.inflate(R.layout.weather_corr_item, parent, false)
            holder = MyViewHolder()
            holder.apply {
                ivWeather = view.findViewById(R.id.ivWeather)
                tvWeather = view.findViewById(R.id.tvWeather)
                ivSelect = view.findViewById(R.id.ivSelect)
            }
            view.tag = holder
        } else {
            view = convertView
            holder = convertView.tag as MyViewHolder
        }

        (getItem(position) as CorrectionWeatherData?)?.let {
            holder.ivWeather?.setImageResource(it.iconResId)
            holder.tvWeather?.setText(it.name)

            // Both branches are needed because a recycled row may still show the mark from the
            // position it held before.
            if (selected == position) {
                holder.ivSelect?.visibility = View.VISIBLE
            } else {
                holder.ivSelect?.visibility = View.GONE
            }
        }
        return view
    }

    private class MyViewHolder {
        var ivWeather: ImageView? = null
        var tvWeather: TextView? = null
        var ivSelect: ImageView? = null
    }
}
