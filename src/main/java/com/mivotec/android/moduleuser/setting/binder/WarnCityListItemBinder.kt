/*
 * Binds one warning-city row. It shows the city name and checks the radio button when the
 * selection callback reports that city as selected. A tap anywhere on the row container passes the
 * row's city to the click listener. Both callbacks are nullable, and a missing callback simply
 * does nothing.
 */
package com.mivotec.android.moduleuser.setting.binder

import android.view.View
import android.widget.RadioButton
import android.widget.TextView

import com.mivotec.android.moduleuser.R
import com.mivotec.android.moduleuser.setting.callback.CheckCityCallback
import com.mivotec.android.moduleuser.setting.callback.OnCityClickListener
import com.mivotec.weather.modulesharedsource.base.model.CityIdentityInfo
import com.mivotec.weather.modulesharedsource.view.BaseLayoutBinder
import com.mivotec.weather.modulesharedsource.view.BaseViewHolder

/**
 * 预警城市item
 */
class WarnCityListItemBinder(
        private val mCheckCitySelectListener: CheckCityCallback?,
        private val mCityClickListener: OnCityClickListener?
) : BaseLayoutBinder<CityIdentityInfo>(R.layout.layout_warn_city_list_item) {
    override fun onBindViewHolder(holder: BaseViewHolder<CityIdentityInfo>, data: CityIdentityInfo) {
        holder.get<TextView>(R.id.warnCityName).text = data.cityName
        val radioButton = holder.get<RadioButton>(R.id.warnCitySelectBtn)
        // Comparing with true turns a null callback into false, so a recycled row is reset to
        // unchecked instead of keeping the previous row's state.
        radioButton.isChecked = mCheckCitySelectListener?.isSelectCity(data) == true
        holder.get<View>(R.id.warnCityContainer).setOnClickListener {
            mCityClickListener?.onClickListItem(data)
        }
    }
}
