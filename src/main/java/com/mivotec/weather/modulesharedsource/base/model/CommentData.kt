/*
 * Holds one server reply record; Gson fills each property from the JSON key named in its
 * SerializedName annotation, and Serializable lets instances be passed in Java-serialized form.
 */
package com.mivotec.weather.modulesharedsource.base.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Properties are matched by annotation, not by name, so rtn_server_date fills receiveTime and date
 * fills sendTime.
 */
data class CommentData(


    @SerializedName("rtn_code")
    var rtnCode: String,

    @SerializedName("rtn_msg")
    var rtnMsg: String,

    @SerializedName("rtn_server_date")
    var receiveTime: String,

    @SerializedName("date")
    var sendTime: String,

    @SerializedName("reply_id")
    var replyId: String,

    @SerializedName("pic")
    var pics: List<DistributePic>,

    @SerializedName("attachments")
    var attachments: List<Attachment>


) : Serializable
