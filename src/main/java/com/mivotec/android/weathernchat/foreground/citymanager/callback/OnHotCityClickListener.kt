/*
 * Callback that receives the CityIdentityInfo of the hot city that was clicked.
 */
package com.mivotec.android.weathernchat.foreground.citymanager.callback

import com.mivotec.weather.modulesharedsource.base.model.CityIdentityInfo

interface OnHotCityClickListener {
	fun onHotCityClick(cInfo: CityIdentityInfo)
}
