package com.mivotec.moduleappdatacenter.datalayer.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * 用户信息
 */
data class UsrInfo(
    @SerializedName(value = "userId")
    var id:String = "",             //用户唯一id
    @SerializedName(value = "nickName")
    var nickName: String = "",
    @SerializedName(value = "headUrl")
    var portraitUrl: String = "",   //用户头像
    @SerializedName(value = "gender")
    var gender: String = "",        //性别
    @SerializedName(value = "birthday")
    var birthday: String = "",      //生日
    @SerializedName(value = "city")
    var city: String = "",          //城市
    @SerializedName(value = "profession")
    var profession: String = "",    //职业
    @SerializedName(value = "name")
    var name: String = "",
    @SerializedName(value = "phone")
    var phone: String = "",
    @SerializedName(value = "address")
    var address: String = "",
    @SerializedName(value = "tags")
    var tags: List<String> = ArrayList(),
    @SerializedName(value = "sign")
    var sign: String = ""
):Serializable
