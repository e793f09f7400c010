/*
 * Static helpers for an app-update flow. They read the app id from a named string resource and
 * keep int, long, boolean and string values in one SharedPreferences file, "weather_upgrade". They
 * choose a writable external cache directory by probing storage volumes through reflection, and
 * check or rename files. They also read display metrics, build and start an install intent for a
 * downloaded package file, and query connectivity, Wi-Fi state and the Android ID, with lenient
 * number parsing. The only shared state is that preferences file and the cache folder name.
 * getExternalCacheDir runs getVolumePaths, then isSdcardMounted, then fixed fallbacks; install
 * runs installNormal, which runs getInstallIntent.
 */
package com.mivotec.android.upgrade;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Environment;
import android.os.storage.StorageManager;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import androidx.core.content.FileProvider;

import java.io.File;
import java.lang.reflect.InvocationTargetException;

public class UpgardeUtils {

    private static final String SHARE_PREFERENCE_FILE_NAME = "weather_upgrade";

    /**
     * Looks the string resource "weather_app_id" up by name in the app's own package and returns
     * "0" when the resource is absent (identifier 0) or the lookup throws. The method is
     * synchronized on the class, but no other method here is, so it only serializes concurrent
     * calls to itself.
     */
    public static synchronized String getAppId(Context context) {
        String retStr = "0";
        try {
            int appIdResId = getIdentifier(context, "weather_app_id", "string");
            if (appIdResId > 0)
                retStr = context.getResources().getString(appIdResId);
        } catch (Exception e) {
            e.printStackTrace();
            retStr = "0";
        }
        return retStr;
    }

    /**
     * Returns 0 when the context or its resources are null, and also when no resource of that name
     * and type exists. Callers treat 0 as "not found".
     */
    public static int getIdentifier(Context ctx, String name, String defType) {
        int ret = 0;
        if (ctx != null && ctx.getResources() != null) {
            ret = ctx.getResources().getIdentifier(name,
                    defType, ctx.getPackageName());
        }
        return ret;
    }

