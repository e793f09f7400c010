package com.mivotec.weather.modulesharedsource.utils

import android.content.Context
import android.content.pm.PackageManager

object AppUtil {
    /** Value stored under [KEY_IS_APP_FIRST_LAUNCH] once the first launch has been reported. */
    const val APP_NOT_FIRST_LAUNCH = false

    private const val KEY_IS_APP_FIRST_LAUNCH = "key_is_app_first_launch"

    /** Whether this is still the first launch; [defaultValue] while nothing is stored. */
    @JvmStatic
    fun appIsFirstLaunch(context: Context, defaultValue: Boolean): Boolean =
        SPUtils.getBoolean(context, KEY_IS_APP_FIRST_LAUNCH, defaultValue)

    @JvmStatic
    fun getAppVersionName(context: Context): String = try {
        context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
    } catch (e: PackageManager.NameNotFoundException) {
        ""
    }
}
