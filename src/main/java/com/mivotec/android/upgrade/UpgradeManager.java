/*
 * Runs the upgrade check and reads its stored result. checkUpgrade reports 0 through the tips
 * callback and stops when no network is active. Otherwise it hands ServerUpgrade.checkUpgrade to a
 * TaskScheduler background task. The two getters read preference keys.
 */
package com.mivotec.android.upgrade;

import android.content.Context;

import com.mivotec.weather.modulesharedsource.task.TaskScheduler;

/**
 * 升级检测 对外api
 *
 */

public class UpgradeManager {
    public static void checkUpgrade(final Context context, final ServerUpgrade.ShowUpdateTips tips, final boolean auto) {
        if (!UpgardeUtils.isNetworkActive(context)) {// 无网络
            if (tips != null) tips.showUpdateTips(0);
            return;
        }
        // checkUpgrade returns before the check finishes, because the work runs inside the
        // scheduled Runnable; any exception from it is printed and dropped.
        TaskScheduler.Companion.execute(new Runnable() {

            @Override
            public void run() {
                try {
                    ServerUpgrade.checkUpgrade(context, tips, auto);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }


    public static boolean hasNewVersion(Context context) {
        return UpgardeUtils.getBooleanPreference(context, "haveNewVersion");
    }

    public static String getNewVersionName(Context context) {
        return UpgardeUtils.getStringPreference(context, "newVersionName");
    }
}
