/*
 * Gson fills this with the server time plus the user agreement and privacy policy entries; either
 * entry may be null, so callers check before use.
 */
package com.mivotec.weather.modulesharedsource.base.model

import com.google.gson.annotations.SerializedName

data class StaticURLData(
    @SerializedName("serverTime")
    var serverTime: String,
    @SerializedName("userAgreement")
    val userAgreement: StaticURLUserAgreement?,
    @SerializedName("privacyPolicy")
    val privacyPolicy: StaticURLPrivacyPolicy?
)
