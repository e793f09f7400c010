/*
 * Downloads TTS voice theme packages into a "tts_theme/" folder, checks each file against an
 * expected MD5, records it through TtsDBUtil and posts status beans on the "onTtsDownload"
 * LiveDataBus channel, and also plays preview audio. downloadTtsRes takes the file name from the
 * URL and calls checkDownloadFile to see whether a valid local copy exists. If not, it starts a
 * DownloadFactory download whose callbacks post downloading, success or failure statuses keyed by
 * the item id. Preview playback in tryPlayVoice uses one MediaPlayer and an isPlaying flag held in
 * the companion object, so a call made while the flag is set does nothing.
 */
package com.mivotec.android.moduleuser.voicetheme.utils

import android.content.Context
import android.media.MediaPlayer
import android.text.TextUtils
import android.util.Log

import com.mivotec.android.moduleuser.R
import com.mivotec.android.moduleuser.mytheme.utils.FileUtil
import com.mivotec.android.moduleuser.voicetheme.bean.TtsListItemBean
import com.mivotec.android.moduleuser.voicetheme.bean.TtsResDownloadStatus
import com.mivotec.android.moduleuser.voicetheme.callback.OnTtsPreviewPlayListener
import com.mivotec.common.basedata.utils.MD5Util
import com.mivotec.common.network.weather.utils.FileUtils
import com.mivotec.weather.modulesharedsource.networks.download.DownloadFactory
import com.mivotec.weather.modulesharedsource.networks.download.OnDownloadListener
import com.mivotec.weather.modulesharedsource.task.TaskScheduler
import com.mivotec.weather.modulesharedsource.utils.LiveDataBus
import com.mivotec.weather.modulesharedsource.utils.SPUtils

import java.io.File
import java.io.IOException

class TtsResDownloader {

