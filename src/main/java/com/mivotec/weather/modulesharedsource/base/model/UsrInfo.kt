/*
 * Holds a user profile that Gson reads from and writes to JSON, combining account fields,
 * prize-winner contact details and tags. Several properties accept an alternate key on input, but
 * output always uses the primary key, and if both keys appear the later one wins.
 */
package com.mivotec.weather.modulesharedsource.base.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every parameter has a default, so Kotlin emits a no-argument constructor for Gson to call, and
 * keys missing from the JSON stay empty strings or an empty list.
 */
data class UsrInfo(

    /**
     * 用户id
     */
    @SerializedName("userId")
    var id : String = "",

    /**
     * 用户昵称
     */
    @SerializedName(value = "nickName", alternate = ["nickname"])
    var nickName: String = "",

    /**
     * 头像url
     */
    @SerializedName("headUrl")
    var portraitUrl: String = "",

    /**
     * 性别
     */
    @SerializedName(value = "gender", alternate = ["sex"])
    var gender: String = "",

    /**
     * 生日
     */
    @SerializedName("birthday")
    var birthday: String = "",

    /**
     * 城市
     */
    @SerializedName("city")
    var city: String = "",

    /**
     * 职业
     */
    @SerializedName(value = "profession", alternate = ["job"])
    var profession: String = "",

    /**
     * 中奖人姓名
     */
    @SerializedName(value = "name", alternate = ["prizeName"])
    var name: String = "",

    /**
     * 中奖人手机号
     */
    @SerializedName(value = "phone", alternate = ["prizePhone"])
    var phone: String = "",

    /**
     * 中奖人地址
     */
    @SerializedName(value = "address", alternate = ["prizeAddress"])
    var address: String = "",

    /**
     * 标签
     */
    @SerializedName("tags")
    var tags: List<String> = ArrayList(),

    /**
     * 个人签名
     */
    @SerializedName(value = "sign", alternate = ["resultifo"])
    var sign: String = "",

    /**
     * 用户来源
     */
    @SerializedName("source")
    var source: String = ""

) : Serializable
