/*
 * Gson maps a user record's JSON fields, each prefixed "user_", onto String properties: identity,
 * nick and name, icon URL and local path, two tokens and a login flag.
 */
package com.mivotec.weather.modulesharedsource.base.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The login flag is a String rather than a Boolean, so any check of it compares text, and property
 * names such as usrId and iconLocalPath differ from their JSON keys.
 */
data class VisionUsr(
        @SerializedName("user_id")
        var usrId: String,
        @SerializedName("user_nick")
        var nickName: String,
        @SerializedName("user_name")
        var name: String,
        @SerializedName("user_icon_url")
        var iconUrl: String,
        @SerializedName("user_icon_local")
        var iconLocalPath: String,
        @SerializedName("user_other_id")
        var otherId: String,
        @SerializedName("user_token")
        var token: String,
        @SerializedName("user_other_token")
        var otherToken: String,
        @SerializedName("user_is_login")
        var isLogin: String,
        @SerializedName("user_extend1")
        var extend1: String,
        @SerializedName("user_extend2")
        var extend2: String
) : Serializable
