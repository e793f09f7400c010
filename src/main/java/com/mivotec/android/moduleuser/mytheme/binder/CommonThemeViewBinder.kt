/*
 * Binds one shared theme row: it loads the picture with a placeholder, shows the name, user count
 * and hot and recommended badges, and passes taps on the use-state label to the listener.
 */
package com.mivotec.android.moduleuser.mytheme.binder

import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import com.bumptech.glide.Glide
import com.mivotec.android.moduleuser.R
import com.mivotec.android.moduleuser.mytheme.callback.OnThemeItemClickListener
import com.mivotec.weather.modulesharedsource.base.model.ThemeItem
import com.mivotec.weather.modulesharedsource.view.BaseLayoutBinder
import com.mivotec.weather.modulesharedsource.view.BaseViewHolder

/**
 * CommonThemeViewBinder
 *
 * 通用主题
 *
 */
class CommonThemeViewBinder(private var mListener: OnThemeItemClickListener?) : BaseLayoutBinder<ThemeItem>(R.layout.layout_commom_theme_item) {

    override fun onBindViewHolder(holder: BaseViewHolder<ThemeItem>, theme: ThemeItem) {
        Glide.with(holder.context).load(theme.picUrl).placeholder(R.drawable.ic_placeholder_image).into(holder.get<ImageView>(R.id.themeItemIcon))
        // Only status "1" shows the in-use text; any other value, null included, shows the to-use
        // text.
        holder.get<AppCompatTextView>(R.id.themeUseState).setText(if ("1" == theme.status) R.string.theme_state_in_using else R.string.theme_state_to_use)
        // A tap reports the theme whether or not it is already in use, and with a null listener
        // the tap does nothing.
        holder.get<AppCompatTextView>(R.id.themeUseState).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                if (mListener != null) {
                    mListener!!.onClickUseCommonTheme(theme)
                }
            }
        })
        holder.get<AppCompatTextView>(R.id.themeItemName).setText(theme.name)
        holder.get<AppCompatTextView>(R.id.themeUserNum).setText(holder.context.getString(R.string.theme_user_num, theme.userNumber))
        // Each badge shows only for the exact string "1" and is GONE otherwise, so a hidden badge
        // takes no space.
        holder.get<View>(R.id.themeHot).setVisibility(if ("1" == theme.isPopular) View.VISIBLE else View.GONE)
        holder.get<View>(R.id.themeRecomm).setVisibility(if ("1" == theme.isRecommended) View.VISIBLE else View.GONE)
    }
}
