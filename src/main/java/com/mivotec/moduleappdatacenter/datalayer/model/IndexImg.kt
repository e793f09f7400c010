/*
 * Gson reads the mExpImageSmall, mExpImageLarge and mExpId JSON keys into smallIcon, bigIcon and
 * id.
 */
package com.mivotec.moduleappdatacenter.datalayer.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class IndexImg(
    @SerializedName("mExpImageSmall") var smallIcon: String,
    @SerializedName("mExpImageLarge") var bigIcon: String,
    @SerializedName("mExpId") var id: String
) : Serializable
