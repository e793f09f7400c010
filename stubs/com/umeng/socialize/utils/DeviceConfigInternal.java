// Stand-in for Umeng U-Share (not served): the application context handed to UMShareAPI.get.
package com.umeng.socialize.utils;

import android.content.Context;

public class DeviceConfigInternal {
    public static Context context;
}
