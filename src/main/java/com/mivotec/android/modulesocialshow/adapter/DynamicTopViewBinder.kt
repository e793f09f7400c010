/*
 * Binds the header of a post's detail list: the author's avatar and name, weather and location
 * summaries, the share time split into time, day and weekday, the content, the picture grid, and
 * the counts of views, comments and likes. Weekday names are loaded when a holder is created and
 * are then looked up by the post's weekday. The like and comment-count views from the most recent
 * bind are kept in fields, so updateLike and updateCommentNum can refresh them in place without a
 * rebind. Before any bind, those updates do nothing. Taps on the like area go to the listener
 * passed to the constructor.
 */
package com.mivotec.android.modulesocialshow.adapter

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.mivotec.android.modulesocialshow.R
import com.mivotec.android.modulesocialshow.bean.DynamicDetailTopItem
import com.mivotec.android.modulesocialshow.listener.DynamicDetailTopListener
import com.mivotec.android.modulesocialshow.view.DynamicDetailImageView
import com.mivotec.weather.modulesharedsource.base.model.WrappedShowData
import com.mivotec.weather.modulesharedsource.utils.DateUtil
import com.mivotec.weather.modulesharedsource.utils.StringUtils
import com.mivotec.weather.modulesharedsource.utils.image.GlideImageLoader
import com.mivotec.weather.modulesharedsource.view.BaseLayoutBinder
import com.mivotec.weather.modulesharedsource.view.BaseViewHolder

