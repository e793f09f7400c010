/*
 * Path helpers for downloads: a directory under external storage, and a file name taken from a
 * URL.
 */
package com.mivotec.android.upgrade.download;

import android.os.Environment;
import android.text.TextUtils;

import java.io.File;
import java.io.IOException;

public class DownloadUtils {

    /**
     * 确保SD卡下的目录存在
     */
    public static String isExistDir(String saveDir) throws IOException {
        // 下载位置
        File downloadFile = new File(Environment.getExternalStorageDirectory(), saveDir);
        // mkdirs also returns false when the directory already exists; createNewFile then does
        // nothing, because the path is already there.
        if (!downloadFile.mkdirs()) {
            downloadFile.createNewFile();
        }
        return downloadFile.getAbsolutePath();
    }

    /**
     * 从路径中获取文件名称
     */
    public static String getNameFromUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return String.valueOf(System.currentTimeMillis());
        }
        // Keeps everything after the last slash, so "a/b/app.apk" gives "app.apk". A URL with no
        // slash comes back whole because lastIndexOf returns -1. An empty URL gets the current
        // millisecond time as its name.
        return url.substring(url.lastIndexOf("/") + 1);
    }
}
