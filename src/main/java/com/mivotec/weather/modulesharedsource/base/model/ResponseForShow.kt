package com.mivotec.weather.modulesharedsource.base.model

import com.google.gson.annotations.SerializedName

/**目前为分享数据提供实体*/
data class ResponseForShow(
    @SerializedName("rtn_code")var rtnCode: String,
    @SerializedName("rtn_msg")var rtnMsg: String,
    @SerializedName("rtn_server_date")var receiveTime: String,
    @SerializedName("share_mode")var showMode: String,
    @SerializedName("date")var date: String,
    @SerializedName("id")var showId: String,
    @SerializedName("sms_url")var smsUrl: String,
    @SerializedName("send_nums")var tel: String,
    @SerializedName("sms_content")var smsContent:String,
    @SerializedName("del_group_ids")var groupId:String,
    @SerializedName("data")var data: List<IdItem>,
    @SerializedName("pic")var picture: List<DistributePic>,
    @SerializedName("attachments")var attachments : List<Attachment>
    ) : java.io.Serializable
