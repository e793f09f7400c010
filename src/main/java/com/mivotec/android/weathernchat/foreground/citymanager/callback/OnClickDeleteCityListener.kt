/*
 * Callback that receives the clicked view and the item position when a city delete is clicked.
 */
package com.mivotec.android.weathernchat.foreground.citymanager.callback

import android.view.View

interface OnClickDeleteCityListener {
	fun onDeleteCityClick(view:View , position:Int)
}
