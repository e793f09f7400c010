/*
 * Displays one image from a URL in a PhotoView and plays a frame animation until Glide finishes
 * loading. setUrl must be called before the fragment is shown. It also writes the URL into the
 * arguments bundle, which initView reads first, so the page can still load its image after the
 * system recreates the fragment.
 */
package com.mivotec.weather.modulesharedsource.photodetail

import android.graphics.drawable.AnimationDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.mivotec.weather.modulesharedsource.R
import com.mivotec.weather.modulesharedsource.base.BaseFragment
import com.mivotec.weather.modulesharedsource.databinding.PhotoDetailItemBinding

class PhotoDetailFragment : BaseFragment<PhotoDetailItemBinding>() {
    /**
     * 图片的url
     */
    private var url: String = ""
    private var animDrawable: AnimationDrawable? = null

    override fun getLayoutId(): Int = R.layout.photo_detail_item

    fun setUrl(url: String) {
        this.url = url
        (arguments ?: Bundle().also { arguments = it }).putString(KEY_URL, url)
    }

    private companion object {
        const val KEY_URL = "photo_detail_url"
    }

    override fun initView() {
        url = arguments?.getString(KEY_URL) ?: url
        // 图片加载完成前显示加载动画
        val ivLoading = rootView.findViewById<ImageView>(R.id.ivLoading)
        val mPhotoView = rootView.findViewById<PhotoView>(R.id.mPhotoView)
        ivLoading.visibility = View.VISIBLE
        // The loading view's background must be an AnimationDrawable; any other drawable makes
        // this cast throw.
        animDrawable = ivLoading.background as AnimationDrawable
        animDrawable?.start()
        Glide.with(mPhotoView.context)
                .load(url)
                .addListener(object : RequestListener<Drawable> {
                    // A failed load stops the animation but leaves the loading view visible.
                    // Returning false lets Glide apply its own failure handling to the target.
                    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {

                        animDrawable?.stop()
                        return false
                    }

                    override fun onResourceReady(resource: Drawable, model: Any?, target: Target<Drawable>, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                        animDrawable?.stop()
                        ivLoading.visibility = View.GONE

                        // Returning false lets Glide put the drawable into mPhotoView itself.
                        return false
                    }
                })
                .into(mPhotoView)
    }
}
