/*
 * Gson model for a server reply: a return code and message, a server date, two URL strings and a
 * list of IndexImg entries.
 */
package com.mivotec.moduleappdatacenter.datalayer.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable
import java.util.ArrayList

/**
 * The serverDate key is read as a Long into receiveTime.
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
    @SerializedName(
        "mExpImageList"
    )
    var indexImgList: ArrayList<IndexImg>
) : Serializable
