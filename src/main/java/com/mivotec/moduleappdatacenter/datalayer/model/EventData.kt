/*
 * Holds one event record that Gson maps to and from JSON, and that can also go through Java
 * serialization as a whole. When reading, each annotated field accepts either its long
 * mEvent-style key or its short alternate key. When writing, Gson uses only the first name.
 */
package com.mivotec.moduleappdatacenter.datalayer.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * extend2 and extend3 carry no annotation, so Gson matches them only by their property names. If a
 * JSON object holds both a field's key and its alternate, Gson keeps whichever value it reads
 * last.
 */
data class EventData(
        @SerializedName(value="mEventId", alternate = arrayOf("id")) var id: String,
        @SerializedName(value="mEventNotifyType",alternate = arrayOf("type")) var displayStyle: String,
        @SerializedName(value="mEventTitle",alternate = arrayOf("t1")) var title: String,
        @SerializedName(value="mEventSubTitle",alternate = arrayOf("t2")) var subTitle: String,
        @SerializedName(value="mEventNotifyIcon",alternate = arrayOf("icon")) var notificationIconUrl: String,
        @SerializedName(value="mEventNotifyImage",alternate = arrayOf("pic")) var notificationImgUrl:String,
        @SerializedName(value="mEventNotifyImageMd5",alternate = arrayOf("pm")) var imgMd5:String,
        @SerializedName(value="mEventNotifyIconMd5",alternate = arrayOf("im")) var iconMd5:String,
        @SerializedName(value="mEventImage",alternate = arrayOf("m_pic")) var contentImg:String,
        @SerializedName(value="mEventUrl",alternate = arrayOf("url")) var url: String,

        @SerializedName(value="mEventTime",alternate = arrayOf("ctm")) var time: String,
        @SerializedName(value="mEventPublicTime",alternate = arrayOf("ptm")) var publishTime: String,
        @SerializedName(value="mEventContent",alternate = arrayOf("msg")) var content: String,

        @SerializedName(value="mExtend1",alternate = arrayOf("pst2")) var extend1: String,
        var extend2: String,
        var extend3: String
):Serializable
