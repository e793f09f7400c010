/*
 * Lets a row binder ask whether a given city is currently selected.
 */
package com.mivotec.android.moduleuser.setting.callback

import com.mivotec.weather.modulesharedsource.base.model.CityIdentityInfo

/**
 * 选中预警城市
 */
interface CheckCityCallback {
    fun isSelectCity(city: CityIdentityInfo): Boolean
}
