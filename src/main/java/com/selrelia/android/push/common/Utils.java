/*
 * Static helpers that read the running app's process identity and manifest meta-data, turning
 * exceptions into default return values.
 */
package com.selrelia.android.push.common;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageManager;

public class Utils {
	
	/**
	 * Looks up the running process with this pid and compares its name with the package name. A
	 * secondary process has a different name and yields false, as does any exception.
	 */
	public static boolean isMainProcess(Context context) {
		try {
			int pid = android.os.Process.myPid();
			String processName = "";
			ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
			for (ActivityManager.RunningAppProcessInfo process : manager.getRunningAppProcesses()) {
				if (process.pid == pid) {
					processName = process.processName;
				}
			}
			if(context.getPackageName().equals(processName)){
				return true;
			}else{
				return false;
			}
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
	}


	public static String getPackageName(Context context){
		try {
			ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
			return context.getPackageName();
		} catch (Exception e) {
			e.printStackTrace();
			return "";
		}
	}

	/**
	 * Returns null when there is no meta-data bundle or no such key, and the initial value when
	 * the package lookup fails.
	 */
	public static String getMetaValue(Context context ,String key) {
		String metaValue = "";
		try {
			android.os.Bundle metaData = context.getPackageManager().getApplicationInfo(context.getPackageName(),PackageManager.GET_META_DATA).metaData;
			metaValue = metaData != null ? metaData.getString(key) : null;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return metaValue;
	}
}
