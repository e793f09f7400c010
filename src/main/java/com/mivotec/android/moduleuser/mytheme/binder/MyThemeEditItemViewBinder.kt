/*
 * Binds one picture on the edit screen: it loads the thumbnail and shows a delete button whose
 * visibility follows the state fetcher and whose tap reports the picture to the edit listener.
 */
package com.mivotec.android.moduleuser.mytheme.binder

import android.view.View
import android.widget.ImageView
import com.mivotec.android.moduleuser.R
import com.mivotec.android.moduleuser.mytheme.callback.EditStateFetcher
import com.mivotec.android.moduleuser.mytheme.callback.OnThemeEditClickListener
import com.mivotec.weather.modulesharedsource.base.model.ImgData
import com.mivotec.weather.modulesharedsource.utils.image.GlideImageLoader
import com.mivotec.weather.modulesharedsource.view.BaseLayoutBinder
import com.mivotec.weather.modulesharedsource.view.BaseViewHolder

/**
 * MyThemeEditItemViewBinder
 *
 * 背景编辑界面
 *
 */
class MyThemeEditItemViewBinder(private val mStateFetcher: EditStateFetcher,
                                private var mListener: OnThemeEditClickListener?) :
        BaseLayoutBinder<ImgData>(R.layout.layout_my_theme_detail_edit_item) {

    override fun onBindViewHolder(holder: BaseViewHolder<ImgData>, image: ImgData) {
        GlideImageLoader.create(holder.get<ImageView>(R.id.myThemeImageThumb)).loadImageForDefault(image.imgUrl)

        // Edit state is read at bind time, so a change of state only shows after the rows are
        // bound again.
        holder.get<View>(R.id.myThemeImageDelete).setVisibility(if (mStateFetcher.isEditState()) View.VISIBLE else View.GONE)
        // The listener is set even while the button is GONE, and it passes this row's picture so
        // the caller knows which one to remove.
        holder.get<View>(R.id.myThemeImageDelete).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                if (mListener != null) {
                    mListener!!.onClickDelete(image)
                }
            }
        })
    }

}
