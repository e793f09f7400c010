/*
 * Describes one event notice as Gson reads it: title, subtitle, notification icon and image URLs
 * with their MD5 strings, content image, link, two times and message text.
 */
package com.mivotec.weather.modulesharedsource.base.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class EventData(
    @SerializedName(value = "mEventId", alternate = ["id"])
    var id: String,

    @SerializedName(value = "mEventNotifyType", alternate = ["type"])
    var displayStyle: String,

    @SerializedName(value = "mEventTitle", alternate = ["t1"])
    var title: String,

    @SerializedName(value = "mEventSubTitle", alternate = ["t2"])
    var subTitle: String,

    @SerializedName(value = "mEventNotifyIcon", alternate = ["icon"])
    var notificationIconUrl: String,

    @SerializedName(value = "mEventNotifyImage", alternate = ["pic"])
    var notificationImgUrl: String,

    @SerializedName(value = "mEventNotifyImageMd5", alternate = ["pm"])
    var imgMd5: String,

    @SerializedName(value = "mEventNotifyIconMd5", alternate = ["im"])
    var iconMd5: String,

    @SerializedName(value = "mEventImage", alternate = ["m_pic"])
    var contentImg: String,

    @SerializedName(value = "mEventUrl", alternate = ["url"])
    var url: String,

    @SerializedName(value = "mEventTime", alternate = ["ctm"])
    var time: String,

    @SerializedName(value = "mEventPublicTime", alternate = ["ptm"])
    var publishTime: String,

    @SerializedName(value = "mEventContent", alternate = ["msg"])
    var content: String,

    @SerializedName(value = "mExtend1", alternate = ["pst2"])
    var extend1: String,

    var extend2: String,
    var extend3: String
) : Serializable
