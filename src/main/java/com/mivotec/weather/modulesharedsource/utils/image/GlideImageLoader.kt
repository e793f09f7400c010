package com.mivotec.weather.modulesharedsource.utils.image

import android.app.Activity
import android.content.Context
import android.graphics.drawable.Drawable
import android.net.Uri
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.bumptech.glide.request.RequestOptions
import com.mivotec.weather.modulesharedsource.R
import com.mivotec.weather.modulesharedsource.utils.image.transformation.GlideCircleTransformation
import java.lang.ref.WeakReference

class GlideImageLoader private constructor(imageView: ImageView) {
    /**
     * Once the view is garbage collected, get() returns null, and context and every load call
     * become no-ops.
     */
    private val mImageView: WeakReference<ImageView> = WeakReference(imageView)
    private val imageView: ImageView?
        get() = mImageView.get()

    /**
     * Read fresh on every access, so it turns null as soon as the weak reference is cleared.
     */
    val context: Context?
        get() = if (imageView != null) {
            imageView!!.context
        } else null
    private fun resId2Uri(resourceId: Int): Uri? {
        return if (context == null) {
            null
        } else {
            Uri.parse(ANDROID_RESOURCE + context!!.packageName + "/" + resourceId)
        }
    }

    private var mImageUrlObj: Any? = null
    /**
     * Uri counterpart of the public string load, with the same guards and the same order of
     * checks.
     */
    private fun load(uri: Uri?, options: RequestOptions) {
        if (uri == null || context == null) {
            return
        }
        val activity = context
        // A destroyed host Activity is skipped instead of being handed to Glide.with.
        if (activity is FragmentActivity && activity.isDestroyed) {
            return
        }
        if (activity is Activity && activity.isDestroyed) {
            return
        }
        // The context is the ImageView's own, so Glide ties the request to whatever Activity or
        // Context the view was inflated with.
        val glideRequest: RequestManager = Glide.with(activity!!)
        requestBuilder(glideRequest, uri, options)
    }

    /**
     * Callers must have just confirmed that context is non-null, since imageView!! throws if the
     * view was collected in the meantime.
     */
    private fun requestBuilder(glide: RequestManager, obj: Any, options: RequestOptions) {
        mImageUrlObj = obj
        glide
            .load(obj)
            .apply(options)
            .into(imageView!!)
    }

    /**
     * A null url is ignored silently, so nullable callers like loadImage never reach Glide with
     * null.
     */
    fun load(url: String?, options: RequestOptions) {
        if (url == null || context == null) {
            return
        }
        val activity = context
        if (activity is FragmentActivity && activity.isDestroyed) {
            return
        }
        if (activity is Activity && activity.isDestroyed) {
            return
        }
        val glideRequest: RequestManager = Glide.with(activity!!)
        requestBuilder(glideRequest, url, options)
    }

    /**
     * errorResId defaults to the placeholder, so requestOptions(5) uses resource 5 for both
     * states.
     */
    private fun requestOptions(placeholderResId: Int, errorResId: Int = placeholderResId): RequestOptions {
        return RequestOptions()
            .placeholder(placeholderResId)
            .error(errorResId)
    }

    /**
     * Takes the placeholder as a Drawable, with a separate resource for the error state.
     */
    private fun circleRequestOptions(
        placeholder: Drawable,
        errorResId: Int
    ): RequestOptions {
        return RequestOptions()
            .placeholder(placeholder)
            .error(errorResId)
            .transform(GlideCircleTransformation())
    }

    private fun circleRequestOptions(placeholderResId: Int, errorResId: Int = placeholderResId): RequestOptions {
        return requestOptions(placeholderResId, errorResId)
            .transform(GlideCircleTransformation())
    }

    /**
     * A resource id is routed through resId2Uri, so a collected view yields a null Uri and no
     * load.
     */
    fun load(resId: Int, options: RequestOptions) {
        load(resId2Uri(resId), options)
    }

    fun loadImage(url: String?) {
        load(url, requestOptions(0))
    }

    fun loadImageForDefault(url: String?) {
        load(url, requestOptions(R.drawable.ic_default_image))
    }

    fun loadImage(url: String, placeholderResId: Int) {
        load(url, requestOptions(placeholderResId))
    }

    fun loadLocalImage(localPath: String) {
        load("$FILE$localPath", requestOptions(0))
    }

    /**
     * The default avatar serves as both placeholder and error image.
     */
    fun loadCirclePortrait(url: String) {
        val options =
            circleRequestOptions(R.mipmap.ic_default_avatar) //占位图
        load(url, options)
    }

    fun loadCirclePortrait(url: String, placeholder: Drawable) {
        val options =
            circleRequestOptions(placeholder, R.mipmap.ic_default_avatar)
        load(url, options)
    }

    fun loadCirclePortrait(url: String, placeHolderRes: Int) {
        load(url, circleRequestOptions(placeHolderRes))
    }

    companion object {
        private const val ANDROID_RESOURCE = "android.resource://"
        private const val FILE = "file://"
        private const val SEPARATOR = "/"
        const val PLACE_HOLDER = 0
        /**
         * Only way to obtain a loader.
         */
        fun create(imageView: ImageView): GlideImageLoader {
            return GlideImageLoader(imageView)
        }
    }
}
