/*
 * Lists living-index items on a settings screen, showing each item's icon and name. The item's
 * checked state is shown through the checkbox image and the color and size of the tvToTop label.
 * The context is kept as a property because binding needs it to resolve colors.
 */
package com.mivotec.android.moduleuser.setting.adapter

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.mivotec.android.moduleuser.R
import com.mivotec.weather.modulesharedsource.base.BaseRecyclerAdapter
import com.mivotec.weather.modulesharedsource.base.BaseRecyclerHolder
import com.mivotec.weather.modulesharedsource.base.model.LivingIndexItem
import com.mivotec.weather.modulesharedsource.utils.WeatherResUtil

class TopIndexSettingAdapter(val context: Context) : BaseRecyclerAdapter<LivingIndexItem>(context) {

    override fun getItemLayoutId(): Int {
        return R.layout.top_index_setting_item
    }

    override fun onBindView(holder: BaseRecyclerHolder, position: Int) {
        val item = mDatas[position]
        val ivIndex = holder.getView<ImageView>(R.id.ivIndex)
        val tvIndexType = holder.getView<TextView>(R.id.tvIndexType)
        val tvToTop = holder.getView<TextView>(R.id.tvToTop)
        val ivSelect = holder.getView<ImageView>(R.id.ivSelect)


        ivIndex.setImageResource(WeatherResUtil.getIndexRes(item.id))
        tvIndexType.text = item.name
        // isChecked counts as checked only when it equals the string 1; any other value, null
        // included, is treated as unchecked, and Kotlin's == handles null without throwing.
        if("1" == (item.isChecked)){
            // Checked rows show the selected box and a 16sp label in sub_text_color, and unchecked
            // rows show the empty box and a 12sp label in text_color_9. Both branches set the
            // image, color and size, so a recycled row never keeps the previous item's styling.
            ivSelect.setImageResource(R.mipmap.btn_checkbox_selected)
            tvToTop.setTextColor(ContextCompat.getColor(context, R.color.sub_text_color))
            tvToTop.textSize = 16f
        }else{
            ivSelect.setImageResource(R.mipmap.btn_checkbox_unselected)
            tvToTop.setTextColor(ContextCompat.getColor(context, R.color.text_color_9))
            tvToTop.textSize = 12f
        }
    }
}
