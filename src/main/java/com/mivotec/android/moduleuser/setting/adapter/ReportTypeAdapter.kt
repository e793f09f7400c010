/*
 * Shows report questions as a list in one shared row layout, setting each row's text from the
 * entity's question after the base adapter has bound the holder.
 */
package com.mivotec.android.moduleuser.setting.adapter

import android.content.Context
import com.mivotec.android.moduleuser.R
import com.mivotec.android.moduleuser.databinding.LayoutItemReportTypeBinding
import com.mivotec.android.weathernchat.foreground.mainscreen.ui.adapter.BaseAdapter
import com.mivotec.android.weathernchat.foreground.mainscreen.ui.adapter.BaseVH
import com.mivotec.weather.modulesharedsource.base.model.ReportQuestionsEntity

class ReportTypeAdapter(mContext: Context) : BaseAdapter<ReportQuestionsEntity>(mContext) {

    override fun getItemLayoutId(itemType: Int): Int {
        return R.layout.layout_item_report_type
    }

    override fun onBindViewHolder(holder: BaseVH, position: Int) {
        super.onBindViewHolder(holder, position)
        val entity = dataList[position] as ReportQuestionsEntity
        // getItemLayoutId returns this one layout for every view type. The cast throws
        // ClassCastException if the holder carries any other binding.
        val binding = (holder.binding as LayoutItemReportTypeBinding)
        binding.tvReportType.text = entity.question
    }
}
