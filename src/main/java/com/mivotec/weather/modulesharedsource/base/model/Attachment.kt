/*
 * Attachment read by Gson: the JSON key index fills id, while type, detail and url use their own
 * names.
 */
package com.mivotec.weather.modulesharedsource.base.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Attachment(
        @SerializedName("index") var id: String,
        var type: String,
        var detail: String,
        var url: String
) : Serializable
