package com.mivotec.android.weathernchat.foreground.mainscreen.ui.fragment

/**
 * CityChangeFragment casts its parent MainFragment to this interface.
 */
interface CityChangeListener {

    /**
     * 切换城市
     * @param index 切换的城市下标
     */
    fun onCityChange(index: Int)

}
