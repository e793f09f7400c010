/*
 * Shows each comparison string as one text row, relying on the base class for inflation, counting
 * and clicks.
 */
package com.mivotec.android.weathernchat.foreground.mainscreen.ui.adapter

import android.content.Context
import com.mivotec.android.weathernchat.R
import com.mivotec.android.weathernchat.databinding.ItemCityComparisonBinding

//城市比较信息的适配器
class CityCompareInfoAdapter(context: Context) : BaseAdapter<String>(context) {

    override fun onBindViewHolder(holder: BaseVH, position: Int) {
        super.onBindViewHolder(holder, position)
        val info: String = dataList[position]
        // The cast matches the only layout returned below.
        val binding: ItemCityComparisonBinding = holder.binding as ItemCityComparisonBinding
        binding.tvComparison.text = info
    }

    override fun getItemLayoutId(itemType: Int): Int {
        return R.layout.item_city_comparison
    }


}
