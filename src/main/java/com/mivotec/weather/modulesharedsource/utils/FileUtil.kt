/*
 * Copies a file to a path by reading it fully into memory, and asks the media scanner to index a
 * saved image. It also measures and clears Glide's image caches and resolves a file or content uri
 * to a filesystem path. Two helpers read JSON assets as single strings. The object holds no state
 * of its own. The disk-cache clear reports success through LiveDataBus only when it is started
 * from the main thread.
 */
package com.mivotec.weather.modulesharedsource.utils

import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import com.bumptech.glide.Glide
import java.io.BufferedReader
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.math.BigDecimal

object FileUtil {

    //保存文件到本地（path为文件完整路径）
    fun saveFile(file: File, path: String): Boolean {
        try {
            // Reads the whole source into memory first, so peak memory grows with the file size.
            // Any exception while opening, reading or writing ends in the catch and returns false.
            val bs = FileInputStream(file).use { getByte(it) }
            val saveFile = File(path)
            // FileOutputStream truncates an existing file at this path. It throws if the parent
            // directory is missing, and that also lands in the catch.
            val out = FileOutputStream(saveFile)
            out.use {
                out.write(bs)
                out.flush()
            }
            return true
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }

    private fun getByte(inputStream: InputStream): ByteArray {
        val output = ByteArrayOutputStream()
        val buffer = ByteArray(1024)
        var n = 0
        // read returns the number of bytes filled (at most 1024), or -1 at the end. Only the first
        // n bytes of each chunk are copied, so a short last read adds no stale bytes.
        while (-1 != inputStream.read(buffer).also { n = it }) {
            output.write(buffer, 0, n)
        }
        output.close()
        inputStream.close()
        return output.toByteArray()
    }

    /**
     * 系统相册目录会显示出最新保存的图片信息，提醒用户刷新相册获取最新数据
     */
    fun remindAlbumRefresh(context: Context, filePath: String) {
        ToastUtils.makeSucceed(context, "已保存至相册").show()
        // The media scanner broadcast asks the system to index the file so it appears in the
        // gallery. The success toast is shown before the broadcast, whether or not the file
        // exists.
        val intent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
        val uri = Uri.fromFile(File(filePath))
        intent.data = uri
        context.sendBroadcast(intent)
    }

    fun getCacheSize(context: Context): String {
        try {
            // Measures only the image_manager_disk_cache folder under the app cache dir, which is
            // Glide's default disk cache location. Any failure returns an empty string instead of
            // a size.
            val cacheSize = getFolderSize(File(context.cacheDir.toString() + "/image_manager_disk_cache"))
            return getFormatSize(cacheSize.toDouble())
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return ""
    }

    /**
     * Adds up file lengths recursively; a missing folder counts 0.
     */
    private fun getFolderSize(file: File): Long {
        var size: Long = 0
        try {
            // A plain file passed in also gives null here, so it counts 0 rather than its length.
            // An exception part way through returns the sum gathered so far.
            val fileList: Array<File> = file.listFiles() ?: return 0
            for (child in fileList) {
                if (child.isDirectory) {
                    size += getFolderSize(child)
                } else {
                    size += child.length()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return size
    }

    /**
     * 清除图片的所有缓存
     * @param context 上下文
     */
    fun clearImageAllCache(context: Context) {
        clearImageMemoryCache(context)
        clearImageDiskCache(context)
    }

    /**
     * 清除图片内存缓存
     */
    private fun clearImageMemoryCache(context: Context) {
        try {
            // Glide allows clearMemory only on the main thread. When called from any other thread,
            // this step does nothing.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                Glide.get(context).clearMemory()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 清除图片磁盘缓存
     */
    private fun clearImageDiskCache(context: Context) {
        try {
            // Glide's clearDiskCache must run off the main thread, so from the main thread the
            // work moves to a new thread. Only that path posts true on key_clear_cache_success;
            // callers on a worker thread get no event.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                Thread(Runnable {
                    Glide.get(context).clearDiskCache()
                    LiveDataBus.get().with("key_clear_cache_success", Boolean::class.java).postValue(true)
                }).start()
            } else {
                Glide.get(context).clearDiskCache()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun getFormatSize(size: Double): String {
        val kiloByte: Double = size / 1024
        // Below 1 KB the raw byte count is shown, so 512.0 gives 512.0B. From 1 KB up to 1 GB the
        // value is shown in MB, so 512000 bytes gives 0.488… MB, rounded half up to 0.49MB.
        if (kiloByte < 1) {
            return size.toString() + "B"
        }
        val megaByte: Double = kiloByte / 1024
        val gigaByte: Double = megaByte / 1024
        if (gigaByte < 1) {
            val result1 = BigDecimal(megaByte.toString())
            return result1.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "MB"
        }
        // Each further tier divides by 1024 again, so 1.5 × 1024³ bytes gives 1.50GB. Results
        // above the byte tier always keep two decimals.
        val teraBytes: Double = gigaByte / 1024
        if (teraBytes < 1) {
            val result2 = BigDecimal(gigaByte.toString())
            return result2.setScale(2, BigDecimal.ROUND_HALF_UP)
                .toPlainString() + "GB"
        }
        val result4 = BigDecimal(teraBytes)
        return result4.setScale(2, BigDecimal.ROUND_HALF_UP)
            .toPlainString() + "TB"
    }

    fun getRealFilePath(context: Context, uri: Uri?): String? {
        // A null uri gives null. A uri with no scheme or a file scheme returns its path directly,
        // a content uri is looked up through its DATA column, and any other scheme returns null.
        if (null == uri) return null
        val scheme = uri.scheme
        var data: String? = null
        if (scheme == null) data = uri.path else if (ContentResolver.SCHEME_FILE == scheme) {
            data = uri.path
        } else if (ContentResolver.SCHEME_CONTENT == scheme) {
            val cursor: Cursor? = context.contentResolver.query(
                uri,
                arrayOf(MediaStore.Images.ImageColumns.DATA),
                null,
                null,
                null
            )
            if (null != cursor) {
                // Only the first row is read. An empty cursor or a provider without the DATA
                // column leaves data null, and the cursor is closed either way.
                if (cursor.moveToFirst()) {
                    val index: Int = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA)
                    if (index > -1) {
                        data = cursor.getString(index)
                    }
                }
                cursor.close()
            }
        }
        return data
    }

    /**
     * 获取默认的json参数
     * @param context 上下文
     */
    fun getDefaultConfigJson(context: Context): String {
        val stringBuilder = StringBuilder()
        val assetManager = context.assets
        try {
            val bf =
                BufferedReader(InputStreamReader(assetManager.open("card_default_config.json"), "utf-8"))
            var line: String? = ""
            bf.use {
                // readLine drops line terminators, so the lines are joined with no newline between
                // them. An IOException returns whatever was read before it, possibly an empty
                // string.
                while (bf.readLine().apply { line = this } != null) {
                    stringBuilder.append(line)
                }
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return stringBuilder.toString()
    }

    /**
     * 获取assets目录下的city.json参数
     * @param context 上下文
     */
    fun getCitiesJson(context: Context): String {
        val stringBuilder = StringBuilder()
        val assetManager = context.assets
        try {
            // Reads city.json the same way getDefaultConfigJson reads its asset: lines joined
            // without newlines, partial or empty text on IOException.
            val bf = BufferedReader(InputStreamReader(assetManager.open("city.json"), "utf-8"))
            var line: String? = ""
            bf.use {
                while (bf.readLine().apply { line = this } != null) {
                    stringBuilder.append(line)
                }
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return stringBuilder.toString()
    }
}