    /**
     * Does nothing for a null context. apply() updates the in-memory map at once and writes to
     * disk in the background, so a read right after this sees the new value. Failures are printed
     * and swallowed, so the caller never learns a write failed.
     */
    private static void setStringPreference(Context ctx, String fileName,
                                            String key, String value) {
        if (ctx == null) {
            return;
        }
        try {
            // Every accessor below builds the same mode, so all of them open the file with
            // identical flags. The extra MODE_MULTI_PROCESS bit is added only below API 24.
            SharedPreferences prefs = ctx.getSharedPreferences(fileName,
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? Context.MODE_PRIVATE
                            : Context.MODE_PRIVATE | Context.MODE_MULTI_PROCESS);
            SharedPreferences.Editor edit = prefs.edit();
            edit.putString(key, value);
            edit.apply();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Returns "" for a null context, a missing key or a thrown exception, so callers cannot tell
     * an absent key from a stored empty string.
     */
    private static String getStringPreference(Context ctx, String fileName,
                                              String key) {
        if (ctx == null) {
            return "";
        }
        String value = "";
        try {
            SharedPreferences prefs = ctx.getSharedPreferences(fileName,
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? Context.MODE_PRIVATE
                            : Context.MODE_PRIVATE | Context.MODE_MULTI_PROCESS);
            value = prefs.getString(key, "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return value;
    }

    /**
     * Public form that always targets the shared "weather_upgrade" file.
     */
    public static void setStringPreference(Context ctx, String key,
                                           String value) {
        setStringPreference(ctx, SHARE_PREFERENCE_FILE_NAME, key, value);
    }

    /**
     * Defaults to 0. If the key holds a value of another type, getInt throws ClassCastException,
     * which is caught here and also gives 0.
     */
    public static int getIntegerPreference(Context ctx, String key) {
        if (ctx == null) {
            return 0;
        }
        int value = 0;
        try {
            SharedPreferences prefs = ctx.getSharedPreferences(
                    SHARE_PREFERENCE_FILE_NAME,
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? Context.MODE_PRIVATE
                            : Context.MODE_PRIVATE | Context.MODE_MULTI_PROCESS);
            value = prefs.getInt(key, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return value;
    }

    /**
     * Same defaulting as the integer reader: 0 for a null context, a missing key, the wrong stored
     * type or any exception.
     */
    public static long getLongPreference(Context ctx, String key) {
        if (ctx == null) {
            return 0;
        }
        long value = 0;
        try {
            SharedPreferences prefs = ctx.getSharedPreferences(
                    SHARE_PREFERENCE_FILE_NAME,
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? Context.MODE_PRIVATE
                            : Context.MODE_PRIVATE | Context.MODE_MULTI_PROCESS);
            value = prefs.getLong(key, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return value;
    }


    public static void setBooleanPreference(Context ctx, String key,
                                            Boolean value) {
        setBooleanPreference(ctx, SHARE_PREFERENCE_FILE_NAME, key, value);

    }

    /**
     * The result is never null: it starts as false and is only replaced by a primitive from
     * getBoolean, which is boxed.
     */
    public static Boolean getBooleanPreference(Context ctx, String key) {
        if (ctx == null) {
            return false;
        }
        Boolean value = false;
        try {
            SharedPreferences prefs = ctx.getSharedPreferences(
                    SHARE_PREFERENCE_FILE_NAME,
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? Context.MODE_PRIVATE
                            : Context.MODE_PRIVATE | Context.MODE_MULTI_PROCESS);
            value = prefs.getBoolean(key, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return value;
    }

    /**
     * A null Boolean is unboxed for putBoolean, throws, and is caught, so nothing is written in
     * that case.
     */
    public static void setBooleanPreference(Context ctx, String fileName,
                                            String key, Boolean value) {
        if (ctx == null) {
            return;
        }
        try {
            SharedPreferences prefs = ctx.getSharedPreferences(fileName,
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? Context.MODE_PRIVATE
                            : Context.MODE_PRIVATE | Context.MODE_MULTI_PROCESS);
            SharedPreferences.Editor edit = prefs.edit();
            edit.putBoolean(key, value);
            edit.apply();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static String getStringPreference(Context ctx, String key) {
        return getStringPreference(ctx, SHARE_PREFERENCE_FILE_NAME, key);
    }

    public static void setLongPreference(Context ctx, String key, long value) {
        if (ctx == null) {
            return;
        }
        try {
            SharedPreferences prefs = ctx.getSharedPreferences(
                    SHARE_PREFERENCE_FILE_NAME,
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? Context.MODE_PRIVATE
                            : Context.MODE_PRIVATE | Context.MODE_MULTI_PROCESS);
            SharedPreferences.Editor edit = prefs.edit();
            edit.putLong(key, value);
            edit.apply();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void setIntegerPreference(Context ctx, String key, int value) {
        if (ctx == null) {
            return;
        }
        try {
            SharedPreferences prefs = ctx.getSharedPreferences(
                    SHARE_PREFERENCE_FILE_NAME,
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? Context.MODE_PRIVATE
                            : Context.MODE_PRIVATE | Context.MODE_MULTI_PROCESS);
            SharedPreferences.Editor edit = prefs.edit();
            edit.putInt(key, value);
            edit.apply();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Folder name used under Android/data when the resource flag in getFileSaveDir is false. The
     * field is not final.
     */
    private static String FILE_CACHE_DIR_NAME = "icmweather";

    /**
     * Requires the bool resource "is_savedir_pkgname" to exist. If it is missing, the identifier
     * is 0 and getBoolean throws. getExternalCacheDir calls this before its try block, so that
     * exception reaches its caller.
     */
    private static String getFileSaveDir(Context ctx) {
        int realPkgNameResId = getIdentifier(ctx, "is_savedir_pkgname", "bool");
        if (ctx.getResources().getBoolean(realPkgNameResId)) {
            return ctx.getPackageName();
        }
        return FILE_CACHE_DIR_NAME;
    }

    // Returns 1 if the volume is mounted, 0 if not, -1 if the state could not be read.
    private static int isSdcardMounted(String dirName, Context ctx) {
        // Stays -1 only when the storage service is missing or one of the four caught reflection
        // exceptions occurs. A null state from the call fails the equalsIgnoreCase test and yields
        // 0.
        int flag = -1;
        String fName = "getVolumeState";
        String state = "mounted";
        StorageManager sm = (StorageManager) ctx.getSystemService(Context.STORAGE_SERVICE);
        if (null != sm) {
            try {
                // getDeclaredMethod searches only the runtime class itself, not its superclasses.
                // setAccessible lets a non-public declaration be invoked.
                java.lang.reflect.Method methodGetVolumeState = sm.getClass().getDeclaredMethod(fName, String.class);
                methodGetVolumeState.setAccessible(true);
                if (state.equalsIgnoreCase((String) methodGetVolumeState.invoke(sm, dirName))) {
                    return 1;
                } else {
                    return 0;
                }
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        }
        return flag;
    }


    /**
     * Builds a path of the form volume + "/Android/data/" + folder + "/", with a trailing
     * separator. For example, "/storage/emulated/0" with folder "icmweather" gives
     * "/storage/emulated/0/Android/data/icmweather/". The directory is created if possible. The
     * result is "" when no candidate is found.
     */
    public static String getExternalCacheDir(Context context) {
        String cacheDir = null;
        String dataCacheDir = System.getProperty("file.separator")
                + getFileSaveDir(context)
                + System.getProperty("file.separator");
        String androidPath = System.getProperty("file.separator") + "Android"
                + System.getProperty("file.separator") + "data";
        try {
            String[] volumes = getVolumePaths(context);
            // At least two volume paths are needed. With none or one, flag logic is skipped and
            // the fallbacks below decide.
            if (volumes != null && volumes.length >= 2) {
                int flag = 0;
                // Case trace: if volumes[1] contains "udisk", only volumes[0] is considered, so
                // ["/a", "/b/udisk"] with "/a" unmounted leaves flag 0. If volumes[1] has no
                // "udisk" and volumes[0] is mounted, flag becomes 1. Otherwise volumes[1] is used
                // if mounted.
                if (volumes[1].contains("udisk") || (isSdcardMounted(volumes[0], context) == 1 && !volumes[1].contains("udisk"))) {
                    if (1 == isSdcardMounted(volumes[0], context)) {
                        flag = 1;
                    }
                } else if (1 == isSdcardMounted(volumes[1], context)) {
                    flag = 2;
                }
                // Flag 0 matches no case and leaves cacheDir null for the fallbacks.
                switch (flag) {
                    case 1:
                        cacheDir = volumes[0] + androidPath + dataCacheDir;
                        break;
                    case 2:
                        cacheDir = volumes[1] + androidPath + dataCacheDir;
                        break;
                }
            }
            // Fall back to the primary external storage, then to well-known mount points.
            if (cacheDir == null) {
                if (Environment.getExternalStorageState().equals(
                        Environment.MEDIA_MOUNTED)) {
                    cacheDir = Environment.getExternalStorageDirectory()
                            .getPath() + androidPath + dataCacheDir;
                } else {
                    // Tried in order "/mnt/sdcard", then "/udisk"; the first that exists as a
                    // directory wins.
                    String tmpStringMnt = System.getProperty("file.separator") + "mnt/sdcard";
                    File mntDirFile = new File(tmpStringMnt);
                    if (mntDirFile.isDirectory()) {
                        cacheDir = tmpStringMnt + androidPath + dataCacheDir;
                    }

                    if (null == cacheDir) {
                        tmpStringMnt = System.getProperty("file.separator") + "udisk";
                        mntDirFile = new File(tmpStringMnt);
                        if (mntDirFile.isDirectory()) {
                            cacheDir = tmpStringMnt + androidPath + dataCacheDir;
                        }
                    }
                }
            }
            // The result of mkdirs is not checked, so the path is returned even when the directory
            // could not be created. If an exception escapes before this point while cacheDir is
            // still null, null is returned instead of "".
            if (null != cacheDir) {
                File destDir = new File(cacheDir);
                destDir.mkdirs();
            } else {
                cacheDir = "";
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cacheDir;
    }

    /**
     * getMethod finds only public methods, including inherited ones. Any failure, or a missing
     * storage service, returns null, which getExternalCacheDir treats as "no volumes".
     */
    private static String[] getVolumePaths(Context context) {
        String[] volumes = null;
        StorageManager storageManager = (StorageManager) context.getSystemService(Context.STORAGE_SERVICE);
        if (null != storageManager) {
            try {
                java.lang.reflect.Method getVolumePaths = storageManager.getClass().getMethod("getVolumePaths");
                volumes = (String[]) getVolumePaths.invoke(storageManager);
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return volumes;
    }

    /**
     * True only for an existing regular file. Directories, null, empty paths and errors all give
     * false.
     */
    public static boolean isFileExist(String path) {
        boolean exist = false;
        try {
            if (TextUtils.isEmpty(path)) {
                exist = false;
            } else {
                File file = new File(path);
                if (file.exists()) {
                    if (file.isFile())
                        return true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return exist;
    }

    /**
     * Returns null for null, empty or whitespace-only paths, so rename(String, String) then fails
     * at its null check.
     */
    public static File getFileByPath(final String filePath) {
        return isSpace(filePath) ? null : new File(filePath);
    }

    /**
     * A name equal to the current one returns true without touching disk. The new file is placed
     * in the same parent directory, and the rename is refused when a file of that name already
     * exists there.
     */
    public static boolean rename(final File file, final String newName) {
        if (file == null || !file.exists()) return false;
        if (isSpace(newName)) return false;
        if (newName.equals(file.getName())) return true;
        File newFile = new File(file.getParent() + File.separator + newName);
        return !newFile.exists()
                && file.renameTo(newFile);
    }

    public static boolean rename(final String filePath, final String newName) {
        return rename(getFileByPath(filePath), newName);
    }

    /**
     * True for null, "" or any all-whitespace string such as " \t"; false as soon as one
     * non-whitespace character is seen.
     */
    private static boolean isSpace(final String s) {
        if (s == null) return true;
        for (int i = 0, len = s.length(); i < len; ++i) {
            if (!Character.isWhitespace(s.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    public static float getScreenDensity(Context context) {
        return getDisplayMetrics(context).density;
    }

    /**
     * Fallback order: system metrics for a null context, then the context's resource metrics if
     * there is no window service or default display. Otherwise getRealMetrics gives the full
     * physical display size, including system bar areas.
     */
    public static DisplayMetrics getDisplayMetrics(Context context) {
        if (context == null) {
            return Resources.getSystem().getDisplayMetrics();
        }
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (wm == null) {
            return context.getResources().getDisplayMetrics();
        }
        Display display = wm.getDefaultDisplay();
        if (display == null) {
            return context.getResources().getDisplayMetrics();
        }
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getRealMetrics(outMetrics);
        return outMetrics;
    }

    public static int getScreenDensityDpi(Context context) {
        return getDisplayMetrics(context).densityDpi;
    }

    /**
     * Delegates to installNormal; the boolean outcome is not passed back to the caller.
     */
    public static void install(final Context context, final String apkPath,
                               String clickUrl, UpgradeRespBean.ZMWAdvertDetail advertDetail) {
        installNormal(context, apkPath);
    }

    /**
     * Returns false when starting the activity throws, and true otherwise.
     */
    public static boolean installNormal(Context context, String filePath) {
        try {
            context.startActivity(getInstallIntent(context, filePath));
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    /**
     * Returns null when the file is missing, is not a regular file, is empty, or building the
     * intent throws. Up to API 23 a file URI is used. Later versions use a content URI from
     * FileProvider with authority package name + ".fileprovider", for example
     * "com.example.app.fileprovider", plus a read grant so the installer can open it. NEW_TASK
     * lets a non-Activity context start the installer.
     */
    public static Intent getInstallIntent(Context context, String filePath) {
        try {
            File file = new File(filePath);
            if (file.exists() && file.isFile() && file.length() > 0) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                Uri uri;
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
                    uri = Uri.fromFile(file);
                } else {
                    uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                }
                intent.setDataAndType(uri, "application/vnd.android.package-archive");
                return intent;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static boolean isNetworkActive(Context context) {
        return isConnected(context);
    }

    public static boolean isConnected(Context context) {
        NetworkInfo ni = getActiveNetworkInfo(context);
        return ni != null && ni.isConnected();
    }

    /**
     * Uses the application context to get the service. Returns null for a null context, a missing
     * service or no active network.
     */
    public static NetworkInfo getActiveNetworkInfo(Context context) {
        if (context == null) {
            return null;
        }
        Context appContext = context.getApplicationContext();
        ConnectivityManager cm = (ConnectivityManager) appContext
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return null;
        }
        return cm.getActiveNetworkInfo();
    }

    /**
     * Reports only whether the Wi-Fi radio is enabled, not whether it is connected; false for a
     * null context or a missing service.
     */
    public static boolean getWifiEnabled(Context context) {
        if (context == null) {
            return false;
        }
        Context appContext = context.getApplicationContext();
        WifiManager wifi = (WifiManager) appContext
                .getSystemService(Context.WIFI_SERVICE);
        if (wifi == null) {
            return false;
        }
        return wifi.isWifiEnabled();
    }


    /**
     * Treats null, "" and a string holding a single NUL character as empty; whitespace-only
     * strings count as non-empty.
     */
    public static boolean stringIsNull(String str) {
        if (str == null)
            return true;
        if (str.equals(""))
            return true;
        if (str.equals("\0"))
            return true;
        return false;
    }

    /**
     * Returns 0 for empty-like or unparseable input, so "0" and "abc" give the same result.
     * parseInt does not trim, so " 12" gives 0, and the overflowing "2147483648" also gives 0.
     */
    public static int convertStringToInt(String str) {
        if (stringIsNull(str))
            return 0;
        int ret = 0;
        try {
            ret = Integer.parseInt(str);
        } catch (NumberFormatException nfe) {
        }
        return ret;

    }

    /**
     * Same rules as the int form over the long range; "9223372036854775808" overflows and gives 0.
     */
    public static long convertStringToLong(String str) {
        if (stringIsNull(str))
            return 0;
        long ret = 0;
        try {
            ret = Long.parseLong(str);
        } catch (NumberFormatException nfe) {
        }
        return ret;
    }

    /**
     * Float.parseFloat accepts exponents and trims surrounding whitespace, so " 1e3 " gives
     * 1000.0; unparseable text gives 0.0.
     */
    public static float convertStringToFloat(String str) {
        if (stringIsNull(str))
            return 0.0f;
        float ret = 0.0f;
        try {
            ret = Float.parseFloat(str);
        } catch (NumberFormatException nfe) {
        }
        return ret;
    }


    /**
     * Returns "" for a null context, a null setting or any exception, so callers never receive
     * null.
     */
    public static String getAndroidId(Context ctx) {
        if (ctx == null) {
            return "";
        }
        String android_id = "";
        try {
            android_id = Settings.Secure.getString(
                    ctx.getContentResolver(),
                    android.provider.Settings.Secure.ANDROID_ID);
            if (android_id == null) {
                android_id = "";
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return android_id;
    }
}
