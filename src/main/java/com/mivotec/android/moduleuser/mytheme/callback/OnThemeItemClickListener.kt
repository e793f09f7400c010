/*
 * Callbacks for adding an image, managing own theme images, and applying either a common ThemeItem
 * or the user's own ThemeImages.
 */
package com.mivotec.android.moduleuser.mytheme.callback

import com.mivotec.weather.modulesharedsource.base.model.ThemeImages
import com.mivotec.weather.modulesharedsource.base.model.ThemeItem

interface OnThemeItemClickListener {
    fun onClickAddImage()
    fun onClickManageTheme(theme: ThemeImages)
    fun onClickUseCommonTheme(theme: ThemeItem)
    fun onClickUseMyTheme(theme: ThemeImages)
}
