/*
 * ViewModel for a feedback chat screen that fetches questions, canned answers and stored messages
 * through DataLayerService callbacks and publishes each result to its own LiveData with postValue,
 * which can be called from any thread. sendMessage adds a message to the visible list and to local
 * storage. For the user's own messages, it also submits a report to the server through
 * commitReport, together with location and weather details read from shared preferences.
 * makeLogZipFile zips the cached log files on the IO dispatcher and then hands the zip path to
 * uploadReportFile, which posts the uploaded file's URL.
 */
package com.mivotec.android.moduleuser.setting.viewmodel

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.mivotec.android.moduleuser.usercenter.repository.UserSharedPreferences
import com.mivotec.android.moduleuser.voicetheme.utils.zip.AntZip
import com.mivotec.common.network.weather.utils.FileUtils
import com.mivotec.moduleappdatacenter.datalayer.DataLayerService
import com.mivotec.moduleappdatacenter.datalayer.callback.ViewDataCallback
import com.mivotec.weather.modulesharedsource.base.BaseViewModel
import com.mivotec.weather.modulesharedsource.base.model.HttpResultAlias
import com.mivotec.weather.modulesharedsource.base.model.ReportChatEntity
import com.mivotec.weather.modulesharedsource.base.model.ReportQuestionsEntity
import com.mivotec.weather.modulesharedsource.base.model.UsrInfo
import com.mivotec.weather.modulesharedsource.utils.SPUtils
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class OpinionReportVM : BaseViewModel() {
    val questionsLiveData = MutableLiveData<List<ReportQuestionsEntity>>()
    val msgListLiveData = MutableLiveData<List<ReportChatEntity>>()
    val answerLiveData = MutableLiveData<List<ReportChatEntity>>()
    val msgCommitResultCode = MutableLiveData<String>()
    val msgCommitErrorHandleLiveData = MutableLiveData<String>()
    val fileUrlLiveData = MutableLiveData<String?>()
    var locInfo = ""

    fun getReportQuestions() {
        DataLayerService.dataService.getReportQuestions(object : ViewDataCallback<List<ReportQuestionsEntity>> {
            override fun onCompleted(response: List<ReportQuestionsEntity>) {
                questionsLiveData.postValue(response)
            }

            override fun onError(error: String) {
            }
        })
    }

    fun getReportAnswer() {
        DataLayerService.dataService.getReportAnswers(object : ViewDataCallback<List<ReportChatEntity>> {
            override fun onCompleted(response: List<ReportChatEntity>) {
                answerLiveData.postValue(response)
            }

            override fun onError(error: String) {
            }
        })
    }

    fun getAllMessageFromDB(context: Context) {
        DataLayerService.dataService.getAllMessages(context.contentResolver, object : ViewDataCallback<List<ReportChatEntity>> {
            override fun onCompleted(response: List<ReportChatEntity>) {
                msgListLiveData.postValue(response)
            }

            override fun onError(error: String) {
            }
        })
    }

    fun addReportMsg(context: Context, message: ReportChatEntity) {
        DataLayerService.dataService.addMessage(context.contentResolver, message)
    }

    fun sendMessage(context: Context, questionType: String, message: ReportChatEntity, messageList: List<ReportChatEntity>, isSave: Boolean = true) {
        // The caller's list must really be an ArrayList at runtime, or this cast throws
        // ClassCastException; the list is changed in place and the same instance is posted.
        val chatList = messageList as ArrayList
        chatList.add(message)
        msgListLiveData.postValue(chatList)

        // Every message is stored locally; the isSave and isYours check below only decides whether
        // it is also sent to the server.
        addReportMsg(context, message)

        if (isSave && message.isYours) {
            val loc = getExtraInfo(context)
            when (message.type) {
                1 -> {
                    commitReport(context, message.msg, questionType, "", loc)
                }

                2 -> {
                    // An image message sends its URL as the attachment JSON; without a URL, the
                    // content becomes the first 1024 characters of the location and weather
                    // string.
                    if (message.imgUrl.isNotEmpty()) {
                        commitReport(context, "", questionType, getJsonParamByEntity(message.type, message.imgUrl), loc)
                    } else {
                        val content = loc.take(1024)
                        commitReport(context, content, questionType, "", loc)
                    }
                }

                3 -> {
                    // getJsonParamByEntity maps type 3 to "1", so (3, "x.zip") gives
                    // [{"type":"1","url":"x.zip"}].
                    commitReport(context, "", questionType, getJsonParamByEntity(message.type, message.imgUrl), loc)
                }

                else -> {
                }
            }
        }
    }

    /**
     * 提交数据
     */
    fun commitReport(context: Context, content: String = "", type: String = "", attachments: String = "", locInfo: String = "") {
        val usr = UserSharedPreferences.get(context).loadUser()
        // When no saved user is found in the second part of the pair, an empty UsrInfo is sent
        // instead.
        DataLayerService.dataService.commitReport(content, type, attachments, locInfo, usr.second ?: UsrInfo(), object : ViewDataCallback<HttpResultAlias<*>> {
            override fun onCompleted(response: HttpResultAlias<*>) {
                // Success and failure go to separate LiveData, so the screen observes both to
                // learn the outcome.
                msgCommitResultCode.postValue(response.resultCode)
            }

            override fun onError(error: String) {
                msgCommitErrorHandleLiveData.postValue(error)
            }
        })
    }

    fun uploadReportFile(filePath: String?) {
        // A null path does nothing and posts no value.
        filePath?.let {
            launch {
                withContext(Dispatchers.IO) {
                    // This call blocks, which is why it runs inside Dispatchers.IO.
                    val uploadResult = DataLayerService.dataService.uploadReportFile(it, "3")
                    // A null upload result posts null, so the screen can take the next file.
                    fileUrlLiveData.postValue(uploadResult?.imgUrl)
                }
            }
        }
    }

    fun makeLogZipFile(context: Context) {
        try {
            val currentPath = FileUtils.getExternalCacheDir(context)
            val recordFile = File(currentPath, "weatherlog.txt")
            val bakFile = File(currentPath, "weather_bak.log")
            val uploadList = ArrayList<File>()
            uploadList.add(recordFile)
            // File.length() returns 0 for a missing file, so the backup log is added only when it
            // exists and has content; the main log is always added.
            if (bakFile.length() != 0L) {
                uploadList.add(bakFile)
            }

            // The zip name is appended straight to the cache path with no separator added.
            val zipFilePath = currentPath + "ZMPro_log.zip"
            launch {
                withContext(Dispatchers.IO) {
                    AntZip().doZip(uploadList, zipFilePath)
                }
                // withContext suspends until zipping finishes, so the upload only ever starts with
                // a complete zip file.
                uploadReportFile(zipFilePath)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun getExtraInfo(context: Context): String {
        val location = SPUtils.getString(context, "info_location")
        val weather = SPUtils.getString(context, "info_weather")
        // For example, location "A" and weather "B" give {"loc":"A","locWeather":"B"}.
        return "{\"loc\":\"${location}\",\"locWeather\":\"${weather}\"}"
    }

    fun getJsonParamByEntity(type: Int, url: String): String {
        // Only type 2 keeps the value 2; every other type, including 3, is written as "1".
        var messageType = 1
        when (type) {
            2 -> messageType = 2
            else -> {
            }
        }
        return "[{\"type\":\"${messageType}\",\"url\":\"${url}\"}]"
    }
}
