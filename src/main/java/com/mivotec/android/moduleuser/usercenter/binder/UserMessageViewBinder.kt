/*
 * Binds the user-center "latest message" card. When the bean's latestMessage is a CommentMessage
 * or LikedMessage, it expands the body with the sender's circular avatar, a name-plus-action line
 * and a formatted time; otherwise it collapses to the header alone. Clicks go to the optional
 * OnUserCenterClickListener with a type code. The code is 1 for a comment and 0 for a like or for
 * the empty state, and onBindViewHolder works it out while filling the body. getTimeFromTimeStamp
 * turns a millisecond string into the time text.
 */
package com.mivotec.android.moduleuser.usercenter.binder

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.mivotec.android.moduleuser.R
import com.mivotec.android.moduleuser.mymessage.bean.CommentMessage
import com.mivotec.android.moduleuser.mymessage.bean.LikedMessage
import com.mivotec.android.moduleuser.usercenter.bean.UserLatestMessageBean
import com.mivotec.android.moduleuser.usercenter.callback.OnUserCenterClickListener
import com.mivotec.weather.modulesharedsource.utils.ColorUtil
import com.mivotec.weather.modulesharedsource.utils.MobClickAgentUtil
import com.mivotec.weather.modulesharedsource.utils.image.GlideImageLoader
import com.mivotec.weather.modulesharedsource.view.BaseLayoutBinder
import com.mivotec.weather.modulesharedsource.view.BaseViewHolder
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * 用户中心——我的信息
 */
class UserMessageViewBinder(private val mClickListener: OnUserCenterClickListener?) :
    BaseLayoutBinder<UserLatestMessageBean>(R.layout.layout_user_main_message) {

    override fun onBindViewHolder(holder: BaseViewHolder<UserLatestMessageBean>, message: UserLatestMessageBean) {
        val msg = message.latestMessage
        // A message of any other type is treated the same as no message. Both branches set the
        // body visibility and the head background on every bind, so whatever state the view showed
        // before is overwritten.
        if (msg == null || (msg !is CommentMessage && msg !is LikedMessage)) {
            //没有任何消息(没有点赞和评论）
            holder.get<View>(R.id.latestMessageContainer).setOnClickListener {

                // Records the click through MobClickAgentUtil before the listener runs. When no
                // listener was given, only the event is recorded.
                MobClickAgentUtil.onEvent(holder.context, "72", "点击我的消息")

                mClickListener?.onClickMyMessage(0)
            }

            holder.get<View>(R.id.latestMessageBody).visibility = View.GONE

            holder.get<View>(R.id.latestMessageHead)
                .setBackgroundResource(R.drawable.bg_white_12r)
            return
        }

        holder.get<View>(R.id.latestMessageHead)
            .setBackgroundResource(R.drawable.bg_white_12r)

        holder.get<View>(R.id.latestMessageBody).visibility = View.VISIBLE

        // type becomes 1 for a comment and 0 for a like. The else arm keeps the subject-less when
        // usable as an expression.
        val type = when {
            msg is CommentMessage -> {
                //有评论，就显示评论
                val icon = holder.get<ImageView>(R.id.msgPublisherAvatar)
                // The image already in the view serves as the placeholder, so a reused card keeps
                // its previous avatar until the new one loads. When the view has no drawable yet,
                // ic_avatar_default is used.
                val placeHolder = icon.drawable
                if (placeHolder != null) {
                    GlideImageLoader.create(icon).loadCirclePortrait(msg.mUserAvatar, placeHolder)
                } else {
                    GlideImageLoader.create(icon)
                        .loadCirclePortrait(msg.mUserAvatar, R.drawable.ic_avatar_default)
                }

                // The trailing space separates the name from the action text. The span later
                // starts at msgName.length, so only the action text is coloured. For name "Ann",
                // msgName is "Ann " (4 chars), and the span covers index 4 to the end of sb.
                val msgName = msg.mUserName + " "

                val sb = msgName + holder.context.getString(R.string.comment_you_prefix)

                val builder = SpannableStringBuilder(sb)
                // onClick is empty; the span only draws the action text in clickable_span_color
                // with no underline.
                val clickSpan = object : ClickableSpan() {
                    override fun onClick(widget: View) {
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        super.updateDrawState(ds)
                        ds.color = ColorUtil.getColor(holder.context, R.color.clickable_span_color)
                        ds.isUnderlineText = false
                    }
                }
                builder.setSpan(clickSpan, msgName.length, sb.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                holder.get<TextView>(R.id.publishContent).text = builder

                // mCommentTime goes through getTimeFromTimeStamp, so an empty or non-numeric value
                // leaves the time text blank.
                holder.get<TextView>(R.id.msgPublishTime).text = getTimeFromTimeStamp(msg.mCommentTime)
                1
            }

            // Same steps as the comment arm, but reading the LikedMessage fields and the thumb-up
            // text, and yielding type 0.
            msg is LikedMessage -> {
                //有点赞，就显示点赞消息
                val icon = holder.get<ImageView>(R.id.msgPublisherAvatar)
                val placeHolder = icon.drawable
                if (placeHolder != null) {
                    GlideImageLoader.create(icon).loadCirclePortrait(msg.userAvatar, placeHolder)
                } else {
                    GlideImageLoader.create(icon)
                        .loadCirclePortrait(msg.userAvatar, R.drawable.ic_avatar_default)
                }

                val msgName = msg.userName + " "

                val sb = msgName + holder.context.getString(R.string.give_you_thumb_up)

                val builder = SpannableStringBuilder(sb)
                val clickSpan = object : ClickableSpan() {
                    override fun onClick(widget: View) {
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        super.updateDrawState(ds)
                        ds.color = ColorUtil.getColor(holder.context, R.color.clickable_span_color)
                        ds.isUnderlineText = false
                    }
                }
                builder.setSpan(clickSpan, msgName.length, sb.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                holder.get<TextView>(R.id.publishContent).text = builder

                holder.get<TextView>(R.id.msgPublishTime).text = getTimeFromTimeStamp(msg.userLikeTime)
                0
            }

            else -> 0
        }

        // Body clicks pass the type chosen above, so the listener can tell a comment card from a
        // like card.
        holder.get<View>(R.id.latestMessageBody).setOnClickListener {
            type.let {
                mClickListener?.onClickMyMessage(type)
            }
        }
    }

    /**
     * Parses the string as epoch milliseconds and formats it with the "MM-dd HH:mm" pattern in the
     * device time zone, giving text like "03-15 14:30". An empty string, or one that toLong cannot
     * parse, returns "" instead of throwing.
     */
    private fun getTimeFromTimeStamp(publishTime: String): String {
        return if (publishTime.isNotEmpty()) {
            try {
                //时间戳和标准时间格式之间的转换,时间戳单位是毫秒
                val timeStamp = publishTime.toLong()
                val simpleDateFormat = SimpleDateFormat("MM-dd HH:mm", Locale.CHINA)
                val date = Date(timeStamp)
                simpleDateFormat.format(date)
            } catch (e: Exception) {
                ""
            }
        } else {
            ""
        }
    }
}
