/*
 * Binds each WrappedShowData entry in mDatas to a topic_dynamic_detail_item row: publisher avatar
 * and name, weather and location taken from comma-separated strings, formatted share time, counts,
 * and a picture carousel. The constructor computes the weekday label array and the banner height
 * once, and every bind reuses them. Optional views get their visibility set in both branches, so
 * whatever a reused holder showed for an earlier item is overwritten. Taps on the row and on the
 * like, comment and share areas are only forwarded to OnRecyclerViewItemClickListener with the
 * bound position; the adapter never changes data or icons itself.
 */
package com.mivotec.android.modulesocialshow.adapter

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager.widget.ViewPager

import com.youth.banner.Banner
import com.youth.banner.loader.ImageLoaderInterface
import com.mivotec.android.modulesocialshow.R
import com.mivotec.android.modulesocialshow.util.DynamicBannerImageLoader
import com.mivotec.weather.modulesharedsource.base.BaseRecyclerAdapter
import com.mivotec.weather.modulesharedsource.base.BaseRecyclerHolder
import com.mivotec.weather.modulesharedsource.base.model.WrappedShowData
import com.mivotec.weather.modulesharedsource.utils.DateUtil
import com.mivotec.weather.modulesharedsource.utils.ScreenUtil
import com.mivotec.weather.modulesharedsource.utils.StringUtils
import com.mivotec.weather.modulesharedsource.utils.image.GlideImageLoader

/**
 * A listener is required at construction, and every callback receives the position passed to
 * onBindView rather than the data object.
 */
class TopicDynamicDetailAdapter(val context: Context, val mListener: TopicDynamicDetailAdapter.OnRecyclerViewItemClickListener) : BaseRecyclerAdapter<WrappedShowData>(context) {

    /**
     * The host has to look up mDatas by position itself and rebind the row after it changes like
     * state or counts, because nothing here updates them.
     */
    interface OnRecyclerViewItemClickListener {
        fun onItemClick(position: Int)
        fun onLike(position: Int)
        fun onComment(position: Int)
        fun onShare(position: Int)
    }

    override fun getItemLayoutId(): Int {
        return R.layout.topic_dynamic_detail_item
    }


    /**
     * Indexed with DateUtil.getTimeWeek minus one, so the array order has to match the numbering
     * that method returns, starting at 1.
     */
    private val mWeeks: Array<String>
    /**
     * Keeps a 1.6:1 width-to-height ratio against the screen width; for example, a 1080 px wide
     * screen gives 1080 / 1.6 = 675 px, truncated by toInt.
     */
    private val bannerHeight: Int

    init {
        mWeeks = context.resources.getStringArray(R.array.week_EEE)
        bannerHeight = (ScreenUtil.getScreenWidth(context) / 1.6f).toInt()
    }


