/*
 * Callback contract reporting whether the city with the given id string is already added.
 */
package com.mivotec.android.weathernchat.foreground.citymanager.callback

interface CityAddedChecker {
	fun isCityAdded(cityId:String):Boolean
}
