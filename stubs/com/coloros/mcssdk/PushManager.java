// Stand-in for the OPPO (ColorOS) push SDK's PushManager (not served): push is supported on OPPO
// devices only, and there is no OPPO push service on this machine, so calls go nowhere and the
// callback is never answered.
package com.coloros.mcssdk;

import android.content.Context;
import android.os.Build;

import com.coloros.mcssdk.callback.PushCallback;

import java.util.List;

public class PushManager {
    private static final PushManager INSTANCE = new PushManager();

    public static PushManager getInstance() {
        return INSTANCE;
    }

    public static boolean isSupportPush(Context context) {
        return "oppo".equalsIgnoreCase(Build.BRAND);
    }

    public void register(Context context, String appKey, String appSecret, PushCallback callback) {
    }

    public void setTags(List<String> tags) {
    }

    public void unsetTags(List<String> tags) {
    }

    public void getTags() {
    }
}
