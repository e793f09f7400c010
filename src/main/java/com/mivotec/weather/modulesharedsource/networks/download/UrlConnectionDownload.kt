/*
 * Fetches a URL into a file with HttpURLConnection, either blocking on the caller's thread and
 * returning a DownloadState code, or on a new Thread that reports through an OnDownloadListener.
 * Both paths set a 3-second connect timeout and GET, read the status to log it, then copy the
 * stream in 10 KB chunks into savePath, flushing after each chunk.
 */
package com.mivotec.weather.modulesharedsource.networks.download

import android.content.Context
import android.util.Log

import java.io.FileOutputStream
import java.io.PrintWriter
import java.io.StringWriter
import java.net.HttpURLConnection
import java.net.URL

class UrlConnectionDownload : IDownload() {

    companion object {

        private const val TAG = "UrlDownload"

        fun newInstance(): IDownload {

            /**
             * 注意，UrlConnection　下载　不能 单例
             */
            return UrlConnectionDownload()

        }

    }

    /**
     * Returns DONE after the whole stream is written and ERROR for any exception, whether it comes
     * from opening the connection, reading the status, opening the file or copying.
     */
    override fun download(context: Context, urlStr: String, savePath: String): Int {
        var conn: HttpURLConnection? = null
        try {
            val begin = System.currentTimeMillis()
            val url = URL(urlStr)
            conn = url.openConnection() as HttpURLConnection
            //设置连接超时
            conn.setConnectTimeout(3 * 1000)
            //设置请求方式
            conn.setRequestMethod("GET")
            // getResponseCode performs the request; for a status of 400 or above the following
            // getInputStream throws, so error responses end in ERROR.
            Log.d(TAG, "downloadFile getStatusCode code:" + conn.getResponseCode())
            val inputStream = conn.inputStream
            val bytes = ByteArray(1024 * 10)
            // Creates or truncates savePath; if its parent directory is missing this throws and
            // the call returns ERROR.
            val fileOutputStream = FileOutputStream(savePath)
            try {
                var len = 0
                while ((inputStream.read(bytes, 0, bytes.size).also { len = it }) != -1) {
                    fileOutputStream.write(bytes, 0, len)
                    fileOutputStream.flush()
                }
                val end = System.currentTimeMillis()
                Log.d("UrlDownload", "downloadFile cost:" + (end - begin))
            } catch (e: Exception) {
                e.printStackTrace()
                return DownloadState.ERROR
            } finally {
                fileOutputStream.close()
                inputStream.close()
                conn.disconnect()
            }

            return DownloadState.DONE
        } catch (e: Exception) {
            e.printStackTrace()
            conn?.disconnect()
        }
        return  DownloadState.ERROR
    }

    /**
     * Returns immediately after starting a new Thread, and every listener call, including failure,
     * comes from that thread. Each call opens its own connection, so concurrent downloads share no
     * state.
     */
    override fun download(context: Context, urlStr: String, savePath: String, listener: OnDownloadListener) {
        try {
            object : Thread() {
                override fun run() {
                    var conn: HttpURLConnection? = null
                    try {
                        val begin = System.currentTimeMillis()
                        val url = URL(urlStr)
                        conn = url.openConnection() as HttpURLConnection
                        //设置连接超时
                        conn.setConnectTimeout(3 * 1000)
                        //设置请求方式
                        conn.setRequestMethod("GET")
                        Log.d(TAG, "downloadFile getStatusCode code:" + conn.getResponseCode())
                        val inputStream = conn.inputStream
                        val bytes = ByteArray(1024 * 10)
                        val fileOutputStream = FileOutputStream(savePath)
                        try {
                            // contentLength is -1 when the server sends no length; then only the
                            // final 100 is reported.
                            val length = conn.contentLength
                            var sum = 0
                            var len = 0
                            while ((inputStream.read(bytes, 0, bytes.size).also { len = it }) != -1) {
                                fileOutputStream.write(bytes, 0, len)
                                fileOutputStream.flush()
                                sum += len
                                if (length > 0) {
                                    // Long arithmetic keeps sum times 100 from overflowing Int:
                                    // 5120 of 20480 bytes gives 25, and the last chunk gives 100.
                                    val progress = (sum * 100L / length).toInt()
                                    listener.onDownloading(progress)
                                }
                            }
                            // Sent after the loop regardless of length, so a known-length download
                            // reports 100 twice before success.
                            listener.onDownloading(100)
                            val end = System.currentTimeMillis()
                            Log.d("UrlDownload", "downloadFile cost:" + (end - begin))
                            listener.onDownloadSuccess()
                        } catch (e: Exception) {
                            e.printStackTrace()
                            val sw = StringWriter()
                            val pw = PrintWriter(sw)
                            e.printStackTrace(pw)
                            listener.onDownloadFailed(sw.toString())
                        } finally {
                            fileOutputStream.close()
                            inputStream.close()
                            conn.disconnect()
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        conn?.disconnect()
                        val sw = StringWriter()
                        val pw = PrintWriter(sw)
                        e.printStackTrace(pw)
                        listener.onDownloadFailed(sw.toString())
                    }
                }
            }.start()
        } catch (e: Exception) {
            e.printStackTrace()
            val sw = StringWriter()
            val pw = PrintWriter(sw)
            e.printStackTrace(pw)
            listener.onDownloadFailed(sw.toString())
        }
    }

}
