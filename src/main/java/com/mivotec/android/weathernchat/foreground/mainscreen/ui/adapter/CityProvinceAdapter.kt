/*
 * Shows the province entries after the first four as collapsible sections, each holding a
 * three-column grid run by a fresh CitySelectAdapter. setData keeps the full list in mAllData and
 * hands it to every nested adapter, so a check in one grid clears checks in all provinces,
 * including the first four. Tapping a header flips its expanded state and redraws the whole list.
 */
package com.mivotec.android.weathernchat.foreground.mainscreen.ui.adapter

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.mivotec.android.weathernchat.R
import com.mivotec.android.weathernchat.databinding.ItemCitySelectProvinceBinding
import com.mivotec.weather.modulesharedsource.base.model.ProvinceSelectInfo

/**
 * 城市选择
 */
class CityProvinceAdapter(context: Context) : BaseAdapter<ProvinceSelectInfo>(context) {
    /**
     * This is lateinit, so setData must run before any bind or access throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mAllData: List<ProvinceSelectInfo>
    override fun onBindViewHolder(holder: BaseVH, position: Int) {
        super.onBindViewHolder(holder, position)
        // The holder's current adapter position is used here, not the position parameter.
        val info: ProvinceSelectInfo = dataList[holder.adapterPosition]
        val binding: ItemCitySelectProvinceBinding = holder.binding as ItemCitySelectProvinceBinding
        binding.tvProvince.text = info.province
        // Each bind builds a new nested adapter, so nested state lives only in the shared model
        // objects.
        val adapter = CitySelectAdapter(context)
        binding.rvCities.layoutManager = GridLayoutManager(context, 3)
        binding.rvCities.adapter = adapter
        adapter.setAllData(mAllData)
        adapter.setData(info.city)
        binding.groupFolder.visibility = if (info.isExpanded) View.VISIBLE else View.GONE
        binding.ivArrow.setImageResource(
            if (info.isExpanded) R.mipmap.icon_gray_arrow_up else R.mipmap.icon_gray_arrow_down
        )
        binding.root.setOnClickListener {
            info.isExpanded = !info.isExpanded
            info.isDataAttached = true
            // A full refresh rebinds every section, which also rebuilds its nested adapter.
            notifyDataSetChanged()
        }
    }

    override fun setData(data: List<ProvinceSelectInfo>) {
        if (dataList.isNotEmpty()) {
            dataList.clear()
        }
        mAllData = data
        // 前4项不在此列表中显示
        dataList.addAll(data.subList(4, data.size))
        notifyDataSetChanged()
    }

    override fun getItemLayoutId(itemType: Int): Int {
        return R.layout.item_city_select_province
    }
}