class DynamicTopViewBinder(val mListener: DynamicDetailTopListener) :
    BaseLayoutBinder<DynamicDetailTopItem>(R.layout.dynamic_detail_top_view) {
    /**
     * Filled in onViewHolderCreated and read in onBindViewHolder, so a holder must be created
     * before it is bound or the lateinit access throws.
     */
    private lateinit var mWeeks: Array<String>
    /**
     * These three fields hold views from the latest bind only, and a later bind of another holder
     * replaces them.
     */
    private var tvLikeNum: TextView? = null
    private var ivLike: ImageView? = null
    private var tvCommentNum: TextView? = null
    override fun onViewHolderCreated(holder: BaseViewHolder<DynamicDetailTopItem>) {
        mWeeks = holder.context.resources.getStringArray(R.array.week_EEE)
        super.onViewHolderCreated(holder)
    }

    override fun onBindViewHolder(
        holder: BaseViewHolder<DynamicDetailTopItem>,
        item: DynamicDetailTopItem
    ) {
        val topData = item.socialData
        if (topData != null) {
            val ivAvatar = holder.get(R.id.ivAvatar) as ImageView
            val tvName = holder.get(R.id.tvName) as TextView
            val tvWeatherTemp = holder.get(R.id.tvWeather) as TextView
            val tvDate = holder.get(R.id.tvDate) as TextView
            val tvWeek = holder.get(R.id.tvWeek) as TextView
            val tvTime = holder.get(R.id.tvTime) as TextView
            val tvContent = holder.get(R.id.tvContent) as TextView
            val ivLocation = holder.get(R.id.ivLocation) as ImageView
            val tvLocation = holder.get(R.id.tvLocation) as TextView
            val tvLookNum = holder.get(R.id.tvLookNum) as TextView
            tvCommentNum = holder.get(R.id.tvCommentNum) as TextView
            tvLikeNum = holder.get(R.id.tvLikeNum) as TextView
            ivLike = holder.get(R.id.ivLike) as ImageView
            val mDynamicDetailImageView = holder.get(R.id.mDynamicDetailImageView) as DynamicDetailImageView
            val llLike = holder.get(R.id.llLike) as LinearLayout
            if (TextUtils.isEmpty(topData.location)) {
                ivLocation.visibility = View.GONE
                tvLocation.visibility = View.GONE
            } else {
                // The location is comma-separated with trailing empty fields dropped, and the
                // third field is shown only when at least three remain. For example, "a,b,c" shows
                // "c", while "a,b" hides both views.
                val split =
                    topData.location.split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                if (split.size > 2) {
                    ivLocation.visibility = View.VISIBLE
                    tvLocation.visibility = View.VISIBLE
                    tvLocation.text = split[2]
                } else {
                    ivLocation.visibility = View.GONE
                    tvLocation.visibility = View.GONE
                }
            }

            if (TextUtils.isEmpty(topData.weather)) {
                tvWeatherTemp.visibility = View.GONE
            } else {
                // The second and third weather fields are joined by a comma, so "x,y,z" gives
                // "y,z". Fewer than three fields hide the view.
                val weatherFields =
                    topData.weather.split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                if (weatherFields.size > 2) {
                    tvWeatherTemp.visibility = View.VISIBLE
                    val buffer = StringBuffer()
                    buffer.append(weatherFields[1])
                    buffer.append(",")
                    buffer.append(weatherFields[2])
                    tvWeatherTemp.text = buffer
                } else {
                    tvWeatherTemp.visibility = View.GONE
                }
            }
            tvLikeNum?.text = topData.thumbUp
            // extend5 equal to "0" shows the unlike icon, and any other value, including an empty
            // one, shows the liked icon; updateLike applies the same rule.
            if (topData.extend5 == "0") {
                ivLike?.setImageResource(R.mipmap.ic_detail_unlike)
            } else {
                ivLike?.setImageResource(R.mipmap.ic_detail_like)
            }
            llLike.setOnClickListener {
                mListener.onClickLike()
            }
            // The raw comma-separated weather string is used here, not the two-field form shown
            // above.
            if (TextUtils.isEmpty(topData.shareContent)) { //把天气显示出来
                tvContent.text = topData.weather
            } else {
                tvContent.text = StringUtils.getWellContent(topData.shareContent)
            }
            val usr = topData.usr
            GlideImageLoader.create(ivAvatar).loadCirclePortrait(usr.iconUrl)
            // The name falls back to nickName and then to usrId, each time the previous value is
            // empty.
            var nickName = usr.name
            if (TextUtils.isEmpty(nickName)) {
                nickName = usr.nickName
                if (TextUtils.isEmpty(nickName)) {
                    nickName = usr.usrId
                }
            }
            tvName.text = nickName
            tvCommentNum?.text = topData.comments
            // shareTime is a numeric string, and toLong throws on an empty or non-numeric value.
            val shareTimeLong = topData.shareTime.toLong()
            tvTime.text = DateUtil.format(shareTimeLong, "yyyy年MM月 HH:mm")
            tvDate.text = DateUtil.format(shareTimeLong, "dd")
            // Subtracting one maps a weekday result of 1 to the first entry of mWeeks, so the
            // result must lie between 1 and the array's size.
            tvWeek.text = mWeeks[DateUtil.getTimeWeek(shareTimeLong) - 1]
            val pictures = topData.picture
            // A null or empty picture list hides the image view.
            if (pictures == null || pictures.isEmpty()) {
                mDynamicDetailImageView.visibility = View.GONE
            } else {
                mDynamicDetailImageView.visibility = View.VISIBLE
                mDynamicDetailImageView.setData(pictures)
            }
            tvLookNum.text = topData.browseCount
        }
    }

    /**
     * Refreshes the like count and icon on the views stored by the last bind; before any bind, the
     * null fields make the calls no-ops.
     */
    fun updateLike(socialData: WrappedShowData) {
        tvLikeNum?.text = socialData.thumbUp
        if (socialData.extend5 == "0") {
            ivLike?.setImageResource(R.mipmap.ic_detail_unlike)
        } else {
            ivLike?.setImageResource(R.mipmap.ic_detail_like)
        }
    }

    /**
     * Returns early when no bind has stored the comment-count view yet.
     */
    fun updateCommentNum(socialData: WrappedShowData) {
        if (tvCommentNum == null) return
        tvCommentNum?.text = socialData.comments
    }
}
