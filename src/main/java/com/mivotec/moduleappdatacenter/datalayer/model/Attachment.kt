/*
 * Gson-mapped, Java-serializable attachment record.
 */
package com.mivotec.moduleappdatacenter.datalayer.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * JSON key "index" fills id; the other fields use their property names as keys.
 */
data class Attachment(
        @SerializedName("index")
        var id: String,
        var type: String,
        var detail: String,
        var url: String
): Serializable
