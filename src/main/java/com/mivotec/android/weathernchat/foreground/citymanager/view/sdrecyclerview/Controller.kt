package com.mivotec.android.weathernchat.foreground.citymanager.view.sdrecyclerview

/**
 * Opens and closes the swipe menus of one row.
 */
interface Controller {
    fun isMenuOpen(): Boolean
    fun smoothOpenRightMenu()
    fun smoothCloseMenu()
}
