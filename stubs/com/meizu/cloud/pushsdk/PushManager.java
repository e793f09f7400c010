// Stand-in for the Meizu push SDK's PushManager (not served at the called API): there is no Meizu
// push service on this machine, so registration and tag calls go nowhere and no push id is known.
package com.meizu.cloud.pushsdk;

import android.content.Context;

public class PushManager {
    public static void register(Context context, String appId, String appKey) {
    }

    public static String getPushId(Context context) {
        return null;
    }

    public static void subScribeTags(Context context, String appId, String appKey, String pushId, String tags) {
    }

    public static void unSubScribeTags(Context context, String appId, String appKey, String pushId, String tags) {
    }

    public static void unSubScribeAllTags(Context context, String appId, String appKey, String pushId) {
    }

    public static void checkSubScribeTags(Context context, String appId, String appKey, String pushId) {
    }
}
