/*
 * Glide-backed image loader for the banner library, which calls displayImage once per banner item
 * with that item's path. Each image is center-cropped to fill the view. It is then rounded with an
 * 8 dp corner radius, converted to pixels for the current screen, and loaded into the given
 * ImageView.
 */
package com.mivotec.android.modulesocialshow.util

import android.content.Context
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.request.RequestOptions
import com.youth.banner.loader.ImageLoader
import com.mivotec.weather.modulesharedsource.utils.ScreenUtil

import jp.wasabeef.glide.transformations.RoundedCornersTransformation

class DynamicBannerImageLoader : ImageLoader() {

    override fun displayImage(context: Context, path: Any, imageView: ImageView) {
        Glide.with(context).load(path)
            .apply(
                RequestOptions()
                    .transform(
                        CenterCrop(), RoundedCornersTransformation(
                            ScreenUtil.dp2px(context, 8f), 0
                        )
                    )
            )
            .into(imageView)
    }
}
