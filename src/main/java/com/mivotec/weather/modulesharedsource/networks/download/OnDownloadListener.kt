/*
 * Receives an asynchronous download's outcome: percentage progress, success, or a stack-trace
 * failure message.
 */
package com.mivotec.weather.modulesharedsource.networks.download

interface OnDownloadListener {
    /**
     * 下载成功
     */
    fun onDownloadSuccess()

    /**
     * 下载进度
     *
     * @param progress
     */
    fun onDownloading(progress: Int)

    /**
     * 下载失败
     */
    fun onDownloadFailed(errMsg: String)

}
