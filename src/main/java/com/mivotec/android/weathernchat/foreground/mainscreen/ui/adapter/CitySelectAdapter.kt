/*
 * Binds the cities of one province into a grid of buttons with three looks: already selected,
 * checked, or plain. mAllData holds every province, so a tap can clear isChecked on each city and
 * set it only on the tapped one, then post true on "key_city_select_changed". The adapter does not
 * redraw itself, and setAllData must be called before a tap matters.
 */
package com.mivotec.android.weathernchat.foreground.mainscreen.ui.adapter

import android.content.Context
import androidx.core.content.ContextCompat
import com.mivotec.android.weathernchat.R
import com.mivotec.android.weathernchat.databinding.ItemCitySelectCityBinding
import com.mivotec.weather.modulesharedsource.base.model.CitySelectInfo
import com.mivotec.weather.modulesharedsource.base.model.ProvinceSelectInfo
import com.mivotec.weather.modulesharedsource.utils.LiveDataBus

/**
 * 城市选择-可选城市适配器
 */
class CitySelectAdapter(context: Context) : BaseAdapter<CitySelectInfo>(context) {
    /**
     * This list starts empty and only grows, and with it empty a tap just posts the event.
     */
    private var mAllData: ArrayList<ProvinceSelectInfo> = ArrayList<ProvinceSelectInfo>()

    override fun onBindViewHolder(holder: BaseVH, position: Int) {
        super.onBindViewHolder(holder, position)
        val info: CitySelectInfo = this.dataList.get(position)
        val binding: ItemCitySelectCityBinding = holder.binding as ItemCitySelectCityBinding
        binding.tvCity.text = info.name
        // As in the municipality row, an already-selected city takes priority over a checked one.
        if (info.isAlreadySelected) {
            binding.tvCity.setTextColor(ContextCompat.getColor(binding.tvCity.context, R.color.gray19))
            binding.tvCity.setBackgroundResource(R.drawable.bg_city_unselected)
        } else if (info.isChecked) {
            binding.tvCity.setTextColor(ContextCompat.getColor(binding.tvCity.context, R.color.yellow1))
            binding.tvCity.setBackgroundResource(R.drawable.bg_city_selected)
        } else {
            binding.tvCity.setTextColor(ContextCompat.getColor(binding.tvCity.context, R.color.gray12))
            binding.tvCity.setBackgroundResource(R.drawable.bg_city_unselected)
        }
        binding.root.setOnClickListener(object : android.view.View.OnClickListener {
            override fun onClick(v: android.view.View?) {
                // Already-selected cities ignore taps and post no event.
                if (info.isAlreadySelected) {
                    return
                }
                // The scan covers every province in mAllData, not just this grid, so at most one
                // cityId stays checked across the whole picker.
                for (infoTem in mAllData) {
                    for (city in infoTem.city) {
                        city.isChecked = info.cityId == city.cityId
                    }
                }
                // java.lang.Boolean.TYPE is the same primitive class that Boolean::class.java
                // yields, so this matches the municipality adapter's channel.
                LiveDataBus.get().with("key_city_select_changed", java.lang.Boolean.TYPE).postValue(true)
            }
        })
    }

    override fun getItemLayoutId(itemType: Int): Int {
        return R.layout.item_city_select_city
    }

    /**
     * This appends rather than replaces, so calling it twice duplicates provinces, which only
     * repeats the same flag updates on a tap.
     */
    fun setAllData(data: List<ProvinceSelectInfo>) {
        this.mAllData.addAll(data)
    }
}
