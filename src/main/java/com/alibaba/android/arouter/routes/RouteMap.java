package com.alibaba.android.arouter.routes;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.alibaba.android.arouter.utils.Consts;

import java.util.HashSet;

/**
 * ARouter.init finds the route classes by scanning the installed dex files; where there are none
 * (the program run on the JVM under Robolectric) it finds nothing. ARouter also reads the list of
 * route classes from its own cache when the app version is the one the cache was written for: this
 * writes that cache with the route classes the build holds. Call it before ARouter.init.
 */
public final class RouteMap {
    private static final String[] CLASSES = {
            "ARouter$$Root$$arouterapi", "ARouter$$Providers$$arouterapi",
            "ARouter$$Root$$app", "ARouter$$Root$$moduleUser",
            "ARouter$$Root$$moduleSharedSource", "ARouter$$Providers$$moduleSharedSource"};

    private RouteMap() {
    }

    public static void save(Context context) throws PackageManager.NameNotFoundException {
        PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        HashSet<String> names = new HashSet<>();
        for (String name : CLASSES) {
            try {
                names.add(Class.forName(Consts.ROUTE_ROOT_PAKCAGE + Consts.DOT + name).getName());
            } catch (ClassNotFoundException e) {
                // A module whose pages are not in the build has no routes to give.
            }
        }
        context.getSharedPreferences(Consts.AROUTER_SP_CACHE_KEY, Context.MODE_PRIVATE).edit()
                .putStringSet(Consts.AROUTER_SP_KEY_MAP, names)
                .putString(Consts.LAST_VERSION_NAME, info.versionName)
                .putInt(Consts.LAST_VERSION_CODE, info.versionCode)
                .commit();
    }
}
