/*
 * Binds one row of the user's topic list. A topic whose ID is blank shows only the empty
 * placeholder. Otherwise the detail block is filled with the date and weekday, expandable content,
 * the first picture with a counter, the location, and the read, share, comment and like counts.
 * Row position decides decoration: only adapter position 3 shows the section title, and the last
 * row gets rounded bottom corners. An ExpandableTextView listener reports whether the text can
 * expand and whether it is expanded; this drives a separate full-text button, and that button
 * toggles the view. Row, share and like clicks hand the bean to the optional
 * OnUserCenterClickListener.
 */
package com.mivotec.android.moduleuser.usercenter.binder

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.mivotec.android.moduleuser.R
import com.mivotec.android.moduleuser.usercenter.bean.UserTopicBean
import com.mivotec.android.moduleuser.usercenter.callback.OnUserCenterClickListener
import com.mivotec.android.moduleuser.usercenter.view.ExpandableTextView
import com.mivotec.weather.modulesharedsource.utils.image.GlideImageLoader
import com.mivotec.weather.modulesharedsource.view.BaseLayoutBinder
import com.mivotec.weather.modulesharedsource.view.BaseViewHolder

/**
 * 用户中心——我的话题
 * data: 话题数据
 */
class UserTopicItemViewBinder(private val mClickListener: OnUserCenterClickListener?) :
    BaseLayoutBinder<UserTopicBean>(R.layout.layout_user_dynamic_topic_item) {

    override fun onBindViewHolder(holder: BaseViewHolder<UserTopicBean>, data: UserTopicBean) {

        // isBlank already covers the empty case, so an ID of only whitespace also counts as
        // missing. Each branch sets both containers' visibility, so a reused row never shows both.
        if (data.mTopicId.isEmpty() || data.mTopicId.isBlank()) {
            holder.get<View>(R.id.clDetail).visibility = View.GONE

            holder.get<View>(R.id.clDetailEmpty).visibility = View.VISIBLE
        } else {
            holder.get<View>(R.id.clDetailEmpty).visibility = View.GONE

            holder.get<View>(R.id.clDetail).visibility = View.VISIBLE

            holder.get<View>(R.id.clDetail).setOnClickListener {
                mClickListener?.showMyTopicDetail(data)
            }

            // Both flags come from the holder's position at bind time. Each one is applied with an
            // else branch, so a reused row loses a title or rounded corners it had at another
            // position.
            val titleVisible = holder.adapterPosition == 3
            val lastVisible = holder.adapterPosition == adapter.itemCount - 1

            //设置标题可见性
            if (titleVisible) {
                holder.get<TextView>(R.id.tvTopicTitle).visibility = View.VISIBLE
            } else {
                holder.get<TextView>(R.id.tvTopicTitle).visibility = View.GONE
            }

            if (lastVisible) {
                holder.get<View>(R.id.clDetail).setBackgroundResource(R.drawable.shape_8_radius_bottom_white_bg)
            } else {
                holder.get<View>(R.id.clDetail).setBackgroundResource(R.drawable.shape_no_corner_white_bg)
            }

            val dateInfo = data.mPublishDate
            // mPublishDate must hold exactly six strings. Entries 0, 1, 3 and 4 fill the
            // user_dynamic_date pattern for tvTime, entry 2 goes to tvDate, and entry 5 is a
            // weekday code. With any other size, none of these three views is written.
            if (dateInfo.size == 6) {
                holder.get<TextView>(R.id.tvTime).text = holder.context.getString(
                        R.string.user_dynamic_date,
                        dateInfo[0],
                        dateInfo[1],
                        dateInfo[3],
                        dateInfo[4]
                )
                holder.get<TextView>(R.id.tvDate).text = dateInfo[2]

                // Codes "0" to "6" map to week_0 through week_6; any other code falls back to
                // week_0.
                val weekDayRes = when (dateInfo[5]) {
                    "0" -> {
                        R.string.week_0
                    }

                    "1" -> {
                        R.string.week_1
                    }

                    "2" -> {
                        R.string.week_2
                    }

                    "3" -> {
                        R.string.week_3
                    }

                    "4" -> {
                        R.string.week_4
                    }

                    "5" -> {
                        R.string.week_5
                    }

                    "6" -> {
                        R.string.week_6
                    }

                    else -> {
                        R.string.week_0
                    }
                }

                holder.get<TextView>(R.id.tvWeek).text = holder.context.getString(weekDayRes)
            }

            //设置内容
            val fullDisplayWeTv = holder.get<TextView>(R.id.tvFullTextBtn)
            val contentTv = holder.get<ExpandableTextView>(R.id.tvContent)
            contentTv.text = data.mTopicContent
            // Whether the text can expand decides if the full-text button is visible at all. The
            // expand state picks its label: text_not_expand while expanded and text_expanded while
            // collapsed.
            contentTv.setOnExpandChangeListener(object : ExpandableTextView.OnExpandStatusChangeListener {
                override fun onExpandableChanged(isExpandable: Boolean) {
                    if (isExpandable) {
                        fullDisplayWeTv.visibility = View.VISIBLE
                    } else {
                        fullDisplayWeTv.visibility = View.GONE
                    }
                }

                override fun onExpandStatusChange(isExpand: Boolean) {
                    if (isExpand) {
                        fullDisplayWeTv.setText(R.string.text_not_expand)
                    } else {
                        fullDisplayWeTv.setText(R.string.text_expanded)
                    }
                }
            })
            //全文按钮处理
            fullDisplayWeTv.setOnClickListener {
                // The button changes state only through the content view; its label is set solely
                // in onExpandStatusChange.
                contentTv.toggleExpandState()
            }

            val pictureImage = holder.get<ImageView>(R.id.ivDynamic)
            val picNumTv = holder.get<TextView>(R.id.tvPicNum)
            val pictures = data.mTopicPictures
            // Only the first picture is loaded, and the counter always reads 1 over the total;
            // three pictures give "1/3". A null list and an empty list both hide the image and the
            // counter.
            if (!pictures.isNullOrEmpty()) {
                GlideImageLoader.create(pictureImage).loadImage(pictures[0])
                //设置图片数量
                val picNumString = String.format("1/%d", pictures.size)
                picNumTv.text = picNumString
                pictureImage.visibility = View.VISIBLE
                picNumTv.visibility = View.VISIBLE
            } else {
                pictureImage.visibility = View.GONE
                picNumTv.visibility = View.GONE
            }

            val locationTv = holder.get<TextView>(R.id.tvLocation)
            val locationImage = holder.get<ImageView>(R.id.ivLocation)
            // The location text and its pin icon are shown or hidden together, and shown only when
            // the address is non-empty.
            if (data.mTopicAddress.isNotEmpty()) {
                locationTv.text = data.mTopicAddress
                locationTv.visibility = View.VISIBLE
                locationImage.visibility = View.VISIBLE
            } else {
                locationTv.visibility = View.GONE
                locationImage.visibility = View.GONE
            }

            // The read count is shown as given. Share, comment and like fall back to their label
            // text when the count string is empty.
            holder.get<TextView>(R.id.tvLookNum).text = data.mReadCount

            holder.get<TextView>(R.id.tvShareNum).text = if(data.mShareCount.isNotEmpty()) data.mShareCount else holder.context.getString(R.string.share)
            holder.get<View>(R.id.llShare).setOnClickListener {
                mClickListener?.onClickTopicShare(data)
            }
            holder.get<TextView>(R.id.tvCommentNum).text = if(data.mCommentCount.isNotEmpty()) data.mCommentCount else holder.context.getString(R.string.comment)

            holder.get<TextView>(R.id.tvLikeNum).text = if(data.mLikeCount.isNotEmpty()) data.mLikeCount else holder.context.getString(R.string.thumb_up)

            // The like icon reflects mIsLike at bind time. The like click below only reports the
            // bean to the listener and does not change the icon here.
            if (data.mIsLike) {
                holder.get<ImageView>(R.id.ivLike).setImageResource(R.mipmap.ic_detail_like)
            } else {
                holder.get<ImageView>(R.id.ivLike).setImageResource(R.mipmap.ic_detail_unlike)
            }

            holder.get<View>(R.id.llLike).setOnClickListener {
                mClickListener?.onClickTopicLike(data)
            }
        }
    }
}
