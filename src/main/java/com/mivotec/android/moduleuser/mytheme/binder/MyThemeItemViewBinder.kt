/*
 * Binds a read-only picture in a theme's horizontal strip, using the edit item layout but only
 * loading the thumbnail, so the delete button keeps whatever visibility the layout gives it.
 */
package com.mivotec.android.moduleuser.mytheme.binder

import android.widget.ImageView
import com.mivotec.android.moduleuser.R
import com.mivotec.weather.modulesharedsource.base.model.ImgData
import com.mivotec.weather.modulesharedsource.utils.image.GlideImageLoader
import com.mivotec.weather.modulesharedsource.view.BaseLayoutBinder
import com.mivotec.weather.modulesharedsource.view.BaseViewHolder

/**
 * MyThemeItemViewBinder
 *
 * 背景展示界面
 *
 */
class MyThemeItemViewBinder : BaseLayoutBinder<ImgData>(R.layout.layout_my_theme_detail_edit_item) {

    override fun onBindViewHolder(holder: BaseViewHolder<ImgData>, image: ImgData) {
        GlideImageLoader.create(holder.get<ImageView>(R.id.myThemeImageThumb)).loadImageForDefault(image.imgUrl)
    }
}
