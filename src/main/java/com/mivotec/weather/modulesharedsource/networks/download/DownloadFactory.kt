/*
 * Maps a type constant to a downloader. TYPE_URL_CONNECTION gives a new UrlConnectionDownload,
 * while TYPE_OK_HTTP and any other value give the shared OkHttpDownload.
 */
package com.mivotec.weather.modulesharedsource.networks.download

object DownloadFactory {

    const val TYPE_OK_HTTP = 1
    const val TYPE_URL_CONNECTION = 2
    val DEFAULT_TYPE = TYPE_OK_HTTP

    /**
     * Uses DEFAULT_TYPE, so callers here always get OkHttp.
     */
    fun getInstance(): IDownload {
        return createDownload(DEFAULT_TYPE)
    }

    fun createDownload(type: Int): IDownload {

        val downloader: IDownload

        when (type) {
            TYPE_OK_HTTP -> {
                downloader = OkHttpDownload.newInstance()
            }
            TYPE_URL_CONNECTION -> {
                downloader = UrlConnectionDownload.newInstance()
            }
            else -> {
                downloader = OkHttpDownload.newInstance()
            }
        }

        return downloader

    }

}
