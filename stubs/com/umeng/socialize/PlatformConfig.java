// Stand-in for Umeng U-Share (not served): keeps the platforms' app keys the app configures.
package com.umeng.socialize;

import java.util.HashMap;
import java.util.Map;

/**
 * Keeps each key in one static map under a dotted name; get returns null for names never set.
 */
public class PlatformConfig {
    private static final Map<String, String> CONFIG = new HashMap<>();

    public static void setWeixin(String appId, String appSecret) {
        CONFIG.put("weixin.appId", appId);
        CONFIG.put("weixin.appSecret", appSecret);
    }

    public static void setWXFileProvider(String authority) {
        CONFIG.put("weixin.fileProvider", authority);
    }

    public static void setQQZone(String appId, String appKey) {
        CONFIG.put("qq.appId", appId);
        CONFIG.put("qq.appKey", appKey);
    }

    public static void setSinaWeibo(String appKey, String appSecret, String redirectUrl) {
        CONFIG.put("sina.appKey", appKey);
        CONFIG.put("sina.appSecret", appSecret);
        CONFIG.put("sina.redirectUrl", redirectUrl);
    }

    public static String get(String key) {
        return CONFIG.get(key);
    }
}
