/*
 * Binds a commute card that shows weather and temperature for home and company plus a reminder
 * line. Every bind refreshes all views from the item. Edit mode decides whether the remove icon
 * shows and whether the more icon navigates. Removal is only posted on a shared bus for other code
 * to handle.
 */
package com.mivotec.android.weathernchat.foreground.mainscreen.ui.viewbinder

import android.content.Intent
import androidx.core.view.isVisible
import com.mivotec.android.weathernchat.background.bean.CardCommuteItem
import com.mivotec.android.weathernchat.databinding.LayoutCardCommuteBinding
import com.mivotec.android.weathernchat.foreground.mainscreen.ui.activity.TravelSettingActivity
import com.mivotec.weather.modulesharedsource.utils.LiveDataBus
import com.mivotec.weather.modulesharedsource.utils.expandViewTouchDelegate
import com.mivotec.weather.modulesharedsource.view.BaseCardBinder
import com.mivotec.weather.modulesharedsource.view.BaseCardHolder

class CardCommuteBinder : BaseCardBinder<CardCommuteItem, LayoutCardCommuteBinding>() {
    override fun onBindViewHolder(
        holder: BaseCardHolder<CardCommuteItem, LayoutCardCommuteBinding>,
        item: CardCommuteItem
    ) {
        super.onBindViewHolder(holder, item)
        holder.binding?.run {
            ivRemove.isVisible = item.isEditMode
            ivRemove.setOnClickListener {
                // The position is read when the icon is tapped, not when the card is bound, so it
                // reflects where the card sits after earlier moves or removals.
                LiveDataBus.get().with("key_card_remove", Int::class.java).postValue(holder.layoutPosition)
            }
            ivMore.setOnClickListener {
                // In edit mode the tap does nothing, so editing cards never opens the travel
                // settings screen.
                if (!item.isEditMode) {
                    holder.context.apply {
                        startActivity(Intent(this, TravelSettingActivity::class.java))
                    }
                }
            }
            ivMore.expandViewTouchDelegate(15, 15, 100, 100)
            tvHomeWeather.text = item.homeWeather
            tvTempHome.text = item.homeTemp
            ivHomeWeather.setImageResource(item.homeWeatherIcon)
            tvCompanyWeather.text = item.companyWeather
            tvTempCompany.text = item.companyTemp
            ivCompanyWeather.setImageResource(item.companyWeatherIcon)
            tvCommuteReminder.text = item.reminderInfo
            // The hint is wrapped in full-width parentheses; for example, a hint of 20 min shows
            // as （20 min）.
            tvTimeHint.text = "（${item.timeHint}）"
        }
    }
}
