/*
 * Fills one comment-message row of a list: the commenter's avatar and name, the comment time, a
 * tappable block that reports the dynamic's id to the listener, the comment text led by a
 * highlighted prefix, and the topic icon and description. onBindViewHolder reads only from the
 * CommentMessage it is given, so each bind overwrites a recycled holder. getTimeFromTimeStamp
 * turns the raw time string into display text.
 */
package com.mivotec.android.moduleuser.mymessage.binder

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.mivotec.android.moduleuser.R
import com.mivotec.android.moduleuser.mymessage.bean.CommentMessage
import com.mivotec.android.moduleuser.mymessage.callback.OnDynamicClickListener
import com.mivotec.weather.modulesharedsource.utils.ColorUtil
import com.mivotec.weather.modulesharedsource.utils.image.GlideImageLoader
import com.mivotec.weather.modulesharedsource.view.BaseLayoutBinder
import com.mivotec.weather.modulesharedsource.view.BaseViewHolder
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * @描述 评论消息
 */
class CommentMessageBinder(private var mListener: OnDynamicClickListener?) :
    BaseLayoutBinder<CommentMessage>(R.layout.layout_my_message_item_comment) {

    override fun onBindViewHolder(holder: BaseViewHolder<CommentMessage>, data: CommentMessage) {
        val avatar = holder.get<ImageView>(R.id.userAvatar)
        GlideImageLoader.create(avatar).loadCirclePortrait(data.mUserAvatar, R.drawable.ic_avatar_default)
        val userName = holder.get<TextView>(R.id.userName)
        userName.text = data.mUserName

        val commentTime = holder.get<TextView>(R.id.commentTime)
        commentTime.text = getTimeFromTimeStamp(data.mCommentTime)

        val container = holder.get<View>(R.id.dynamicContainer)
        // The lambda captures this row's data, so rebinding a recycled holder replaces the old
        // item's listener; with a null mListener the tap does nothing.
        container.setOnClickListener {
            mListener?.onClickDynamic(data.mDynamicId)
        }

        val prefix = holder.context.getString(R.string.comment_you_prefix)
        val all = "$prefix${data.mCommentContent}"
        // The span covers indices 0 until prefix.length, so only the prefix gets the color and
        // loses the underline, while the comment body keeps the TextView's style.
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge out of the span.
        val ssb = SpannableStringBuilder(all)
        ssb.setSpan(object : ClickableSpan() {
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = ColorUtil.getColor(holder.context, R.color.clickable_span_color)
                ds.isUnderlineText = false //true是加下划线false是去掉下划线
            }

            override fun onClick(widget: View) {
            }
        }, 0, prefix.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        val commentContent = holder.get<TextView>(R.id.commentContent)
        commentContent.text = ssb

        val shareIcon = holder.get<ImageView>(R.id.shareIcon)
        GlideImageLoader.create(shareIcon).loadImage(data.mTopicIcon, R.drawable.ic_placeholder_image)

        val shareContent = holder.get<TextView>(R.id.shareContent)
        shareContent.text = data.mTopicDesc
    }

    /**
     * 时间戳转换成字符窜
     */
    private fun getTimeFromTimeStamp(publishTime: String): String {
        // Reads the string as milliseconds since the epoch and formats it in the default time
        // zone; for example, "0" gives "01-01 00:00" in UTC. An empty string, or one like "abc"
        // whose toLong throws, yields "".
        if (publishTime.isNotEmpty()) {
            return try {
                val timestamp = publishTime.toLong()
                val simpleDate = SimpleDateFormat("MM-dd HH:mm", Locale.CHINA)
                val date = Date(timestamp)
                simpleDate.format(date)
            } catch (e: Exception) {
                ""
            }
        }
        return ""
    }

}
