/*
 * Handles uncaught exceptions on any thread it is installed for. It prints and logs the stack
 * trace, writes it to a timestamped file on external storage, waits three seconds, starts the
 * app's launch activity again and kills the current process. The single instance reads its context
 * from ZiMiApplication when it is built, which happens when the companion object is first used, so
 * that application object must exist by then.
 */
package com.mivotec.android.weathernchat.background.utils

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Environment
import android.util.Log
import com.mivotec.android.weathernchat.background.application.ZiMiApplication
import java.io.File
import java.io.FileOutputStream
import java.io.PrintWriter
import java.io.StringWriter
import java.io.Writer
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * 崩溃异常捕获：保存崩溃日志后重启应用
 */
class CrashHandlerDebug private constructor() : Thread.UncaughtExceptionHandler {

    /**
     * Read once at construction; it supplies the package name and package manager and starts the
     * restart activity.
     */
    private val mContext: Context = ZiMiApplication.getZiMiApplication()
    @SuppressLint("SimpleDateFormat")
    private val formatter: SimpleDateFormat = SimpleDateFormat("yyyy_MM_dd_HH_mm_ss", Locale.CHINA)

    override fun uncaughtException(thread: Thread, ex: Throwable) {
        ex.printStackTrace();
        handleException(ex)
        try {
            // An interrupt during the three-second wait is only logged, and the restart still
            // follows.
            Thread.sleep(3000)
        } catch (e: InterruptedException) {
            Log.e(TAG, "error : ", e)
        }
        reStartProcess()
    }

    private fun handleException(ex: Throwable?) {
       ex?.let {
            saveCrashMessage2File(it)
        }
    }

    /**
     * Returns null if creating or writing the file throws. Otherwise it returns the file name
     * built below.
     */
    private fun saveCrashMessage2File(
        ex: Throwable, logPath: String = LOG_DIR
    ): String? {
        val sw: Writer = StringWriter()
        val pw = PrintWriter(sw)
        ex.printStackTrace(pw)
        // Logcat gets the same text, cause traces included, that is written to the file below.
        Log.e("ZiMi",sw.toString())
        pw.close()
        val crashStr = sw.toString()
        try {
            val timestamp = formatter.format(Date())
            val fileName = "${mContext.packageName}_crash-$timestamp.log"
            // Nothing is written unless external storage reports MEDIA_MOUNTED.
            if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
                // LOG_DIR starts with a slash, so this gives the storage root followed by
                // /ZiMiTest/crash.
                val path = "$SD_CARD_PATH$logPath"
                val dir = File(path)
                if (!dir.exists()) {
                    // mkdirs also creates any missing parent folders.
                    dir.mkdirs()
                }
                val fos = FileOutputStream(
                    path + File.separator + fileName
                )
                fos.write(crashStr.toByteArray(charset("UTF-8")))
                fos.close()
            }
            return fileName
        } catch (e: Exception) {
            Log.e(TAG, "an error occurred while writing file", e)
        }
        return null
    }

    private fun reStartProcess() {
        // This is null when the package has no launcher activity. In that case the process is only
        // killed and not restarted.
        val intent =
            mContext.packageManager.getLaunchIntentForPackage(mContext.packageName)
        intent?.let {
            // NEW_TASK is needed because the context may not be an Activity. CLEAR_TOP drops any
            // activities above an existing copy of the launch activity.
            it.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
            mContext.startActivity(intent)
        }
        android.os.Process.killProcess(android.os.Process.myPid())
    }

    companion object {
        const val TAG = "CrashHandlerDebug"
        val SD_CARD_PATH: String = Environment.getExternalStorageDirectory().path
        const val LOG_DIR = "/ZiMiTest/crash"
        /**
         * Created when the companion is initialised. getInstance returns this same object.
         */
        private var INSTANCE: CrashHandlerDebug? = CrashHandlerDebug()

        /**
         * Synchronized on the companion, so concurrent callers cannot race on the null check.
         */
        @Synchronized
        fun getInstance(): CrashHandlerDebug {
            if (INSTANCE == null) {
                INSTANCE = CrashHandlerDebug()
            }
            return INSTANCE!!
        }
    }
}
