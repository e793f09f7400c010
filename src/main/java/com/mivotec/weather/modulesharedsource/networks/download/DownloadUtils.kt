package com.mivotec.weather.modulesharedsource.networks.download

import java.io.File

object DownloadUtils {
    /** Makes the file's folders and the (empty) file if missing; returns its path. */
    @JvmStatic
    fun createFileIfNotExist(path: String): String {
        val file = File(path)
        try {
            file.parentFile?.mkdirs()
            if (!file.exists()) file.createNewFile()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return file.absolutePath
    }
}
