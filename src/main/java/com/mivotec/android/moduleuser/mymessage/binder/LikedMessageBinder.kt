/*
 * Fills one like-message row with the liker's avatar, name and like time, plus a tappable block
 * showing the liked topic's icon and description. onBindViewHolder reads only from the
 * LikedMessage it is given, so each bind fully overwrites a recycled holder.
 */
package com.mivotec.android.moduleuser.mymessage.binder

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.mivotec.android.moduleuser.R
import com.mivotec.android.moduleuser.mymessage.bean.LikedMessage
import com.mivotec.android.moduleuser.mymessage.callback.OnDynamicClickListener
import com.mivotec.weather.modulesharedsource.utils.image.GlideImageLoader
import com.mivotec.weather.modulesharedsource.view.BaseLayoutBinder
import com.mivotec.weather.modulesharedsource.view.BaseViewHolder
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * @描述 点赞消息
 */
class LikedMessageBinder(private var mListener: OnDynamicClickListener?) :
    BaseLayoutBinder<LikedMessage>(R.layout.layout_my_message_item_like) {

    override fun onBindViewHolder(holder: BaseViewHolder<LikedMessage>, data: LikedMessage) {
        val avatar = holder.get<ImageView>(R.id.userAvatar)
        GlideImageLoader.create(avatar).loadCirclePortrait(data.userAvatar, R.drawable.ic_avatar_default)
        val userName = holder.get<TextView>(R.id.userName)
        userName.text = data.userName

        val doLikeTime = holder.get<TextView>(R.id.doLikeTime)
        doLikeTime.text = getTimeFromTimeStamp(data.userLikeTime)

        val container = holder.get<View>(R.id.dynamicContainer)
        // Tapping passes this row's mDynamicId to the listener; with a null listener the tap is
        // ignored.
        container.setOnClickListener {
            mListener?.onClickDynamic(data.mDynamicId)
        }

        val shareIcon = holder.get<ImageView>(R.id.shareIcon)
        GlideImageLoader.create(shareIcon).loadImage(data.likedTopicIcon, R.drawable.ic_placeholder_image)

        val shareContent = holder.get<TextView>(R.id.shareContent)
        shareContent.text = data.likedTopicDesc
    }


    /**
     * 时间戳转换成字符窜
     */
    private fun getTimeFromTimeStamp(publishTime: String): String {
        // "MM-dd HH:mm" has no year, so times exactly a year apart show the same text. Empty or
        // unparsable input falls back to an empty string instead of throwing.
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
