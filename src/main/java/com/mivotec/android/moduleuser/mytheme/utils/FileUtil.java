/*
 * Static helpers for the app's local storage: checking free space on a path or on external
 * storage, resolving app-specific folders (the external files dir, falling back to the internal
 * one), testing whether a path is a regular file, counting files in a directory tree, and copying
 * one asset into a folder. Most directory helpers create missing folders as they resolve them, but
 * getExternalImageCacheDir only builds a path. The asset copy streams bytes through copy and
 * copyLarge with a 4 KiB buffer.
 */
package com.mivotec.android.moduleuser.mytheme.utils;

import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.text.TextUtils;
import android.util.Log;

import com.mivotec.common.network.weather.utils.FileUtils;
import com.mivotec.common.network.weather.utils.LogUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class FileUtil {


    /**
     * Default free-space threshold of 5 MiB, which is 5,242,880 bytes.
     */
    private static final long MIN_DISK_AVAILABLE_SPACE = 5 * 1024 * 1024L;
    private static final String IMAGE_ROOT_DIR = ".zmweather";
    private static final String IMAGE_ORIGINAL_DIR = "original";


    public static boolean isExternalStorageAvailableSpace(long space) {
        return isPathAvailableSpace(Environment.getExternalStorageDirectory().getPath(), space);
    }

    public static boolean isExternalStorageAvailableSpace() {
        return isExternalStorageAvailableSpace(MIN_DISK_AVAILABLE_SPACE);
    }

    public static boolean isPathAvailableSpace(String path) {
        return isPathAvailableSpace(path, MIN_DISK_AVAILABLE_SPACE);
    }

    /**
     * Creates the directory first so StatFs has an existing path to query, then multiplies the
     * available blocks by the block size. The comparison is strict. For example, 1280 free blocks
     * of 4096 bytes is exactly 5,242,880 bytes, which does not pass the default threshold. Any
     * exception, such as StatFs failing on the path, leaves the result false.
     */
    public static boolean isPathAvailableSpace(String path, long availableSpace) {
        boolean ret = false;
        try {
            FileUtils.createOrExistsDir(path);
            StatFs stat = new StatFs(path);
            long blockSize;
            long availableBlocks;
            // The long-returning StatFs getters exist from API 18, so older devices fall back to
            // the int versions.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                blockSize = stat.getBlockSizeLong();
                availableBlocks = stat.getAvailableBlocksLong();
            } else {
                blockSize = stat.getBlockSize();
                availableBlocks = stat.getAvailableBlocks();
            }
            long getAvailableSpace = (availableBlocks * blockSize);
            if (getAvailableSpace > availableSpace) {
                ret = true;
            } else {
                ret = false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ret;
    }

    /**
     * Returns null when storage is not mounted or the lookup throws, so callers must null-check
     * the result.
     */
    public static File getExternalStorageDir() {
        if (!isExternalStorageAvailable()) {
            return null;
        }
        File dir = null;
        try {
            dir = Environment.getExternalStorageDirectory();
        } catch (Exception e) {
            LogUtils.wtf("StorageUtils", e.getMessage());
            return null;
        }
        return dir;
    }


    /**
     * Uses a dirName subfolder of the external files dir and creates it if absent. If that dir is
     * unavailable, it returns the internal files dir itself, without appending dirName.
     */
    public static File getFilePath(Context context, String dirName) {
        File rootDir = null;
        File file = context.getExternalFilesDir(null);
        if (file != null) {
            rootDir = new File(file, dirName);
            if (!rootDir.exists()) {
                rootDir.mkdirs();
            }
        } else {
            rootDir = context.getFilesDir();
        }

        return rootDir;
    }

    /**
     * 获取外部存储中图片缓存目录
     */
    public static File getExternalImageCacheDir(Context context) {

        // Only builds the path and creates nothing on disk. getExternalSavedImagePath later
        // creates the folders with mkdirs.
        StringBuilder rootDir = new StringBuilder();

        // 目录为：<外部文件目录，不可用时为内部文件目录>/.zmweather/original
        File baseDir = context.getExternalFilesDir(null);
        if (baseDir == null) {
            baseDir = context.getFilesDir();
        }
        rootDir.append(baseDir.getAbsolutePath()).append(File.separator)
                .append(IMAGE_ROOT_DIR).append(File.separator).append(IMAGE_ORIGINAL_DIR);

        return new File(rootDir.toString());
    }


    public static File getExternalSavedImagePath(Context context, String dirName, String fileName) {
        // mkdirs also creates the .zmweather/original parents. The returned file itself is not
        // created.
        File dir = new File(getExternalImageCacheDir(context), dirName);
        if (!dir.exists()){
            dir.mkdirs();
        }
        return new File(dir, fileName);
    }

    public static boolean isExternalStorageAvailable() {
        return Environment.MEDIA_MOUNTED.equals(Environment
                .getExternalStorageState());
    }

    private static String getAbsolutePath(File dir) {
        // A null directory maps to an empty string instead of throwing.
        if (dir == null) {
            return "";
        }
        return dir.getAbsolutePath();
    }

    /***
     * 判断文件是否存在
     *
     * @param filePath 文件的路径
     * @return true/false
     */
    public static boolean isFileExist(String filePath) {

        boolean flag = false;

        try {

            // A null or empty path returns false before any File is built.
            if (TextUtils.isEmpty(filePath)) {
                return false;
            }

            File file = new File(filePath);

            // A directory at the path gives false, because only regular files count as existing
            // here.
            if (file.exists() && file.isFile()) {
                flag = true;
            }

        } catch (Exception e) {

            e.printStackTrace();

        }

        return flag;
    }

    /**
     * Counts the regular files in the whole tree below f. Each listed entry counts once, then each
     * subdirectory's single count is replaced by its own recursive count. For example, 2 files
     * plus a subfolder holding 3 files gives 3, then 3 + 3 - 1 = 5. A missing path, an empty
     * folder or a plain file gives 0, because listFiles returns null or nothing.
     */
    public static  long getFileCount(File f){
        long size = 0;
        if (!f.exists()){
            return  0;
        }
        try {
            File[] flist = f.listFiles();
            if (flist != null && flist.length > 0) {
                size = flist.length;
                for (int i = 0; i < flist.length; i++) {
                    if (flist[i].isDirectory()) {
                        size = size + getFileCount(flist[i]);
                        size--;
                    }
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return size;
    }

    /**
     * Copies the asset srcFileName to desDir + srcFileName. The path is joined by plain
     * concatenation, so desDir needs a trailing separator for the file to land inside it. Returns
     * false on null arguments, a missing asset, or a failure to create or write the target. An
     * existing target is overwritten.
     */
    public static boolean copyAssertFile2Folder(Context context, String srcFileName, String desDir) {

        if (srcFileName == null || desDir == null) {
            return false;
        }
        long start = System.currentTimeMillis();
        LogUtils.wtf("copy_Asset","copyFile: "+srcFileName + " to "+desDir);
        InputStream src = null;
        try {
            src = context.getAssets().open(srcFileName);
        } catch (Exception e) {
            return false;
        }
        File file = new File(desDir + srcFileName);
        if (!file.exists()) {
            try {
                File sdImageMainDirectory = new File(desDir);
                if (!sdImageMainDirectory.exists()) {
                    sdImageMainDirectory.mkdirs();
                }
                file.createNewFile();
            } catch (Exception e) {
                try {
                    if (src != null) {
                        src.close();
                    }
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
                return false;
            }
        }

        OutputStream des = null;
        try {
            des = new FileOutputStream(file);
            if (src != null) {
                copy(src, des);
                try {
                    src.close();
                    des.flush();
                    des.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            return false;
        } finally {
            // Closes both streams on every path, including when copy throws midway.
            try {
                if (src != null) {
                    src.close();
                }
                if (des != null) {
                    des.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        long cost = System.currentTimeMillis() - start;
        Log.e("copy_Asset","copyFile single file : "+srcFileName+" cost "+cost + " ms");
        return true;

    }

    /**
     * Returns the number of bytes copied, or -1 when that count does not fit in an int.
     */
    private static int copy(InputStream input, OutputStream output)
            throws IOException {
        long count = copyLarge(input, output);
        if (count > Integer.MAX_VALUE) {
            return -1;
        }
        return (int) count;
    }

    private static long copyLarge(InputStream input, OutputStream output)
            throws IOException {
        byte[] buffer = new byte[4096];
        long count = 0;
        int n = 0;
        // read returns -1 only at end of stream. Each pass writes exactly the n bytes just read,
        // which may be fewer than 4096.
        while (-1 != (n = input.read(buffer))) {
            output.write(buffer, 0, n);
            count += n;
        }
        return count;
    }

}