    companion object {
        /**
         * Created on the first getInstance call; the method is synchronized so concurrent first
         * calls build only one instance.
         */
        private var mInstance: TtsResDownloader? = null

        @Synchronized
        fun getInstance(): TtsResDownloader {
            if (mInstance == null) {
                mInstance = TtsResDownloader()
            }
            return mInstance!!
        }

        // 播放状态
        private var isPlaying = false

        /**
         * Reset and reused between previews, or released and replaced when the bundled default
         * clip is played.
         */
        private var mediaPlayer: MediaPlayer? = null

        /**
         * 检测文件是否有效
         */
        fun checkDownloadFile(
                context: Context,
                tag: String,
                zipFile: File,
                md5: String): Boolean {
            // An empty expected hash counts as invalid, so the caller downloads the file again.
            if (TextUtils.isEmpty(md5)) {
                return false
            }
            // Stays false when the file is missing or hashing throws IOException; in the
            // IOException case the file is also kept.
            var res = false
            if (zipFile.exists()) {
                try {
                    val checkMD5 = MD5Util.getFileMD5String(zipFile)
                    if (md5.equals(checkMD5, true)) {
                        res = true
                    } else {
                        // A mismatch deletes the file and clears the preference stored under tag,
                        // so no stale copy is reused.
                        zipFile.delete()
                        Log.d("zy",
                                " $checkMD5 target: $md5 " +
                                        "delete file ${zipFile.absoluteFile}")
                        SPUtils.put(context, tag, "")
                    }
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
            return res
        }


        fun tryPlayVoice(
                context: Context,
                url: String?,
                listener: OnTtsPreviewPlayListener?,
        ) {
            // A null or empty url ends the preview at once with an error message and leaves
            // isPlaying unchanged.
            if (TextUtils.isEmpty(url)) {
                listener?.onTtsPreviewResPlayEnd("Invalid tts preview url")
                return
            }
            //如果已经在播放，则忽略本次播放
            if (isPlaying) {
                return
            }

            // Set on the caller's thread before the worker starts, so a second call made before
            // playback begins is also ignored.
            isPlaying = true

            //开启线程播放
            Thread(Runnable {
                if (mediaPlayer == null)
                    mediaPlayer = MediaPlayer()
                else mediaPlayer!!.reset()
                try {
                    // The "default" key plays a bundled raw resource; MediaPlayer.create returns
                    // an already prepared player, so the reset player is released and replaced.
                    if ("default" == url) {
                        releaseMediaPlayer();
                        mediaPlayer = MediaPlayer.create(context,
                                R.raw.default_try_play_voice);
                    } else {
                        //API传入了一个网络文件地址。
                        mediaPlayer!!.setDataSource(url);
                        // prepare blocks until the network source is ready, which is why the whole
                        // sequence runs on a separate thread.
                        mediaPlayer!!.prepare();
                    }
                    //缓冲监听
                    mediaPlayer!!.setOnBufferingUpdateListener { mp, percent ->
                        //percent为缓冲进度。如果percent=100的时候说明已经缓冲完毕可以播放了。
                        listener?.onTtsPreviewResDownload(percent)
                        // A buffering value of 100 also counts as the start of playback for the
                        // listener.
                        if (percent == 100) {
                            listener?.onTtsPreviewResPlayStart()
                        }
                    }
                    //播放结束监听
                    mediaPlayer!!.setOnCompletionListener { mp ->
                        isPlaying = false
                        // The buffering listener is cleared so it cannot fire after playback ends;
                        // isPlaying is cleared first so the next preview can start.
                        mediaPlayer!!.setOnBufferingUpdateListener(null)
                        listener?.onTtsPreviewResPlayEnd("")
                    }
                    //开始播放
                    mediaPlayer!!.start()
                    // The default clip reports its start here, because in this code only a network
                    // source's buffering reaching 100 triggers the start callback.
                    if ("default" == url) TaskScheduler.runOnUIThread { listener?.onTtsPreviewResPlayStart() }
                } catch (e: IllegalArgumentException) {
                    // Each failure clears isPlaying so a later preview is allowed, and sends the
                    // exception text to the listener on the UI thread.
                    isPlaying = false
                    TaskScheduler.runOnUIThread { listener?.onTtsPreviewResPlayEnd(e.toString()) }
                    e.printStackTrace()
                } catch (e: SecurityException) {
                    isPlaying = false
                    TaskScheduler.runOnUIThread { listener?.onTtsPreviewResPlayEnd(e.toString()) }
                    e.printStackTrace()
                } catch (e: IllegalStateException) {
                    isPlaying = false
                    TaskScheduler.runOnUIThread { listener?.onTtsPreviewResPlayEnd(e.toString()) }
                    e.printStackTrace()
                } catch (e: IOException) {
                    isPlaying = false
                    TaskScheduler.runOnUIThread { listener?.onTtsPreviewResPlayEnd(e.toString()) }
                    e.printStackTrace()
                }
            }).start()
        }

        /**
         * Nulling the field makes the next tryPlayVoice call build a new player.
         */
        internal fun releaseMediaPlayer() {
            if (mediaPlayer != null) {
                mediaPlayer!!.release()
                mediaPlayer = null
            }
        }
    }

    /**
     * Accepts a name with or without ".zip"; for example, "voice1" removes "tts_theme/voice1.zip"
     * and the directory "tts_theme/voice1/". Note that replace strips every ".zip" in the name.
     */
    private fun deleteFileAndDirectory(context: Context, file: String) {
        if (TextUtils.isEmpty(file)) {
            return
        }
        val filesDir = FileUtils.getWeatherFolderPath(context, "tts_theme/")
        val zipName = if (file.endsWith(".zip")) {
            file
        } else {
            file + ".zip"
        }
        val tempFile = if (file.endsWith(".zip")) {
            file.replace(".zip", "")
        } else {
            file
        }
        try {
            val target = File(filesDir + zipName)
            // Only a regular file is deleted, so a directory with the archive's name is left
            // alone.
            if (target.isFile && target.exists()) {
                target.delete()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        try {
            val target = "$filesDir$tempFile/"
            // Directory removal is skipped when that path is a regular file.
            if (!File(target).isFile) {
                FileUtils.deleteDirectory(target)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // 下载Res
    fun downloadTtsRes(context: Context, resBean: TtsListItemBean) {
        val filePath = FileUtil.getFilePath(context, "tts_theme/")
        if (TextUtils.isEmpty(resBean.mUrl)) {
            return
        }
        // The text after the last slash becomes the local name; for example,
        // ".../packs/voice1.zip" gives "voice1.zip", and a URL with no slash keeps the whole
        // string.
        val fileName = resBean.mUrl.substring(resBean.mUrl.lastIndexOf("/") + 1)
        val file = File(filePath, fileName)

        // mPath is set before any download, so both the local and the downloaded branch store this
        // path in the record.
        resBean.mPath = file.absolutePath

        // mId doubles as the preference key that checkDownloadFile clears on a hash mismatch.
        val exist = checkDownloadFile(context, resBean.mId, file, resBean.mMD5)

        /* 远程文件 */
        if (!exist) {
			/* 空间不足 */
            if (!FileUtil.isPathAvailableSpace(filePath.absolutePath)) {
                // Low free space returns without posting any status, so observers get no failure
                // event.
                return
            }

            DownloadFactory.getInstance().download(
                    context, resBean.mUrl,
                    filePath.absolutePath + "/" + fileName, object : OnDownloadListener {
                override fun onDownloadSuccess() {
                    Log.d("zy", "download file: $file.absolutePath")
                    // The downloaded file is hashed again; a mismatch deletes it and posts a
                    // failure instead of recording it.
                    if (!checkDownloadFile(context, resBean.mId, file, resBean.mMD5)) {
                        val fail = TtsResDownloadStatus.makeDownloadFailBean("", resBean.mId)
                        LiveDataBus.get().with("onTtsDownload",
                                TtsResDownloadStatus::class.java).postValue(fail)
                        return
                    }
                    // The database write is queued on the UI thread, and the success status is
                    // posted without waiting for it.
                    TaskScheduler.runOnUIThread {
                        TtsDBUtil.insertOrUpdateTTSRecord(context, resBean)
                    }
                    val success = TtsResDownloadStatus.makeDownloadSuccessBean(resBean.mId)
                    LiveDataBus.get().with("onTtsDownload",
                            TtsResDownloadStatus::class.java).postValue(success)
                }

                // Each progress value is posted as its own downloading status for this item id.
                override fun onDownloading(progress: Int) {
                    val downloading = TtsResDownloadStatus.makeDownloadingBean(resBean.mId, progress)
                    LiveDataBus.get().with("onTtsDownload",
                            TtsResDownloadStatus::class.java).postValue(downloading)
                }

                override fun onDownloadFailed(errMsg: String) {
                    // errMsg is not passed on; the failure bean always carries an empty message.
                    val fail = TtsResDownloadStatus.makeDownloadFailBean("", resBean.mId)
                    LiveDataBus.get().with("onTtsDownload",
                            TtsResDownloadStatus::class.java).postValue(fail)
                }

            })
        } else {
            /* 本地文件 */
            TaskScheduler.runOnUIThread {
                // A valid local copy takes the same record-and-success path without downloading.
                TtsDBUtil.insertOrUpdateTTSRecord(context, resBean)
            }
            val success = TtsResDownloadStatus.makeDownloadSuccessBean(resBean.mId)
            LiveDataBus.get().with("onTtsDownload",
                    TtsResDownloadStatus::class.java).postValue(success)
        }
    }

}
