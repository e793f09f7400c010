/*
 * Fetches a URL into a file with OkHttp, either blocking and returning a DownloadState code or
 * asynchronously through an OnDownloadListener. Every call builds its own client from getClient,
 * and the companion hands out one shared instance, so no per-download state sits on the object.
 * The blocking path pipes the body into the file with Okio; the asynchronous one copies 2048-byte
 * chunks and reports percentages.
 */
package com.mivotec.weather.modulesharedsource.networks.download

import android.content.Context
import android.util.Log

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.PrintWriter
import java.io.StringWriter
import java.net.SocketTimeoutException
import java.util.concurrent.TimeUnit

import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

import okio.Okio

class OkHttpDownload : IDownload() {

    /**
     * A new client is built for every download call; both timeouts are in milliseconds, 1000 to
     * connect and 5000 to read.
     */
    private fun getClient(): OkHttpClient {
        return OkHttpClient.Builder()
                .connectTimeout(1000, TimeUnit.MILLISECONDS)
                .readTimeout(5 * 1000, TimeUnit.MILLISECONDS)
                .build()
    }

    companion object {

        private const val TAG = "OkDownload"

        /**
         * Created on the first newInstance call and returned again by later calls.
         */
        private var okDownloader: OkHttpDownload? = null

        fun newInstance(): IDownload {
            if (okDownloader == null)
                okDownloader = OkHttpDownload()
            return okDownloader!!
        }
    }


    /**
     * Blocks the calling thread for both the request and the write. Returns DONE once the file is
     * written, ERROR for a status outside 200 to 299, and PENDING when any exception, a timeout
     * included, is caught.
     */
    override fun download(context: Context, urlStr: String, savePath: String): Int {
        var response: Response? = null
        try {

            Log.d(TAG, "begin download  : $urlStr  local: $savePath")

            val request = Request.Builder()
                    .url(urlStr)
                    .build()

            response = getClient().newCall(request).execute()

            if (!response.isSuccessful) {
                response.close()
                return DownloadState.ERROR
            }

            val body = response.body()!!
            // This is -1 when the server sends no length, and it is used only for logging.
            val totalLength: Long = body.contentLength()

            //savePath 不为空 与 存储权限的检查  在调用该方法之前就需要处理好。
            val file = File(savePath)
            val byteStream = body.source()
            // Opening the sink creates or truncates the file; a missing parent directory makes it
            // throw, which ends in PENDING.
            val bufferedSink = Okio.buffer(Okio.sink(file))

            try {
                bufferedSink.writeAll(byteStream)
                bufferedSink.flush()
            } finally {
                bufferedSink.close()
            }

            Log.d(TAG, "success download  : $urlStr  size: $totalLength")

            return DownloadState.DONE

        } catch (e: SocketTimeoutException) {
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            // Closes the response on every exit; closing it again after the status check is
            // harmless.
            response?.close()
        }

        return DownloadState.PENDING
    }

    /**
     * Returns at once; OkHttp runs the call on its own dispatcher thread, so every listener
     * callback arrives off the caller's thread.
     */
    override fun download(context: Context, urlStr: String, savePath: String, listener: OnDownloadListener) {
        val request = Request.Builder()
                .url(urlStr)
                .build()
        getClient().newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                val sw = StringWriter()
                val pw = PrintWriter(sw)
                e.printStackTrace(pw)
                listener.onDownloadFailed(sw.toString())
            }

            override fun onResponse(call: Call, response: Response) {
                var inputStream: InputStream? = null
                val buf = ByteArray(2048)
                var fos: FileOutputStream? = null
                // The file written is the path DownloadUtils.createFileIfNotExist returns for
                // savePath, not savePath as given.
                val filePath = DownloadUtils.createFileIfNotExist(savePath)
                try {
                    if (!response.isSuccessful) {
                        response.close()
                        // Throwing routes a bad status into the catch below, so for a 404 the
                        // failure message begins with the IOException text HTTP 404.
                        throw IOException("HTTP " + response.code())
                    }
                    inputStream = response.body()!!.byteStream()
                    val total = response.body()!!.contentLength()
                    val file = File(filePath)
                    try {
                        if (!file.exists()) {
                            val parentFile = file.parentFile
                            if (parentFile != null && !parentFile.exists()) {
                                parentFile.mkdirs()
                            }
                            file.createNewFile()
                        }
                    } catch (e: Exception) {
                        // Creation failures are only printed; if the file still cannot be opened,
                        // the FileOutputStream below throws into onDownloadFailed.
                        e.printStackTrace()
                    }
                    fos = FileOutputStream(file)
                    var sum: Long = 0
                    var len: Int = inputStream!!.read(buf)
                    while (len != -1) {
                        fos.write(buf, 0, len)
                        sum += len.toLong()
                        if (total > 0) {
                            // Float percentage truncated to Int: 512 of 2048 bytes gives 25 and
                            // the last chunk gives 100; with unknown length no progress is sent.
                            val progress = (sum * 1.0f / total * 100).toInt()
                            listener.onDownloading(progress)
                        }
                        len = inputStream.read(buf)
                    }
                    fos.flush()
                    listener.onDownloadSuccess()
                } catch (e: Exception) {
                    val sw = StringWriter()
                    val pw = PrintWriter(sw)
                    e.printStackTrace(pw)
                    listener.onDownloadFailed(sw.toString())
                } finally {
                    // Close errors are swallowed so that no second callback follows the success or
                    // failure already reported.
                    try {
                        inputStream?.close()
                    } catch (e: IOException) {
                    }

                    try {
                        fos?.close()
                    } catch (e: IOException) {
                    }
                }
            }
        })
    }


}
