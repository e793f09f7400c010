/*
 * Base for downloaders: one blocking call returning a code, one reporting through a listener.
 */
package com.mivotec.weather.modulesharedsource.networks.download

import android.content.Context

abstract class IDownload {

    abstract fun download(context: Context, urlStr: String, savePath: String): Int

    abstract fun download(context: Context, urlStr: String, savePath: String, listener: OnDownloadListener)

}
