/*
 * Wraps one voice resource record for the list screen. The constructor copies the TtsRes fields
 * into read-only properties, while mStatus, mPercent and mPath stay mutable for download and
 * selection state. The setters and is* checks share mStatus with the four companion state codes,
 * and statusText maps it to a string resource. toTtsRes rebuilds a record for storage, with a
 * status string that convertDBStatus reads back into a state code.
 */
package com.mivotec.android.moduleuser.voicetheme.bean

import com.mivotec.android.moduleuser.R
import com.mivotec.weather.modulesharedsource.base.model.TtsRes

class TtsListItemBean(ttsRes: TtsRes) {
    val mUrl: String
    val mHot: String
    val mRecomm: String
    val mIconUrl: String
    val mId: String
    val mMD5: String
    val mTitle: String
    private val mRank: String
    private val mSize: String
    private val mSort: String
    val mTryUrl: String
    val mUserCount: String
    private val mVer: String
    val mFileName: String
    /**
     * Local file path; it stays empty until a caller sets it, and toTtsRes copies it into
     * localPath.
     */
    var mPath = ""
    /**
     * Starts at 0, which equals TTS_STATE_TO_DOWNLOAD; init never reads ttsRes.status, so a stored
     * state must be applied afterwards, for example through convertDBStatus.
     */
    var mStatus: Int = 0
    var mPercent: Int = 0

    val isDownloading: Boolean
        get() = mStatus == TTS_STATE_DOWNLOADING

    val isUsing: Boolean
        get() = mStatus == TTS_STATE_IN_USING

    val isDownloaded:Boolean
    get() = mStatus == TTS_STATE_TO_USE

    fun setUnDownload() {
        mStatus = TTS_STATE_TO_DOWNLOAD
    }

    fun setDownloaded() {
        mStatus = TTS_STATE_TO_USE
    }

    fun setDownloading() {
        mStatus = TTS_STATE_DOWNLOADING
    }

    fun setUsing() {
        mStatus = TTS_STATE_IN_USING
    }

    /**
     * Any value outside the four state codes falls back to the to-download text; for example
     * mStatus 2 gives theme_state_to_use, while 7 gives theme_state_to_download.
     */
    val statusText: Int
        get() {
            if (mStatus == TTS_STATE_TO_DOWNLOAD) {
                return R.string.theme_state_to_download
            }
            if (mStatus == TTS_STATE_DOWNLOADING) {
                return R.string.theme_state_downloading
            }
            if (mStatus == TTS_STATE_TO_USE) {
                return R.string.theme_state_to_use
            }
            return if (mStatus == TTS_STATE_IN_USING) {
                R.string.theme_state_in_using
            } else R.string.theme_state_to_download

        }

    init {
        mUrl = ttsRes.url
        mHot = ttsRes.hot
        mRecomm = ttsRes.isRecommended
        mIconUrl = ttsRes.icon
        mId = ttsRes.id
        mMD5 = ttsRes.md5
        mTitle = ttsRes.name
        mRank = ttsRes.rank
        mSize = ttsRes.size
        mSort = ttsRes.sort
        mTryUrl = ttsRes.tryUrl
        mUserCount = ttsRes.usrCount
        mVer = ttsRes.ver
        mFileName = ttsRes.fileName
    }

    fun toTtsRes(): TtsRes {
        val tts = TtsRes()
        tts.url = mUrl
        tts.hot = mHot
        tts.isRecommended = mRecomm
        tts.icon = mIconUrl
        tts.id = mId
        tts.md5 = mMD5
        tts.name = mTitle
        tts.rank = mRank
        tts.size = mSize
        tts.sort = mSort
        tts.tryUrl = mTryUrl
        tts.usrCount = mUserCount
        tts.ver = mVer
        tts.fileName = mFileName
        tts.localPath = mPath
        // "0": downloaded but not in use, "1": in use
        tts.status = if (mStatus == TTS_STATE_TO_USE)
            "0"
        else
            "1"
        // Only TTS_STATE_TO_USE is written as "0" above; every other state, to-download and
        // downloading included, is written as "1".
        return tts
    }

    companion object {
        var TTS_STATE_TO_DOWNLOAD = 0
        var TTS_STATE_DOWNLOADING = 1
        var TTS_STATE_TO_USE = 2
        var TTS_STATE_IN_USING = 3

        /**
         * "0" gives TTS_STATE_TO_USE, "1" gives TTS_STATE_IN_USING, and any other value, null
         * included, gives TTS_STATE_TO_DOWNLOAD.
         */
        fun convertDBStatus(ttsRes: TtsRes): Int {
            val status = ttsRes.status
            if ("0" == status) {
                return TTS_STATE_TO_USE
            }
            return if ("1" == status) {
                TTS_STATE_IN_USING
            } else TTS_STATE_TO_DOWNLOAD
        }
    }
}
