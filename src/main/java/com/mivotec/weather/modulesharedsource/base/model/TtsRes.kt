/*
 * Describes one downloadable TTS voice resource as Gson-mapped string fields, covering download
 * and preview URLs, md5, size, version and a local path.
 */
package com.mivotec.weather.modulesharedsource.base.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Every field defaults to an empty string, so a no-argument constructor exists. The sort field
 * accepts both the key with a trailing space and the plain key.
 */
data class TtsRes(
    @SerializedName("dlurl")
    var url: String = "",
    @SerializedName("hot")
    var hot: String = "",
    @SerializedName("mRecommended")
    var isRecommended: String = "",
    @SerializedName("icon")
    var icon: String = "",
    @SerializedName("id")
    var id: String = "",
    @SerializedName("md5")
    var md5: String = "",
    @SerializedName("name")
    var name: String = "",
    @SerializedName("rank")
    var rank: String = "",
    @SerializedName("size")
    var size: String = "",
    @SerializedName("sort ", alternate = ["sort"])
    var sort: String = "",
    @SerializedName("try_url")
    var tryUrl: String = "",
    @SerializedName("user_count")
    var usrCount: String = "",
    @SerializedName("version")
    var ver: String = "",
    @SerializedName("fileName")
    var fileName: String = "",
    @SerializedName("path")
    var localPath: String = "",
    @SerializedName("state")
    var status: String = ""

) : Serializable {
    companion object {
        /**
         * These are the string codes compared against status: 1 means the voice is in use, and 0
         * means it is downloaded.
         */
        const val TTS_STATE_IN_USING = "1"
        const val TTS_STATE_DOWNLOADED = "0"
    }
}
