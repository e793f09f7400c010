/*
 * Loads the voice-theme list from DataLayerService, merges each entry with its state stored
 * through TtsDBUtil, and publishes the list as StateData through mTtsResLiveData. Each item it
 * builds is also kept in mTtsResDataMap by id. Progress updates and clicks change those same
 * objects in place and then post the current value again, so observers redraw. A state-button
 * click acts on the item's status: it starts a download on a new thread, shows a toast while
 * downloading, or unzips the archive and marks the item in use on another thread.
 * isLaunchingTtsRes is true while that unzip thread runs.
 */
package com.mivotec.android.moduleuser.voicetheme.viewmodel

import android.content.Context
import android.text.TextUtils
import android.widget.Toast

import androidx.lifecycle.MutableLiveData

import com.mivotec.android.moduleuser.R
import com.mivotec.android.moduleuser.mytheme.utils.FileUtil
import com.mivotec.android.moduleuser.voicetheme.bean.TtsListItemBean
import com.mivotec.android.moduleuser.voicetheme.bean.TtsResDownloadStatus
import com.mivotec.android.moduleuser.voicetheme.utils.TtsDBUtil
import com.mivotec.android.moduleuser.voicetheme.utils.TtsResDownloader
import com.mivotec.android.moduleuser.voicetheme.utils.zip.AntZip
import com.mivotec.common.basedata.utils.NetworkUtils
import com.mivotec.common.network.weather.utils.LogUtils
import com.mivotec.moduleappdatacenter.datalayer.DataLayerService
import com.mivotec.moduleappdatacenter.datalayer.callback.ViewDataCallback
import com.mivotec.weather.modulesharedsource.base.BaseViewModel
import com.mivotec.weather.modulesharedsource.base.model.TtsRes
import com.mivotec.weather.modulesharedsource.base.model.TtsTheme
import com.mivotec.weather.modulesharedsource.task.TaskScheduler
import com.mivotec.weather.modulesharedsource.utils.StateData
import com.mivotec.weather.modulesharedsource.utils.ToastUtils

import java.io.File
import java.util.ArrayList

class VoiceBroadcastViewModel : BaseViewModel() {

    /**
     * Written with postValue only, from data callbacks and worker threads, so it can be updated
     * off the main thread.
     */
    val mTtsResLiveData = MutableLiveData<StateData<List<TtsListItemBean>>>()
    /**
     * Filled only by initTtsResStatus and never cleared, so a reload replaces entries by id.
     * updateDownloadState ignores any id that isn't here.
     */
    private val mTtsResDataMap: MutableMap<String, TtsListItemBean> = mutableMapOf()

    //TTS启用中判断
    private var mIsLaunchingThsRes = false
    /**
     * Success needs rtnCode to be exactly "0". Any other code posts a fail carrying rtnMsg, and a
     * request error posts a fail with the "errCode: " text.
     */
    fun getVoiceBroadcast(context: Context) {
        DataLayerService.getDataService().getVoiceTheme(0.toString(), object : ViewDataCallback<TtsTheme> {
            override fun onCompleted(responseFromPersist: TtsTheme) {
                if ("0" == responseFromPersist.rtnCode) {
                    // The database read in initTtsResStatus runs on whatever thread calls
                    // onCompleted, before the value is posted.
                    mTtsResLiveData.postValue(StateData.success(initTtsResStatus(context, responseFromPersist.data)))
                } else {
                    mTtsResLiveData.postValue(StateData.fail(responseFromPersist.rtnMsg))
                }
            }

            override fun onError(errorCode: String) {
                mTtsResLiveData.postValue(StateData.fail("errCode: $errorCode"))
                LogUtils.e("VoiceBroadcastViewModel", " onError, $errorCode")
            }
        })


    }

    /**
     * An empty list returns a new empty list without reading the database or changing the map. An
     * item with no database row keeps the status set by the TtsListItemBean constructor. For
     * example, with ids a and b from the server and only b stored, only b's status comes from
     * convertDBStatus.
     */
    fun initTtsResStatus(context: Context, ttsList: ArrayList<TtsRes>): List<TtsListItemBean> {
        if (ttsList.isEmpty()) return ArrayList()

        val ttsFromDb: Map<String, TtsRes> = TtsDBUtil.getAllTtsResFromDB(context)
        return ttsList.map {
            val item = TtsListItemBean(it)
            val res = ttsFromDb[it.id]
            if (res != null) {
                item.mStatus = TtsListItemBean.convertDBStatus(res)
            }
            mTtsResDataMap[item.mId] = item
            item
        }.toList()
    }

