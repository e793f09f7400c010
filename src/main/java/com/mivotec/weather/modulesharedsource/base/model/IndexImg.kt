package com.mivotec.weather.modulesharedsource.base.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * 指数Icon
 */
data class IndexImg(@SerializedName(value = "mExpImageSmall")var smallIcon: String,
                    @SerializedName(value = "mExpImageLarge")var bigIcon: String,
                    @SerializedName(value = "mExpId") var id: String) : Serializable
