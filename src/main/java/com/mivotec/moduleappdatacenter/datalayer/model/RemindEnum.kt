/*
 * Models one key/value choice that Gson reads from JSON, as listed in a rule's enums.
 */
package com.mivotec.moduleappdatacenter.datalayer.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class RemindEnum (
        @SerializedName("key")
        var key: Int,
        @SerializedName("value")
        var value: String
) : Serializable
