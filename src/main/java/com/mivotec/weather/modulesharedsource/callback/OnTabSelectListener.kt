/*
 * Receives a tab position on selection and on reselection.
 */
package com.mivotec.weather.modulesharedsource.callback

interface OnTabSelectListener {
    fun onTabSelect(position: Int)
    fun onTabReselect(position: Int)
}
