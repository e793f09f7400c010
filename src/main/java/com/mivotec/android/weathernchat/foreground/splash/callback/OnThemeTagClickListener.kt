/*
 * Receives a theme tag tap by its index, and the confirm button click.
 */
package com.mivotec.android.weathernchat.foreground.splash.callback

interface OnThemeTagClickListener {
    fun onThemeTagClick(index: Int)
    fun onSelectOKButtonClick()
}