    /**
     * A percent from 1 to 99 marks the item as downloading, and 100 or more marks it ready to use.
     * Zero or a negative value is stored, but the status stays as it was. For example, 45 gives
     * downloading and 100 gives ready to use. The same list object is posted again because its
     * items were changed in place.
     */
    fun updateDownloadState(status: TtsResDownloadStatus) {
        mTtsResDataMap[status.mId]?.apply {
            mPercent = status.mProgress
            when {
                1 <= mPercent && 99 >= mPercent -> {
                    mStatus = TtsListItemBean.TTS_STATE_DOWNLOADING
                }
                mPercent >= 100 -> {
                    mStatus = TtsListItemBean.TTS_STATE_TO_USE
                }
            }
            mTtsResLiveData.postValue(mTtsResLiveData.value)
        }
    }

    /**
     * A status of in use, or any status not listed here, does nothing.
     */
    fun onClickTtsStateButton(context: Context, listItem: TtsListItemBean) {
        when (listItem.mStatus) {
            TtsListItemBean.TTS_STATE_TO_DOWNLOAD -> {
                startDownloadTtsRes(context, listItem)
            }
            TtsListItemBean.TTS_STATE_IN_USING -> {
            }
            TtsListItemBean.TTS_STATE_DOWNLOADING -> {
                TaskScheduler.runOnUIThread(object : Runnable {
                    override fun run() {
                        ToastUtils.makeText(context, R.string.downloading_and_wait, Toast.LENGTH_SHORT).show()
                    }
                })
            }
            TtsListItemBean.TTS_STATE_TO_USE -> {
                startUseTtsRes(context, listItem)
            }
        }
    }

    private fun startDownloadTtsRes(context: Context, listItem: TtsListItemBean) {
        // When offline, the method shows a toast and returns, and the item's status is left
        // unchanged.
        if (!NetworkUtils.isNetworkActive(context)) {
            TaskScheduler.runOnUIThread(object : Runnable {
                override fun run() {
                    ToastUtils.makeText(context, R.string.refresh_error_net, Toast.LENGTH_SHORT).show()
                }
            })
            return
        }
        val thread: Thread = object : Thread() {
            override fun run() {
                TtsResDownloader.getInstance().downloadTtsRes(context, listItem)
            }
        }
        thread.start()
        // The item is marked only after the worker thread has started. Nothing is posted here, so
        // the list shows the mark on the next post.
        listItem.setDownloading()
    }

    private fun startUseTtsRes(context: Context, listItem: TtsListItemBean) {
        // Set before the thread starts, so isLaunchingTtsRes is true at once. The worker clears it
        // on every exit, including an empty file name and a caught exception.
        mIsLaunchingThsRes = true
        try {
            val thread = Thread(Runnable {
                var unzipFileName = listItem.mFileName
                if (TextUtils.isEmpty(unzipFileName)) {
                    mIsLaunchingThsRes = false
                    return@Runnable
                }
                val srcFilename: String
                // For example, "voice.zip" gives the archive "voice.zip" and the folder "voice". A
                // plain "voice" gives the same pair.
                if (unzipFileName.contains("zip")) {
                    srcFilename = unzipFileName
                    unzipFileName = unzipFileName.replace(".zip", "")
                } else {
                    srcFilename = "$unzipFileName.zip"
                }
                // The archive and the unzipped folder both sit under the same tts_theme/ path.
                val unzipPath = FileUtil.getFilePath(context, "tts_theme/")
                try {
                    val srcFile = File(unzipPath, srcFilename)
                    val targetFile = File(unzipPath, unzipFileName)
                    // Archives not larger than this are treated as incomplete downloads
                    if (srcFile.length() > MIN_VALID_SIZE) {
                        AntZip().unZip(srcFile, targetFile.absolutePath)
                        // The database update runs on the UI thread and receives the list
                        // currently in the LiveData. The post that follows redraws the rows.
                        TaskScheduler.runOnUIThread(object : Runnable {
                            override fun run() {
                                TtsDBUtil.setTtsResUsingState(context, listItem, mTtsResLiveData.value?.data)
                            }
                        })
                        mTtsResLiveData.postValue(mTtsResLiveData.value)
                    } else {
                        // deleteOnExit only removes the file when the VM exits. The item is reset
                        // to not downloaded in the database at once, on the UI thread.
                        srcFile.deleteOnExit()
                        TaskScheduler.runOnUIThread(object : Runnable {
                            override fun run() {
                                TtsDBUtil.setTtsResNotDownloadState(context, listItem)
                            }
                        })
                        mTtsResLiveData.postValue(mTtsResLiveData.value)
                    }
                } catch (e: Exception) {
                    // A failed unzip is only logged. Nothing is posted, and the flag below is
                    // still cleared.
                    e.printStackTrace()
                }
                mIsLaunchingThsRes = false
            })
            thread.start()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun isLaunchingTtsRes() = mIsLaunchingThsRes

    companion object {
        /**
         * That is 300,000 bytes. An archive of exactly that size fails the strict greater-than
         * check and counts as incomplete.
         */
        private const val MIN_VALID_SIZE: Int = 300 * 1000
    }
}
