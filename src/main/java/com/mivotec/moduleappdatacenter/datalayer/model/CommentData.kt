package com.mivotec.moduleappdatacenter.datalayer.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * 评论数据
 */
data class CommentData
    (@SerializedName("rtn_code")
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
):Serializable {
}
