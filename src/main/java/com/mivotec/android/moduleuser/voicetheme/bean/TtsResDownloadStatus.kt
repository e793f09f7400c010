/*
 * Carries one voice-resource download event to listeners. The private constructor means the three
 * factories are the only way to build one, and each factory fixes the status code and progress:
 * downloading keeps the caller's percent with an empty message, success fixes 100, and failure
 * fixes 0.
 */
package com.mivotec.android.moduleuser.voicetheme.bean

/**
 * 下载播报声音资源时的状态数据对象，包含下载进度、状态、主题id以及错误信息
 *
 */
class TtsResDownloadStatus private constructor(
    val mStatus: Int,
    val mErrMsg: String,
    val mId: String,
    val mProgress: Int
) {

    companion object {
        private const val DOWNLOAD_STATUS_DOWNLOADING = 0
        private const val DOWNLOAD_STATUS_SUCCESS = 1
        private const val DOWNLOAD_STATUS_FAIL = 2

        fun makeDownloadingBean(themeId: String, percent: Int): TtsResDownloadStatus {
            return TtsResDownloadStatus(DOWNLOAD_STATUS_DOWNLOADING, "", themeId, percent)
        }

        fun makeDownloadSuccessBean(themeId: String): TtsResDownloadStatus {
            return TtsResDownloadStatus(DOWNLOAD_STATUS_SUCCESS, "success", themeId, 100)
        }

        /**
         * Unlike the other two factories, the message comes first and the id second, so swapped
         * arguments still compile.
         */
        fun makeDownloadFailBean(errMsg: String, themeId: String): TtsResDownloadStatus {
            return TtsResDownloadStatus(DOWNLOAD_STATUS_FAIL, errMsg, themeId, 0)
        }
    }


}
