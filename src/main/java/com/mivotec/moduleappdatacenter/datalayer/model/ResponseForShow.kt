/*
 * Holds a media display response that Gson builds from JSON, mapping its snake_case keys onto
 * Kotlin properties whose names often differ from the keys. Implementing Serializable lets the
 * object be passed through Java serialization.
 */
package com.mivotec.moduleappdatacenter.datalayer.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * All thirteen constructor parameters are required and have no defaults, so Kotlin callers must
 * supply every field. When tracing a payload, note that the keys rtn_server_date, share_mode,
 * send_nums and del_group_ids land in receiveTime, showMode, tel and groupId.
 */
data class ResponseForShow (

    @SerializedName(value = "rtn_code")
    var rtnCode: String,
    @SerializedName(value = "rtn_msg")
    var rtnMsg: String,
    @SerializedName(value = "rtn_server_date")
    var receiveTime: String,
    @SerializedName(value = "share_mode")
    var showMode: String,        // 展示方式
    @SerializedName(value = "date")
    var date: String,           // 媒资数据播放日期
    @SerializedName(value = "id")
    var showId: String,         // 媒资ID（统计使用）
    @SerializedName(value = "sms_url")
    var smsUrl: String,         // 短信下载链接，设备已绑定会员时转为设备推送url，否则转为短信下载url
    @SerializedName(value = "send_nums")
    var tel: String,            // 当设备已绑定会员，并不是设置选择展示方式时，填写需展示的会员手机号
    @SerializedName(value = "sms_content")
    var smsContent: String,     // 短信内容
    @SerializedName(value = "del_group_ids")
    var groupId: String,        // 需要删除的节目组id
    @SerializedName(value = "data")
    var data: MutableList<IdItem>,   // 媒资包数据参数
    @SerializedName(value = "pic")
    var picture: MutableList<DistributePic>,
    @SerializedName(value = "attachments")
    var attachments: MutableList<Attachment>
    ): Serializable

/*
1.1该接口返回的数据仅提供给手机APP，不直接用在播放盒子上，由APP端收集数据、统计、合并成最终
    图片数据
1.2媒资ID是1.1日期下的媒资ID
1.3分发图片URL是用于展示。
1.4分发图片广告id是指某张图片的广告ID，同"1.2媒资ID"相同
1.5该数据是重复显示的图片，此处仅提供给手机端时使用，不提供给播放盒子使用。
 */
