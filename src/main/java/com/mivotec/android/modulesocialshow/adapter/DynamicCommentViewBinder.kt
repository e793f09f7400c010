/*
 * Binds one comment row of a list: the author, time and decoded text of a top-level comment, then
 * one generated TextView per reply inside llChildComment, plus a link when more replies exist than
 * were delivered. Clicks go to the optional mListener: the row reports the top comment with false,
 * each reply reports itself with true, and the more link asks for further replies of the top
 * comment. Views in the holder are reused across binds, so each branch sets visibility explicitly
 * and the reply container is cleared before it is refilled.
 */
package com.mivotec.android.modulesocialshow.adapter

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.mivotec.android.modulesocialshow.R
import com.mivotec.android.modulesocialshow.bean.DynamicCommentItem
import com.mivotec.weather.modulesharedsource.base.model.CommentObject
import com.mivotec.weather.modulesharedsource.utils.DateUtil
import com.mivotec.weather.modulesharedsource.utils.ScreenUtil
import com.mivotec.weather.modulesharedsource.utils.image.GlideImageLoader
import com.mivotec.weather.modulesharedsource.view.BaseLayoutBinder
import com.mivotec.weather.modulesharedsource.view.BaseViewHolder

import java.net.URLDecoder

class DynamicCommentViewBinder :
    BaseLayoutBinder<DynamicCommentItem>(R.layout.dynamic_comment_item) {
    /**
     * Public and nullable; while it is unset, every click handler below does nothing because of
     * the safe calls.
     */
    var mListener: OnDynamicCommentClickListener? = null

    fun setListener(mListener: OnDynamicCommentClickListener) {
        this.mListener = mListener
    }

    override fun onBindViewHolder(
        holder: BaseViewHolder<DynamicCommentItem>,
        item: DynamicCommentItem
    ) {
        val comment = item.comment
        if (comment != null) {
            //设置view显示、隐藏
            val vTop = holder.get(R.id.topRadiusView) as View
            val position = getPosition(holder)
            // Only when getPosition returns 1 is topRadiusView shown; every other position hides
            // it, so a reused row does not keep it visible.
            if (position == 1) {
                vTop.visibility = View.VISIBLE
            } else {
                vTop.visibility = View.GONE
            }
            val ivAvatar = holder.get(R.id.ivAvatar) as ImageView
            val tvName = holder.get(R.id.tvName) as TextView
            val tvTime = holder.get(R.id.tvTime) as TextView
            val tvContent = holder.get(R.id.tvContent) as TextView
            val tvMoreChildComment = holder.get(R.id.tvMoreChildComment) as TextView
            val llChildComment = holder.get(R.id.llChildComment) as LinearLayout
            val clCommentItem = holder.get(R.id.clCommentItem) as ConstraintLayout
            //点击事件
            clCommentItem.setOnClickListener {
                mListener?.onChildClick(comment, false)
            }
            //主评论数据绑定
            val user = comment.usr
            // A null or empty display name falls back to the user id.
            if (TextUtils.isEmpty(user.name)) {
                tvName.text = user.usrId
            } else {
                tvName.text = user.name
            }
            GlideImageLoader.create(ivAvatar).loadCirclePortrait(user.headUrl)
            val dateLong = comment.date
            // date is a numeric string; an empty one clears the time instead of reaching toLong,
            // which would throw on it.
            if (dateLong.isNotEmpty()) {
                tvTime.text = DateUtil.getShortTime(dateLong.toLong())
            } else {
                tvTime.text = ""
            }
            // Content arrives URL-encoded: '+' becomes a space and %XX sequences are decoded as
            // UTF-8, while a malformed escape makes decode throw IllegalArgumentException.
            tvContent.text = URLDecoder.decode(comment.content, "utf-8")
            //子评论数据绑定
            val commentObject = comment.comments
            // A null or empty reply list hides both the reply container and the more link.
            if (commentObject == null || commentObject.isEmpty()) {
                tvMoreChildComment.visibility = View.GONE
                llChildComment.visibility = View.GONE
            } else {
                llChildComment.visibility = View.VISIBLE
                // A reused row still holds the reply views of its previous bind; clearing them
                // stops replies from piling up.
                llChildComment.removeAllViews()
                for (secondComment in commentObject) {
                    //每一条子评论
                    val childCommentTextView = TextView(holder.context)
                    childCommentTextView.setTextColor(
                        ContextCompat.getColor(
                            holder.context,
                            R.color.sub_text_color
                        )
                    )
                    // 8dp of top padding separates replies, and includeFontPadding false drops the
                    // extra font padding around the text.
                    childCommentTextView.setPadding(
                        0,
                        ScreenUtil.dp2px(holder.context, 8f), 0, 0
                    )
                    childCommentTextView.includeFontPadding = false
                    val textSB = SpannableStringBuilder()
                    var name: String? = secondComment.usr.name
                    if (TextUtils.isEmpty(name)) {
                        name = secondComment.usr.usrId
                    }
                    // The reply text is built as sender, the two characters 评论, receiver, a
                    // full-width colon and then the decoded reply content.
                    textSB.append(name).append("评论")
                    var receiverName: String? = secondComment.receiver.name
                    if (TextUtils.isEmpty(receiverName)) {
                        receiverName = secondComment.receiver.usrId
                    }
                    textSB.append(receiverName)
                        .append("：")
                        .append(URLDecoder.decode(secondComment.content, "utf-8"))
                    val span1 = ForegroundColorSpan(
                        ContextCompat.getColor(
                            holder.context,
                            R.color.main_color
                        )
                    )
                    // Both names get the main colour: the sender covers 0 until name.length, and
                    // the receiver starts after the two characters of 评论, so "Ann" and "Bo" give
                    // spans 0..3 and 5..7.
                    textSB.setSpan(span1, 0, name!!.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    val span2 = ForegroundColorSpan(
                        ContextCompat.getColor(
                            holder.context,
                            R.color.main_color
                        )
                    )
                    textSB.setSpan(span2, name.length + 2, name.length + 2 + receiverName!!.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    childCommentTextView.movementMethod =
                        LinkMovementMethod.getInstance()
                    childCommentTextView.text = textSB
                    //子点到子评论
                    childCommentTextView.setOnClickListener {
                        mListener?.onChildClick(secondComment, true)
                    }
                    llChildComment.addView(childCommentTextView)
                    //更多评论
                    if (comment.secondCommCnt.toInt() > commentObject.size) {
                        tvMoreChildComment.visibility = View.VISIBLE
                        tvMoreChildComment.text =
                            "查看更多" + (comment.secondCommCnt.toInt() - commentObject.size) + "条评论>>"
                        tvMoreChildComment.setOnClickListener {
                            mListener?.onGetSecondaryComment(comment)
                        }
                    } else {
                        tvMoreChildComment.visibility = View.GONE
                    }
                }
            }
        }
    }

    /**
     * onChildClick's flag is false for the top comment and true for a reply; onGetSecondaryComment
     * receives the top comment whose replies are wanted.
     */
    interface OnDynamicCommentClickListener {
        fun onChildClick(comment: CommentObject, isSecondaryComment: Boolean)
        fun onGetSecondaryComment(comment: CommentObject)
    }
}
