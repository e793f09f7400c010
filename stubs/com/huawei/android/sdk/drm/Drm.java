// Stand-in for the Huawei paid-app DRM check (not served by any registry). There is no licence
// service here, so the check always refuses: it reports failure on the main thread, never success.
package com.huawei.android.sdk.drm;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public final class Drm {
    private Drm() {
    }

    public static void check(Activity activity, String packageName, String appId, String publicKey,
                             final DrmCheckCallback callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onCheckFailed();
            }
        });
    }
}
