/*
 * Fills one notice row from EventData with the notification image in the avatar slot, the title,
 * the formatted publish time and the content. A tap on the row is passed to the listener with the
 * title, url and extend1, but only for notices that have a url.
 */
package com.mivotec.android.moduleuser.mymessage.binder

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.mivotec.android.moduleuser.R
import com.mivotec.android.moduleuser.mymessage.callback.OnNoticeClickListener
import com.mivotec.weather.modulesharedsource.base.model.EventData
import com.mivotec.weather.modulesharedsource.utils.image.GlideImageLoader
import com.mivotec.weather.modulesharedsource.view.BaseLayoutBinder
import com.mivotec.weather.modulesharedsource.view.BaseViewHolder
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * 公告消息
 */
class NoticeMessageBinder(private var mClickListener: OnNoticeClickListener?) :
    BaseLayoutBinder<EventData>(R.layout.layout_my_message_item_notice) {

    override fun onBindViewHolder(holder: BaseViewHolder<EventData>, data: EventData) {
        val userAvatar = holder.get<ImageView>(R.id.userAvatar)
        GlideImageLoader.create(userAvatar).loadCirclePortrait(data.notificationImgUrl, R.drawable.ic_avatar_default)

        val userName = holder.get<TextView>(R.id.userName)
        userName.text = data.title

        val noticeTime = holder.get<TextView>(R.id.noticeTime)
        noticeTime.text = getTimeFromTimeStamp(data.publishTime)

        val noticeContent = holder.get<TextView>(R.id.noticeContent)
        noticeContent.text = data.content

        val noticeContainer = holder.get<View>(R.id.noticeContainer)
        noticeContainer.setOnClickListener {
            // The click listener is set on every row, but when the url is empty the tap passes
            // nothing on.
            if (data.url.isNotEmpty()) {
                mClickListener?.onClickNotice(data.title, data.url, data.extend1)
            }
        }
    }

    /**
     * 时间戳转换成字符窜
     */
    private fun getTimeFromTimeStamp(publishTime: String): String {
        // Converts milliseconds since the epoch to "MM-dd HH:mm" in the default time zone, the
        // same way the other message binders do. For example, "60000" gives "01-01 00:01" in UTC;
        // empty or non-numeric strings give "".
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
