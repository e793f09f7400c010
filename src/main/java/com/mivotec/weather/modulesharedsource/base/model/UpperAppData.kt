/*
 * Gson-mapped response carrying a return code and message, the server date as a Long,
 * privacy-policy and agreement URLs, and a list of IndexImg entries.
 */
package com.mivotec.weather.modulesharedsource.base.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable
import java.util.ArrayList

/**
 * JSON keys differ from property names; for example, mAgreementUrl fills usrContractUrl and
 * mExpImageList fills indexImgList, so editing a SerializedName value changes what gets parsed.
 */
data class UpperAppData(
        @SerializedName("rtnCode")
        var rtnCode: String,
        @SerializedName("rtnMsg")
        var rtnMsg: String,
        @SerializedName("serverDate")
        var receiveTime: Long,
        @SerializedName("mPrivacyUrl")
        var privacyUrl: String,
        @SerializedName("mAgreementUrl")
        var usrContractUrl: String,
        @SerializedName("mExpImageList")
        var indexImgList: ArrayList<IndexImg>
):Serializable
