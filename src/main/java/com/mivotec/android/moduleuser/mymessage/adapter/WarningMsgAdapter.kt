/*
 * Binds each WarningMsgEntity to the item_warning_msg layout, which is returned for every item
 * type, filling in the icon, title, time and description.
 */
package com.mivotec.android.moduleuser.mymessage.adapter

import android.content.Context

import com.mivotec.android.moduleuser.R
import com.mivotec.android.moduleuser.databinding.ItemWarningMsgBinding
import com.mivotec.android.weathernchat.foreground.mainscreen.ui.adapter.BaseAdapter
import com.mivotec.android.weathernchat.foreground.mainscreen.ui.adapter.BaseVH
import com.mivotec.weather.modulesharedsource.base.model.WarningMsgEntity

class WarningMsgAdapter(context: Context) : BaseAdapter<WarningMsgEntity>(context) {

    override fun getItemLayoutId(itemType: Int): Int = R.layout.item_warning_msg

    override fun onBindViewHolder(holder: BaseVH, position: Int) {
        // Lets the base adapter do its own binding before the item fields are filled in.
        super.onBindViewHolder(holder, position)

        // Both casts assume the list holds WarningMsgEntity items and the holder was built with
        // ItemWarningMsgBinding; any other type throws ClassCastException.
        val data = dataList[position] as WarningMsgEntity
        val binding = holder.binding as ItemWarningMsgBinding
        // warningIcon is used as a drawable resource id.
        binding.ivWarningIcon.setImageResource(data.warningIcon)
        binding.tvWarningTitle.setText(data.title)
        binding.tvWarningTime.setText(data.time)
        binding.tvWarningDesc.setText(data.desc)

    }
}