    override fun onBindView(holder: BaseRecyclerHolder, position: Int) {
        val data = mDatas[position]
        val ivAvatar = holder.getView(R.id.ivAvatar) as ImageView
        val topDivider = holder.getView<View>(R.id.topDivider)
        val tvName = holder.getView(R.id.tvName) as TextView

        val tvWeather = holder.getView(R.id.tvWeather) as TextView
        val tvDate = holder.getView(R.id.tvDate) as TextView
        val tvWeek = holder.getView(R.id.tvWeek) as TextView
        val tvTime = holder.getView(R.id.tvTime) as TextView
        val tvContent = holder.getView(R.id.tvContent) as TextView
        val mBannerPic = holder.getView(R.id.mBannerPic) as Banner
        val ivLocation = holder.getView(R.id.ivLocation) as ImageView
        val tvLocation = holder.getView(R.id.tvLocation) as TextView
        val tvLookNum = holder.getView(R.id.tvLookNum) as TextView

        val llShare = holder.getView(R.id.llShare) as LinearLayout
        val llComment = holder.getView(R.id.llComment) as LinearLayout
        val tvCommentNum = holder.getView(R.id.tvCommentNum) as TextView
        //点赞
        val llLike = holder.getView(R.id.llLike) as LinearLayout
        val ivLike = holder.getView(R.id.ivLike) as ImageView
        val tvLike = holder.getView(R.id.tvLikeNum) as TextView
        val tvImgSize = holder.getView(R.id.tvImageSize) as TextView
        val clItem = holder.getView(R.id.clItem) as ConstraintLayout
        // Each listener captures the position of this bind, so clicks report where the row sat
        // when it was last bound.
        clItem.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                mListener.onItemClick(position)
            }

        })
        // Only the first row drops its top divider, so no separator sits above the list's first
        // item.
        if (position == 0) {
            topDivider.visibility = View.GONE
        } else {
            topDivider.visibility = View.VISIBLE
        }
        val usr = data.usr
        // The default avatar is the placeholder, so a reused row never shows the previous
        // publisher's face.
        GlideImageLoader.create(ivAvatar).loadCirclePortrait(usr.iconUrl)
        tvName.text = usr.name
        if (TextUtils.isEmpty(data.weather)) {
            tvWeather.visibility = View.GONE
        } else {
            val weather = data.weather
            // The trailing empty pieces are dropped, so "a,b,c," splits into three parts, not
            // four.
            val weathers = weather.split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            // At least three parts are needed; "a,b,c" shows "b,c", while "a,b" hides the view.
            if (weathers.size > 2) {
                tvWeather.visibility = View.VISIBLE
                val sb = StringBuffer()
                sb.append(weathers[1])
                sb.append(",")
                sb.append(weathers[2])
                tvWeather.text = sb
            } else {
                tvWeather.visibility = View.GONE
            }
        }
        // The share time is treated as an epoch value; the same number feeds the month/time text,
        // the day-of-month and the weekday.
        val timeLong = data.shareTime.toLong()
        tvTime.text = DateUtil.format(timeLong, "yyyy年MM月 HH:mm")
        tvDate.text = DateUtil.format(timeLong, "dd")
        val day = DateUtil.getTimeWeek(timeLong)
        tvWeek.text = mWeeks[day - 1]
        if (TextUtils.isEmpty(data.location)) {
            tvLocation.visibility = View.GONE
            ivLocation.visibility = View.GONE
        } else {
            val location = data.location
            val locations = location.split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            // Only the third part is shown; "x,y,z" shows "z", and fewer parts hide both the icon
            // and the text.
            if (locations.size > 2) {
                tvLocation.visibility = View.VISIBLE
                ivLocation.visibility = View.VISIBLE
                tvLocation.text = locations[2]
            } else {
                ivLocation.visibility = View.GONE
                tvLocation.visibility = View.GONE
            }
        }
        tvLike.text = data.thumbUp
        // Only the exact string "0" gives the unliked icon; any other value, including an empty
        // one, shows the liked icon.
        if (data.extend5 == "0") {
            ivLike.setImageResource(R.mipmap.ic_detail_unlike)
        } else {
            ivLike.setImageResource(R.mipmap.ic_detail_like)
        }
        llLike.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                mListener.onLike(position);
            }
        })
        llComment.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                mListener.onComment(position);
            }
        })
        llShare.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                mListener.onShare(position);
            }
        })
        if (TextUtils.isEmpty(data.shareContent)) {
            tvContent.visibility = View.GONE
        } else {
            tvContent.visibility = View.VISIBLE
            tvContent.text = StringUtils.getWellContent(data.shareContent)
        }
        tvCommentNum.text = data.comments
        tvLookNum.text = data.browseCount
        // A list with no entries hides both the carousel and the counter.
        val pictures = data.picture.toMutableList()
        if (pictures == null || pictures.size == 0) {
            tvImgSize.visibility = View.GONE
            mBannerPic.visibility = View.GONE
        } else {
            mBannerPic.visibility = View.VISIBLE
            // The "current/total" counter appears only when there is more than one picture.
            if (pictures.size > 1) {
                tvImgSize.visibility = View.VISIBLE
                mBannerPic.setOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                    override fun onPageScrollStateChanged(p0: Int) {

                    }

                    override fun onPageScrolled(p0: Int, p1: Float, p2: Int) {

                    }

                    override fun onPageSelected(page: Int) {
                        // The zero-based page becomes one-based; page 1 of 3 pictures reads "2/3".
                        tvImgSize.text = StringBuffer().append(page + 1).append("/").append(pictures.size)
                    }

                })
            } else {
                tvImgSize.visibility = View.GONE
            }
            // Sets every carousel to the precomputed height, whatever the picture sizes are.
            ScreenUtil.setViewHeight(mBannerPic, bannerHeight)
            mBannerPic.setImageLoader(DynamicBannerImageLoader() as ImageLoaderInterface<*>)
            // 不显示指示器
            mBannerPic.setBannerStyle(0)
            // Only thumbnail URLs go into the carousel, in the same order as the pictures.
            val images = ArrayList<String>()
            for (pic in pictures) {
                images.add(pic.thumbUrl)
            }
            mBannerPic.setImages(images)
            // Called after the loader, style and images are set, so the carousel starts with this
            // item's images.
            mBannerPic.start()

        }
    }
}
