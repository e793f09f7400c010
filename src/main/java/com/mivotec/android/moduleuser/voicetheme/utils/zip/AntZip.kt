package com.mivotec.android.moduleuser.voicetheme.utils.zip

import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.util.zip.ZipEntry
import java.util.zip.ZipInputStream
import java.util.zip.ZipOutputStream

/**
 * Packs files into a zip archive and unpacks an archive into a folder.
 */
class AntZip {

    /**
     * Writes the files that exist into one archive at [zipFilePath], each under its own name.
     */
    @Throws(IOException::class)
    fun doZip(files: List<File>, zipFilePath: String) {
        ZipOutputStream(FileOutputStream(zipFilePath)).use { out ->
            for (file in files) {
                if (!file.isFile) continue
                out.putNextEntry(ZipEntry(file.name))
                FileInputStream(file).use { it.copyTo(out) }
                out.closeEntry()
            }
        }
    }

    /**
     * Unpacks every entry of [zipFile] into the folder [targetPath], keeping the entries' sub folders.
     * An entry whose name leads outside the folder stops the unpacking.
     */
    @Throws(IOException::class)
    fun unZip(zipFile: File, targetPath: String) {
        val targetDir = File(targetPath)
        targetDir.mkdirs()
        val root = targetDir.canonicalPath + File.separator
        ZipInputStream(FileInputStream(zipFile)).use { input ->
            var entry = input.nextEntry
            while (entry != null) {
                val out = File(targetDir, entry.name)
                if (!out.canonicalPath.startsWith(root)) {
                    throw IOException("Entry outside target folder: " + entry.name)
                }
                if (entry.isDirectory) {
                    out.mkdirs()
                } else {
                    out.parentFile?.mkdirs()
                    FileOutputStream(out).use { input.copyTo(it) }
                }
                input.closeEntry()
                entry = input.nextEntry
            }
        }
    }
}
