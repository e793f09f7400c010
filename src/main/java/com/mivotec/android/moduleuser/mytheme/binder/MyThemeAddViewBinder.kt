/*
 * Binds the single add-image cell of a theme's picture strip; a tap on its button calls the
 * listener's onClickAddImage, and nothing happens when the listener is null.
 */
package com.mivotec.android.moduleuser.mytheme.binder

import android.view.View
import com.mivotec.android.moduleuser.R
import com.mivotec.android.moduleuser.mytheme.bean.ThemeAddBean
import com.mivotec.android.moduleuser.mytheme.callback.OnThemeItemClickListener
import com.mivotec.weather.modulesharedsource.view.BaseLayoutBinder
import com.mivotec.weather.modulesharedsource.view.BaseViewHolder

/**
 * MyThemeAddViewBinder
 *
 * 添加背景
 *
 */
class MyThemeAddViewBinder(private var mListener: OnThemeItemClickListener?) : BaseLayoutBinder<ThemeAddBean>(R.layout.layout_my_theme_detail_add_item) {

    override fun onBindViewHolder(holder: BaseViewHolder<ThemeAddBean>, add: ThemeAddBean) {
        // The bean carries no data, so only the click target is set, and every cell this binder
        // serves reports to the same listener.
        holder.get<View>(R.id.addImageBtn).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                if (mListener != null) {
                    mListener!!.onClickAddImage()
                }
            }
        })
    }
}
