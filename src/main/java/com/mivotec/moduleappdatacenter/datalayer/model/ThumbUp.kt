/*
 * Serializable result of a thumb-up operation, pairing an id with the operate_res value.
 */
package com.mivotec.moduleappdatacenter.datalayer.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class ThumbUp(
    var id: String,

    @SerializedName("operate_res")
    var result: String
) : Serializable
