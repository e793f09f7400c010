/*
 * Pairs a title with its list of WinnerData and lets callers test whether an entry is the final
 * one.
 */
package com.mivotec.android.weathernchat.foreground.leftscreen.bean

import com.mivotec.weather.modulesharedsource.base.model.WinnerData

class PrizeLevelBean(val titleName: String, val prizeList: List<WinnerData>) {

    val childCount = prizeList.size

    /**
     * Compares with ==, that is equals, so any entry equal to the last element also counts as
     * last.
     */
    fun isLastChild(bean: WinnerData) : Boolean {
        // Empty data
        if (childCount == 0) return false

        // Last item
        return bean == prizeList[childCount - 1]
    }

}
