package com.mivotec.weather.modulesharedsource.utils

import android.graphics.Bitmap
import java.io.File
import java.io.FileOutputStream

object BitmapUtil {
    /** Writes the bitmap to [path] (folders made as needed); false when it could not be written. */
    @JvmStatic
    fun saveBitmapToFile(bitmap: Bitmap, format: Bitmap.CompressFormat, quality: Int, path: String): Boolean {
        val file = File(path)
        file.parentFile?.mkdirs()
        return try {
            FileOutputStream(file).use { bitmap.compress(format, quality, it) }
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }
}
