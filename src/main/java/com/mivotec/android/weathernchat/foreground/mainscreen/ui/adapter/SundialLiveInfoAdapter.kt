/*
 * Shows the life index entries that are switched on, as a list of value and icon rows. setData
 * filters the incoming list, and onBindViewHolder reads from the filtered dataList.
 */
package com.mivotec.android.weathernchat.foreground.mainscreen.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.mivotec.android.weathernchat.R
import com.mivotec.android.weathernchat.databinding.LayoutSundialLiveInfoBinding

/**
 * <pre>
 *     desc   : 刻度盘生活指数数据适配器
 * </pre>
 */
class SundialLiveInfoAdapter(mContext: Context) : BaseAdapter<SundialLiveInfoEntity>(mContext) {

    // The row layout has a plain view binding, which DataBindingUtil does not make.
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        BaseVH(LayoutSundialLiveInfoBinding.inflate(LayoutInflater.from(context), parent, false))

    /**
     * Unlike the sibling adapters, this does not call super.onBindViewHolder.
     */
    override fun onBindViewHolder(holder: BaseVH, position: Int) {
        val data = dataList[position]
        with(holder.getBinding() as LayoutSundialLiveInfoBinding) {
            tvSundialIndex.text = data.indexValue
            // image is used as a drawable resource id.
            ivSundialIndex.setImageResource(data.image)
        }
    }

    /**
     * Only entries with isAdded true are kept, so 6 entries with 2 added give 2 rows. The same
     * objects are stored, not copies.
     */
    override fun setData(data: List<SundialLiveInfoEntity>) {
        if (dataList.isNotEmpty()) {
            dataList.clear()
        }
        data.forEach { info ->
            if (info.isAdded) {
                dataList.add(info)
            }
        }
        notifyDataSetChanged()
    }

    override fun getItemLayoutId(itemType: Int): Int {
        return R.layout.layout_sundial_live_info
    }
}
