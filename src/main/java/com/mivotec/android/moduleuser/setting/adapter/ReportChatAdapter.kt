/*
 * Renders a report conversation as a list of four row kinds, choosing each row's layout from the
 * entity's type and then filling whichever binding the holder carries. getItemViewType reads the
 * type from dataList, and getItemLayoutId maps it to a layout. onBindViewHolder lets the base
 * class bind first, then switches on the binding class to fill a timestamp, a left or right text
 * bubble, an icon row, or an image that opens a larger view when tapped.
 */
package com.mivotec.android.moduleuser.setting.adapter

import android.content.Context
import android.content.Intent
import android.view.View
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.mivotec.android.moduleuser.R
import com.mivotec.android.moduleuser.databinding.LayoutReportTypeIconBinding
import com.mivotec.android.moduleuser.databinding.LayoutReportTypePicBinding
import com.mivotec.android.moduleuser.databinding.LayoutReportTypeTextBinding
import com.mivotec.android.moduleuser.databinding.LayoutReportTypeTimestampBinding
import com.mivotec.android.moduleuser.setting.activity.BigPicActivity
import com.mivotec.android.moduleuser.view.RoundCorner
import com.mivotec.android.weathernchat.foreground.mainscreen.ui.adapter.BaseAdapter
import com.mivotec.android.weathernchat.foreground.mainscreen.ui.adapter.BaseVH
import com.mivotec.weather.modulesharedsource.base.model.ReportChatEntity
import com.mivotec.weather.modulesharedsource.utils.DateUtil
import com.mivotec.weather.modulesharedsource.utils.ScreenUtil

class ReportChatAdapter(mContext: Context) : BaseAdapter<ReportChatEntity>(mContext) {

    /**
     * The entity's type value is used directly as the view type, so it has to be one of the values
     * getItemLayoutId maps to a layout.
     */
    override fun getItemViewType(position: Int): Int {
        val entity = dataList[position]
        return entity.type
    }

    /**
     * Types 0 to 3 select the timestamp, text, icon and picture layouts in that order; any other
     * type yields -1 rather than a layout resource.
     */
    override fun getItemLayoutId(itemType: Int): Int {
        return when (itemType) {
            0       -> R.layout.layout_report_type_timestamp
            1       -> R.layout.layout_report_type_text
            2       -> R.layout.layout_report_type_icon
            3       -> R.layout.layout_report_type_pic
            else    -> -1
        }
    }

    override fun onBindViewHolder(holder: BaseVH, position: Int) {
        super.onBindViewHolder(holder, position)

        val entity = dataList[position] as ReportChatEntity
        // A binding of any other class matches no branch below and is left as the base class bound
        // it.
        when (val binding = holder.binding) {
            is LayoutReportTypeTimestampBinding -> {
                val timeStamp = DateUtil.getTodayStartTimeStamp()
                // Timestamps from before the start of today show month, day and time, while later
                // ones show only hours and minutes. For example, a message from yesterday evening
                // shows its date, and one from this morning shows just its time.
                binding.tvReportTimeStamp.text = when {
                    entity.timeStamp < timeStamp    -> {
                        DateUtil.format(entity.timeStamp, "MM月dd日 HH:mm")
                    }
                    else                            -> {
                        DateUtil.format(entity.timeStamp, "HH:mm")
                    }
                }
            }
            is LayoutReportTypeTextBinding       -> {
                // Both bubbles are capped at the screen width minus the value dp2px returns for
                // 142. With a screen width of 1080 and a returned 426, the cap is 654 pixels.
                binding.tvReportTextLeft.maxWidth = ScreenUtil.getScreenWidth(context) - ScreenUtil.dp2px(context, 142f)
                binding.tvReportTextRight.maxWidth = ScreenUtil.getScreenWidth(context) - ScreenUtil.dp2px(context, 142f)
                // Messages flagged as the user's own go on the right with the default avatar, and
                // others go on the left with the launcher icon. The unused icon is made INVISIBLE
                // so it still holds its space, while the unused text is GONE. Both branches set
                // every view so a recycled row keeps nothing from an earlier item.
                if (entity.isYours) {
                    binding.ivIconLeft.visibility = View.INVISIBLE
                    binding.ivIconRight.visibility = View.VISIBLE
                    binding.ivIconRight.setImageResource(R.mipmap.ic_default_avatar)
                    binding.tvReportTextLeft.visibility = View.GONE
                    binding.tvReportTextRight.visibility = View.VISIBLE
                    binding.tvReportTextRight.text = entity.msg
                } else {
                    binding.ivIconLeft.visibility = View.VISIBLE
                    binding.ivIconRight.visibility = View.INVISIBLE
                    binding.ivIconLeft.setImageResource(R.mipmap.ic_launcher)
                    binding.tvReportTextLeft.visibility = View.VISIBLE
                    binding.tvReportTextRight.visibility = View.GONE
                    binding.tvReportTextLeft.text = entity.msg
                }
            }
            is LayoutReportTypeIconBinding       -> {
                // The icon depends on whether the message text contains the given marker; any
                // other text, empty included, gets the weather icon.
                if (entity.msg.contains("日志")) {
                    binding.ivReportIcon.setImageResource(R.mipmap.icon_report_log)
                } else {
                    binding.ivReportIcon.setImageResource(R.mipmap.icon_report_weather)
                }
                binding.tvReportIcon.text = entity.msg
            }
            is LayoutReportTypePicBinding        -> {
                // The picture uses the same width cap as the text bubbles.
                binding.ivReportPic.maxWidth = ScreenUtil.getScreenWidth(context) - ScreenUtil.dp2px(context, 142f)
                // The image is loaded with full disk caching and a rounded-corner transform built
                // from four radius values.
                Glide.with(context)
                        .load(entity.imgUrl)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .apply(RequestOptions.bitmapTransform(RoundCorner(context, 15f, 3f, 15f, 15f)))
                        .into(binding.ivReportPic)
                // Each bind replaces the click listener, so a tap opens BigPicActivity with the
                // URL of the entity currently in this row, passed under the key big_img.
                binding.ivReportPic.setOnClickListener {
                    val intent = Intent(context, BigPicActivity::class.java)
                    intent.putExtra("big_img", entity.imgUrl)
                    context.startActivity(intent)
                }
            }
        }
    }
}
