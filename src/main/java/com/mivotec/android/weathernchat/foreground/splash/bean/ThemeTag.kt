/*
 * Mutable theme option holding an icon value, an id, a display name and the current selected
 * state.
 */
package com.mivotec.android.weathernchat.foreground.splash.bean

class ThemeTag(mThemeIcon: Int, mThemeId: String, mThemeName: String, mSelected: Boolean) {
    var themeIcon = mThemeIcon
    var themeId = mThemeId
    var themeName = mThemeName
    var selected = mSelected
}
