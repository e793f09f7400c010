/*
 * Adapts the picture library's ImageEngine to Glide and hands out one shared instance through
 * createGlideEngine, built on the first call. Folder covers and grid cells are centre-cropped to
 * fixed pixel sizes. The preview load decodes a bitmap and shows it either in the ImageView or in
 * the optional subsampling long-image view, telling the optional callback when to show and hide
 * its loading state.
 */
package com.mivotec.android.modulesocialshow.util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.BitmapImageViewTarget
import com.luck.picture.lib.engine.ImageEngine
import com.luck.picture.lib.listener.OnImageCompleteCallback
import com.luck.picture.lib.tools.MediaUtils
import com.luck.picture.lib.widget.longimage.ImageSource
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView

/**
 * The photo picker's image engine: the picker's previews, folder covers and grid cells are loaded with Glide.
 */
class GlideEngine private constructor() : ImageEngine {

    override fun loadImage(context: Context, url: String, imageView: ImageView) {
        Glide.with(context).load(url).into(imageView)
    }

    override fun loadImage(context: Context, url: String, imageView: ImageView,
                           longImageView: SubsamplingScaleImageView?, callback: OnImageCompleteCallback?) {
        // asBitmap makes setResource receive a Bitmap, whose width and height the long-image test
        // below needs.
        Glide.with(context).asBitmap().load(url)
            .into(object : BitmapImageViewTarget(imageView) {
                override fun onLoadStarted(placeholder: Drawable?) {
                    super.onLoadStarted(placeholder)
                    callback?.onShowLoading()
                }

                override fun onLoadFailed(errorDrawable: Drawable?) {
                    super.onLoadFailed(errorDrawable)
                    callback?.onHideLoading()
                }

                override fun setResource(resource: Bitmap?) {
                    // A null bitmap goes straight to the base target, which clears the ImageView;
                    // the loading state is not hidden on this path.
                    if (resource == null) {
                        super.setResource(resource)
                        return
                    }
                    callback?.onHideLoading()
                    // With no long-image view, every bitmap counts as not long, so the ImageView
                    // alone is used.
                    val isLong = longImageView != null && MediaUtils.isLongImg(resource.width, resource.height)
                    // Exactly one of the two views stays visible.
                    longImageView?.visibility = if (isLong) View.VISIBLE else View.GONE
                    imageView.visibility = if (isLong) View.GONE else View.VISIBLE
                    if (isLong) {
                        longImageView?.setImage(ImageSource.cachedBitmap(resource))
                    } else {
                        super.setResource(resource)
                    }
                }
            })
    }

    override fun loadFolderImage(context: Context, url: String, imageView: ImageView) {
        // Covers are cropped and decoded at 180×180 px rather than at full size; grid cells below
        // use 200×200.
        Glide.with(context).asBitmap().load(url)
            .apply(RequestOptions().centerCrop().override(180, 180)).into(imageView)
    }

    override fun loadGridImage(context: Context, url: String, imageView: ImageView) {
        Glide.with(context).load(url)
            .apply(RequestOptions().centerCrop().override(200, 200)).into(imageView)
    }

    companion object {
        /**
         * Kotlin's lazy is synchronized by default, so concurrent first calls still share one
         * engine.
         */
        private val instance: GlideEngine by lazy { GlideEngine() }

        @JvmStatic
        fun createGlideEngine(): GlideEngine = instance
    }
}
