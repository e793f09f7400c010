/*
 * Callback that receives the clicked view, the item position and the new resident flag for a city.
 */
package com.mivotec.android.weathernchat.foreground.citymanager.callback

import android.view.View

interface OnClickResidentCityListener {
	fun onResidentCityChange(view:View,position:Int,isResident:Boolean)
}
