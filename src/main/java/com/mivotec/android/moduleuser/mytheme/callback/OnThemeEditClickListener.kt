/*
 * Callbacks for adding an image, or deleting a given ImgData item.
 */
package com.mivotec.android.moduleuser.mytheme.callback

import com.mivotec.weather.modulesharedsource.base.model.ImgData

interface OnThemeEditClickListener {
    fun onClickAdd()
    fun onClickDelete(data: ImgData)
}
