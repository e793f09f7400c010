/*
 * Codes returned by IDownload's blocking call; only DONE is positive.
 */
package com.mivotec.weather.modulesharedsource.networks.download

object DownloadState {
    const val PENDING = -1
    const val PAUSE = -2
    const val ERROR = -99
    const val DOWNLOADING = 0
    const val DONE = 1
}
