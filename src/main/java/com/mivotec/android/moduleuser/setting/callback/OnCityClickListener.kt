/*
 * Receives the city of a list row when that row is tapped.
 */
package com.mivotec.android.moduleuser.setting.callback

import com.mivotec.weather.modulesharedsource.base.model.CityIdentityInfo

/**
 * item预警城市按钮点击
 */
interface OnCityClickListener {
    fun onClickListItem(data: CityIdentityInfo)
}
