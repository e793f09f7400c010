/*
 * Callback that receives the CityIdentityInfo passed with a search-city click.
 */
package com.mivotec.android.weathernchat.foreground.citymanager.callback

import com.mivotec.weather.modulesharedsource.base.model.CityIdentityInfo

interface OnSearchCityClickListener {
	fun onSearchCityClick(cInfo: CityIdentityInfo)
}
