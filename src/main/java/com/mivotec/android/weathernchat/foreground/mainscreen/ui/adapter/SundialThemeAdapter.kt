/*
 * Lists selectable effect themes, each showing its name and a checkbox bound to isChecked.
 */
package com.mivotec.android.weathernchat.foreground.mainscreen.ui.adapter

import android.content.Context
import com.mivotec.android.weathernchat.R
import com.mivotec.android.weathernchat.databinding.LayoutSundialThemeSelectItemBinding

/**
 * <pre>
 *     desc   : 效果选择适配器
 * </pre>
 */
class SundialThemeAdapter(mContext: Context) : BaseAdapter<SundialThemeEntity>(mContext) {

    override fun onBindViewHolder(holder: BaseVH, position: Int) {
        super.onBindViewHolder(holder, position)
        val data = dataList[position]
        with(holder.getBinding() as LayoutSundialThemeSelectItemBinding) {
            // Set on every bind so a recycled row never keeps another theme's checked state.
            cbSundialTheme.isChecked = data.isChecked
            tvSundialTheme.text = data.name
        }
    }

    override fun getItemLayoutId(itemType: Int): Int {
        return R.layout.layout_sundial_theme_select_item
    }
}
