package com.mivotec.common.network.weather.utils;

import android.content.Context;
import android.text.TextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * File helpers for the app's folders, the gallery copy and the voice-pack clean-up.
 */
public class FileUtils {

    /**
     * The app's folder dirName under its external files folder (the internal one when there is
     * none), made if missing; the path ends with a separator.
     */
    public static String getWeatherFolderPath(Context context, String dirName) {
        File root = context.getExternalFilesDir(null);
        File dir = root != null ? new File(root, dirName) : new File(context.getFilesDir(), dirName);
        createOrExistsDir(dir.getAbsolutePath());
        return dir.getAbsolutePath() + File.separator;
    }

    public static String getExternalCacheDir(Context context) {
        File dir = context.getExternalCacheDir();
        if (dir == null) {
            dir = context.getCacheDir();
        }
        return dir.getAbsolutePath();
    }

    public static boolean createOrExistsDir(String path) {
        if (TextUtils.isEmpty(path)) {
            return false;
        }
        File dir = new File(path);
        return dir.exists() ? dir.isDirectory() : dir.mkdirs();
    }

    public static boolean isFileExists(String path) {
        return !TextUtils.isEmpty(path) && new File(path).exists();
    }

    /**
     * Deletes the folder and everything in it; false when it is no folder or a part stays.
     */
    public static boolean deleteDirectory(String path) {
        if (TextUtils.isEmpty(path)) {
            return false;
        }
        File dir = new File(path);
        if (!dir.exists() || !dir.isDirectory()) {
            return false;
        }
        return deleteRecursively(dir);
    }

    private static boolean deleteRecursively(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                if (!deleteRecursively(child)) {
                    return false;
                }
            }
        }
        return file.delete();
    }

    /**
     * Copies the file at fromPath to toPath (its folder is made if missing).
     */
    public static boolean copySdcardFile(String fromPath, String toPath) {
        File from = new File(fromPath);
        if (!from.isFile()) {
            return false;
        }
        File parent = new File(toPath).getParentFile();
        if (parent != null) {
            createOrExistsDir(parent.getAbsolutePath());
        }
        try (InputStream in = new FileInputStream(from); OutputStream out = new FileOutputStream(toPath)) {
            byte[] buffer = new byte[8192];
            int count;
            while ((count = in.read(buffer)) != -1) {
                out.write(buffer, 0, count);
            }
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }
}
