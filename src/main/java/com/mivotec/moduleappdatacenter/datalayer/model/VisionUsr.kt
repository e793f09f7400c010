package com.mivotec.moduleappdatacenter.datalayer.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Description :网络视频用户
 */
data class VisionUsr(
    @SerializedName("user_id")
    var usrId:String,
    @SerializedName("user_nick")
    var nickName:String,
    @SerializedName("user_name")
    var name:String,
    @SerializedName("user_icon_url")
    var iconUrl:String,
    @SerializedName("user_icon_local")
    //只存贮文件名，需要内部拼接
    var iconLocalPath:String,
    @SerializedName("user_other_id")
    var otherId:String,
    @SerializedName("user_token")
    var token:String,
    @SerializedName("user_other_token")
    var otherToken:String,
    //如果没有登录则默认为0
    @SerializedName("user_is_login")
    var isLogin:String,
    @SerializedName("user_extend1")
    var extend1:String,
    @SerializedName("user_extend2")
    var extend2:String
):Serializable
