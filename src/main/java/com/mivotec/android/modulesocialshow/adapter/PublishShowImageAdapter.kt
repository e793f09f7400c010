/*
 * Binds the picked media for a publish screen as a grid. Each item with an empty or null path is
 * drawn as an add-photo cell, and every other item is drawn as a local thumbnail with a delete
 * button. Clicks go to the PublishShowImageCallback stored by setCallback, and while none is
 * stored they do nothing. Cell size comes from the side value, which is computed once when the
 * adapter is constructed.
 */
package com.mivotec.android.modulesocialshow.adapter

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout

import com.luck.picture.lib.entity.LocalMedia
import com.mivotec.android.modulesocialshow.R
import com.mivotec.weather.modulesharedsource.base.BaseRecyclerAdapter
import com.mivotec.weather.modulesharedsource.base.BaseRecyclerHolder
import com.mivotec.weather.modulesharedsource.utils.ScreenUtil
import com.mivotec.weather.modulesharedsource.utils.image.GlideImageLoader

class PublishShowImageAdapter(context: Context) :
    BaseRecyclerAdapter<LocalMedia?>(context) {
    val context: Context

    override fun getItemLayoutId(): Int {
        return R.layout.publish_show_image_item
    }

    /**
     * Listeners look up mCallback at click time rather than at bind time, so a callback set after
     * rows are bound still receives their clicks.
     */
    fun setCallback(mCallback: PublishShowImageCallback) {
        this.mCallback = mCallback
    }

    // Three cells per row, sharing the screen width minus 40dp of spacing
    private val side: Int = (ScreenUtil.getScreenWidth(context) - ScreenUtil.dp2px(context, 40f)) / 3

    private var mCallback: PublishShowImageCallback? = null

    /**
     * delete gets the position the row had when it was bound. addImage takes no argument because
     * only placeholder cells trigger it.
     */
    interface PublishShowImageCallback {
        fun delete(position: Int)
        fun addImage()
    }

    public override fun onBindView(holder: BaseRecyclerHolder, position: Int) {
        val media: LocalMedia =
            mDatas[position] as LocalMedia
        val imageView = holder.getView<ImageView>(R.id.ivPhoto)
        val delete = holder.getView<ImageView>(R.id.ivDelete)
        val addLayout = holder.getView<RelativeLayout>(R.id.rlAddPhoto)
        // Both branches set the visibility of all three views, so a recycled holder that switches
        // between placeholder and photo is fully reset.
        if (TextUtils.isEmpty(media.path)) {
            ScreenUtil.setViewLay(addLayout, side)
            addLayout.visibility = View.VISIBLE
            imageView.visibility = View.GONE
            delete.visibility = View.GONE
            addLayout.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    if (mCallback != null) mCallback!!.addImage()
                }
            })
        } else {
            // Only the view that is shown gets sized: the image view here, the add layout in the
            // other branch.
            ScreenUtil.setViewLay(imageView, side)
            addLayout.visibility = View.GONE
            imageView.visibility = View.VISIBLE
            delete.visibility = View.VISIBLE
            GlideImageLoader.create(imageView).loadLocalImage(media.path)
            delete.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    // The captured position is the one from this bind, not one re-read when the
                    // click happens.
                    if (mCallback != null) mCallback!!.delete(position)
                }
            })

        }
    }

    init {
        this.context = context
    }
}
