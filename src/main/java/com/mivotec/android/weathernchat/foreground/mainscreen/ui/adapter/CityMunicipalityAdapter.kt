/*
 * Draws a fixed row of four municipality buttons from the first four province entries, each
 * labelled with its province's first city. A button shows one of three looks, in priority order:
 * already selected, checked, or plain. Tapping a selectable button moves the single checked flag
 * to that city and posts true on the "key_city_select_changed" channel. This adapter does not
 * refresh itself after a tap.
 */
package com.mivotec.android.weathernchat.foreground.mainscreen.ui.adapter

import android.content.Context
import androidx.core.content.ContextCompat
import com.mivotec.android.weathernchat.R
import com.mivotec.android.weathernchat.databinding.ItemCitySelectMunicipalityBinding
import com.mivotec.weather.modulesharedsource.base.model.CitySelectInfo
import com.mivotec.weather.modulesharedsource.base.model.ProvinceSelectInfo
import com.mivotec.weather.modulesharedsource.utils.LiveDataBus
import com.mivotec.weather.modulesharedsource.utils.ScreenUtil

/**
 * 城市选择-选择直辖市的适配器
 */
class CityMunicipalityAdapter(context: Context) : BaseAdapter<ProvinceSelectInfo>(context) {

    /**
     * The count is fixed at four whatever dataList holds, so at least four entries must be set
     * before binding or dataList[position] throws.
     */
    override fun getItemCount(): Int {
        return 4
    }

    override fun onBindViewHolder(holder: BaseVH, position: Int) {
        super.onBindViewHolder(holder, position)
        val info: ProvinceSelectInfo = dataList[position]
        // Only the first city of each province is used, and an empty city list throws here.
        val cityInfo = info.city[0] as CitySelectInfo
        val binding = holder.binding as ItemCitySelectMunicipalityBinding
        binding.tvCity.text = cityInfo.name
        // isAlreadySelected wins over isChecked, so an already-chosen city always looks unselected
        // and greyed.
        if (cityInfo.isAlreadySelected) {
           binding.tvCity.setTextColor(
            ContextCompat.getColor(
                binding.tvCity.context,
                R.color.gray19
            )
        )
            binding.tvCity.setBackgroundResource(R.drawable.bg_city_unselected)
        } else if (cityInfo.isChecked) {
            binding.tvCity.setTextColor(
            ContextCompat.getColor(
                binding.tvCity.context,
                R.color.yellow1
            )
        )
            binding.tvCity.setBackgroundResource(R.drawable.bg_city_selected)
        } else {
            binding.tvCity.setTextColor(
            ContextCompat.getColor(
                binding.tvCity.context,
                R.color.gray12
            )
        )
            binding.tvCity.setBackgroundResource(R.drawable.bg_city_unselected)
        }
        binding.root.setOnClickListener {
            // Taps on an already-selected city change nothing and post nothing.
            if (!cityInfo.isAlreadySelected) {
                for (info in dataList) {
                    for (city in info.city) {
                        // The comparison is by cityId, so every city in dataList sharing the
                        // tapped id becomes checked and all others are cleared.
                        city.isChecked = cityInfo.cityId == city.cityId
                    }
                }
                LiveDataBus.get().with("key_city_select_changed", Boolean::class.java).postValue(true)
            }
        }
        val layoutParams = binding.root.layoutParams.apply {
            // The screen width minus 38dp and 36dp, split four ways with integer division: on
            // 1080px, if the dp values convert to 114 and 108, width = (1080-114-108)/4 = 214.
            width =
                (ScreenUtil.getScreenWidth(context) - ScreenUtil.dp2px(context, 38F) - ScreenUtil.dp2px(
                    context,
                    36F
                )) / 4
        }
        binding.root.layoutParams = layoutParams
    }

    override fun getItemLayoutId(itemType: Int): Int {
        return R.layout.item_city_select_municipality
    }
}
