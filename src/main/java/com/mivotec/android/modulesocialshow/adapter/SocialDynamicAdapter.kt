/*
 * Binds a waterfall feed of shared posts. Each card shows a cover, location, weather, title, like
 * icon and count, and the publisher's avatar and name. Location, weather and picture size arrive
 * as comma-separated strings that are split and indexed, and a view is hidden when too few parts
 * exist. Cover height follows the first picture's thumbSize, assuming a column half the screen
 * wide. Card taps and like taps are forwarded, by the position bound, to the listener passed to
 * the constructor.
 */
package com.mivotec.android.modulesocialshow.adapter

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.mivotec.android.modulesocialshow.R
import com.mivotec.weather.modulesharedsource.base.BaseRecyclerAdapter
import com.mivotec.weather.modulesharedsource.base.BaseRecyclerHolder
import com.mivotec.weather.modulesharedsource.base.model.VisionPicture
import com.mivotec.weather.modulesharedsource.base.model.VisionUsr
import com.mivotec.weather.modulesharedsource.base.model.WrappedShowData
import com.mivotec.weather.modulesharedsource.utils.ScreenUtil
import com.mivotec.weather.modulesharedsource.utils.StringUtils
import com.mivotec.weather.modulesharedsource.utils.image.GlideImageLoader

class SocialDynamicAdapter(context: Context, mListener: OnRecyclerViewItemClickListener) :
    BaseRecyclerAdapter<WrappedShowData>(context) {
    val context: Context
    /**
     * Read once in init; every cover height computed in onBindView scales from it.
     */
    private val screenWidth: Int
    val mListener: OnRecyclerViewItemClickListener

    override fun getItemLayoutId(): Int {
        return R.layout.social_dynamic_waterfall_item
    }

    /**
     * 第一个图片比例代表宽
     * 第二个图片比例代表高
     */
    public override fun onBindView(
        holder: BaseRecyclerHolder,
        position: Int
    ) {
        val data: WrappedShowData = mDatas[position]
        val clItem = holder.getView<ConstraintLayout>(R.id.clItem)
        val mImageView = holder.getView<ImageView>(R.id.mImageView)
        val ivAvatar = holder.getView<ImageView>(R.id.ivAvatar)
        val tvWeather = holder.getView<TextView>(R.id.tvWeather)
        val tvLocation = holder.getView<TextView>(R.id.tvLocation)
        val tvTitle = holder.getView<TextView>(R.id.tvTitle)
        val tvName = holder.getView<TextView>(R.id.tvName)
        val ivLike = holder.getView<ImageView>(R.id.ivLike)
        val tvLikeNum = holder.getView<TextView>(R.id.tvLikeNum)
        val locationLayout = holder.getView<LinearLayout>(R.id.locationLayout)
        val llLike = holder.getView<LinearLayout>(R.id.llLike)
        // The lambda keeps the position from this bind.
        clItem.setOnClickListener({ mListener.onItemClick(position) })
        if (TextUtils.isEmpty(data.location)) {
            locationLayout.setVisibility(View.GONE)
        } else {
            // dropLastWhile strips trailing empty pieces. Only the piece at index 2 is displayed,
            // so fewer than three pieces hides the row; for example, "a,b,c" shows "c".
            val locations =
                data.location.split(",".toRegex()).dropLastWhile { it.isEmpty() }
                    .toTypedArray()
            if (locations.size > 2) {
                locationLayout.setVisibility(View.VISIBLE)
                tvLocation.text = locations[2]
            } else {
                locationLayout.setVisibility(View.GONE)
            }
        }
        if (TextUtils.isEmpty(data.weather)) {
            tvWeather.visibility = View.GONE
        } else {
            // Weather shows the pieces at indexes 1 and 2 rejoined with a comma, and piece 0 is
            // never displayed; for example, "x,y,z" shows "y,z".
            val weatherTemps =
                data.weather.split(",".toRegex()).dropLastWhile { it.isEmpty() }
                    .toTypedArray()
            if (weatherTemps.size > 2) {
                tvWeather.visibility = View.VISIBLE
                val sb = StringBuffer()
                sb.append(weatherTemps[1]).append(",").append(weatherTemps[2])
                tvWeather.text = sb
            } else {
                tvWeather.visibility = View.GONE
            }
        }

        tvLikeNum.text = data.thumbUp
        // Only the exact string "0" gives the unliked icon, and any other value gives the liked
        // one. Tapping like only notifies the listener, so the icon changes only when the row is
        // bound again with new data.
        if (data.extend5 == "0") {
            ivLike.setImageResource(R.mipmap.ic_like_normal)
        } else {
            ivLike.setImageResource(R.mipmap.ic_like_selected)
        }
        llLike.setOnClickListener(View.OnClickListener { v -> mListener.onLike(position) })
        val pictures: List<VisionPicture>? = data.picture
        // Without pictures the cover gets a fixed 108dp height and a local default image, so no
        // load is started and a recycled view still gets a fresh image.
        if (pictures == null || pictures.isEmpty()) {
            ScreenUtil.setViewHeight(
                mImageView,
                ScreenUtil.dp2px(context, 108f)
            )
            mImageView.setImageResource(R.mipmap.default_city_bg)
        } else {
            val visivonPicture: VisionPicture = pictures[0]
            val url: String = visivonPicture.thumbUrl
            val thumbSize: String = visivonPicture.thumbSize
            val picLocation =
                thumbSize.split(",".toRegex()).dropLastWhile { it.isEmpty() }
                    .toTypedArray()
            // The height keeps the x:y ratio over half the screen width. For example, thumbSize
            // "600,800" on a 1080px screen gives 1080*800/(2*600) = 720px. The multiplication
            // happens before the division, so the integer math truncates only once. An x of 0
            // throws ArithmeticException, and non-numeric pieces throw NumberFormatException.
            if (picLocation.size >= 2) {
                val x = picLocation[0].toInt()
                val y = picLocation[1].toInt()
                val height = screenWidth * y / (2 * x)
                ScreenUtil.setViewHeight(
                    mImageView,
                    height
                )
            } else {
                ScreenUtil.setViewHeight(mImageView, ScreenUtil.dp2px(context, 108f))
            }
            GlideImageLoader.create(mImageView)
                .loadImageForDefault(url)
        }
        // With no shareContent, the whole unsplit weather string becomes the title. Otherwise the
        // title is whatever getWellContent returns for shareContent.
        if (TextUtils.isEmpty(data.shareContent)) {
            tvTitle.text = data.weather
        } else {
            val hotContent: String = StringUtils.getWellContent(data.shareContent)
            tvTitle.text = hotContent
        }
        val usr: VisionUsr = data.usr
        // The default avatar is the placeholder, so a reused row never shows the previous
        // publisher's face.
        GlideImageLoader.create(ivAvatar)
            .loadCirclePortrait(usr.iconUrl)
        tvName.text = usr.name
    }

    /**
     * Both callbacks receive the position captured when the row was bound.
     */
    interface OnRecyclerViewItemClickListener {
        fun onItemClick(position: Int)
        fun onLike(position: Int)
    }

    init {
        this.context = context
        this.mListener = mListener
        // screenWidth must be assigned here, before any bind, because onBindView divides with it.
        screenWidth = ScreenUtil.getScreenWidth(context)
    }
}
