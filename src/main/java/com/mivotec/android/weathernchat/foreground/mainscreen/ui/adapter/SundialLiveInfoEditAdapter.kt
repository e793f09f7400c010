/*
 * Lists every life index entry with a checkbox for choosing which ones show. setData stores copies
 * so the list can be edited apart from the caller's entries.
 */
package com.mivotec.android.weathernchat.foreground.mainscreen.ui.adapter

import android.content.Context
import com.mivotec.android.weathernchat.R
import com.mivotec.android.weathernchat.databinding.LayoutSundialLiveInfoEditBinding

/**
 * <pre>
 *     desc   : 刻度盘生活指数自定义适配器
 * </pre>
 */
class SundialLiveInfoEditAdapter(mContext: Context) : BaseAdapter<SundialLiveInfoEntity>(mContext) {

    override fun onBindViewHolder(holder: BaseVH, position: Int) {
        super.onBindViewHolder(holder, position)
        val data = dataList[position]
        with(holder.getBinding() as LayoutSundialLiveInfoEditBinding) {
            tvLiveInfoEdit.text = data.indexName
            // The checkbox state comes from isAdded on each bind.
            cbLiveInfoEdit.isChecked = data.isAdded
        }
    }

    override fun setData(data: List<SundialLiveInfoEntity>) {
        if (dataList.isNotEmpty()) {
            dataList.clear()
        }
        // All entries are kept regardless of isAdded. copy() gives this adapter its own objects,
        // so changing isAdded here does not touch the caller's entries.
        data.forEach { info ->
            dataList.add(info.copy())
        }
        notifyDataSetChanged()
    }

    override fun getItemLayoutId(itemType: Int): Int {
        return R.layout.layout_sundial_live_info_edit
    }
}
