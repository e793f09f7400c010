/*
 * Binds one city search result row, showing city, province and country names. Each name appears
 * only when it is non-empty, and its separator is hidden along with it. When a highlight query is
 * set, each shown name is passed to TextUtil.setTextHighlight with a dark grey colour. A tap hands
 * the row's city to the listener. setHighlightText only stores the query, which is read during
 * binding, so rows already on screen change only after they are bound again.
 */
package com.mivotec.android.weathernchat.foreground.citymanager.binder

import android.graphics.Color
import android.view.View
import android.widget.TextView

import com.mivotec.android.weathernchat.R
import com.mivotec.android.weathernchat.foreground.citymanager.callback.OnSearchCityClickListener
import com.mivotec.android.weathernchat.foreground.citymanager.util.TextUtil
import com.mivotec.weather.modulesharedsource.base.model.CityIdentityInfo
import com.mivotec.weather.modulesharedsource.view.BaseLayoutBinder
import com.mivotec.weather.modulesharedsource.view.BaseViewHolder

class SearchCityBinder(private val mListener: OnSearchCityClickListener?) : BaseLayoutBinder<CityIdentityInfo>(R.layout.search_city_list_item_city) {

    /**
     * A null or empty value turns highlighting off for rows bound afterwards.
     */
    private var mHighLightText: String? = null


    override fun onBindViewHolder(holder: BaseViewHolder<CityIdentityInfo>, data: CityIdentityInfo) {

        val root = holder.get<View>(R.id.searchCityItem)
        val cityName = holder.get<TextView>(R.id.cityName)
        val provinceNameSymbol = holder.get<View>(R.id.provinceSeparator)
        val provinceName = holder.get<TextView>(R.id.provinceName)
        val countryNameSymbol = holder.get<View>(R.id.countrySeparator)
        val countryName = holder.get<TextView>(R.id.countryName)

        // A null listener makes taps do nothing.
        root.setOnClickListener {
            mListener?.onSearchCityClick(data)
        }

        // Every field is set in both branches, so recycled rows never show stale names or
        // separators.
        if (data.cityName.isNotEmpty()) {
            cityName.visibility = View.VISIBLE
            cityName.text = data.cityName
            if (!mHighLightText.isNullOrEmpty()) {
                // The call is passed the query and the colour rgb(51, 51, 51).
                TextUtil.setTextHighlight(cityName, mHighLightText!!, Color.rgb(51, 51, 51))
            }
        } else {
            cityName.visibility = View.GONE
        }

        // The separator before the province is hidden with it, so a missing province leaves no
        // stray separator.
        if (data.provinceName.isNotEmpty()) {
            provinceName.visibility = View.VISIBLE
            provinceNameSymbol.visibility = View.VISIBLE
            provinceName.text = data.provinceName
            if (!mHighLightText.isNullOrEmpty()) {
                TextUtil.setTextHighlight(provinceName, mHighLightText!!, Color.rgb(51, 51, 51))
            }
        } else {
            provinceName.visibility = View.GONE
            provinceNameSymbol.visibility = View.GONE
        }

        // The country follows the same pattern: when it is empty, its separator is hidden too.
        if (data.countryName.isNotEmpty()) {
            countryName.visibility = View.VISIBLE
            countryNameSymbol.visibility = View.VISIBLE
            countryName.text = data.countryName
            if (!mHighLightText.isNullOrEmpty()) {
                TextUtil.setTextHighlight(countryName, mHighLightText!!, Color.rgb(51, 51, 51))
            }
        } else {
            countryName.visibility = View.GONE
            countryNameSymbol.visibility = View.GONE
        }
    }


    /**
     * Call this before the adapter rebinds, so the new query shows up in the results.
     */
    fun setHighlightText(highLightText: String?) {
        this.mHighLightText = highLightText
    }
}
