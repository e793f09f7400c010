/*
 * Binds the add cell on the theme edit screen, using the same layout as the plain add cell but
 * reporting taps through the edit listener's onClickAdd.
 */
package com.mivotec.android.moduleuser.mytheme.binder

import android.view.View
import com.mivotec.android.moduleuser.R
import com.mivotec.android.moduleuser.mytheme.bean.ThemeAddBean
import com.mivotec.android.moduleuser.mytheme.callback.OnThemeEditClickListener
import com.mivotec.weather.modulesharedsource.view.BaseLayoutBinder
import com.mivotec.weather.modulesharedsource.view.BaseViewHolder

class MyThemeEditAddViewBinder(private var mListener: OnThemeEditClickListener?) : BaseLayoutBinder<ThemeAddBean>(R.layout.layout_my_theme_detail_add_item) {


    /**
     * A null listener makes the button do nothing, and the empty bean is not read.
     */
    override fun onBindViewHolder(holder: BaseViewHolder<ThemeAddBean>, add: ThemeAddBean) {
        holder.get<View>(R.id.addImageBtn).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                if (mListener != null) {
                    mListener!!.onClickAdd()
                }
            }
        })
    }
}
