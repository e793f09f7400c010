/*
 * Shows ConfigurableItem objects as checkable rows, one layout per row. Tapping a row flips
 * isChecked on the ConfigurableItem object itself and then rebinds that row, so the checkbox is
 * always drawn from the item's flag rather than from its own state.
 */
package com.mivotec.android.moduleuser.setting.adapter

import android.content.Context
import android.view.View
import com.mivotec.android.moduleuser.R
import com.mivotec.android.moduleuser.databinding.ItemCardSettingCheckableBinding
import com.mivotec.android.weathernchat.foreground.mainscreen.ui.adapter.BaseAdapter
import com.mivotec.android.weathernchat.foreground.mainscreen.ui.adapter.BaseVH
import com.mivotec.weather.modulesharedsource.base.model.ConfigurableItem

class CardConfigurableAdapter(context: Context) : BaseAdapter<ConfigurableItem>(context) {

    /**
     * Every item type uses the same checkable row layout.
     */
    override fun getItemLayoutId(itemType: Int): Int {
        return R.layout.item_card_setting_checkable
    }
    
    override fun onBindViewHolder(holder: BaseVH, position: Int) {
        super.onBindViewHolder(holder, position)
        val data:ConfigurableItem = dataList.get(position)
        val binding = holder.binding as ItemCardSettingCheckableBinding
        binding.cbCardSetting.isChecked = data.isChecked
        binding.tvCardChecked.text = data.name
        // A new listener is set on each bind, and it captures the position at bind time.
        binding.root.setOnClickListener(object:View.OnClickListener{
            override fun onClick(v: View?) {
                data.isChecked = !data.isChecked
                // Rebinding runs onBindViewHolder again, which copies the toggled flag into
                // cbCardSetting.
                notifyItemChanged(position)
            }
        })

    }
    
}
