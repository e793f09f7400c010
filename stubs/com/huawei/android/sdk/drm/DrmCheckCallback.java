// Stand-in for the Huawei paid-app DRM SDK callback (not served by any registry).
package com.huawei.android.sdk.drm;

public interface DrmCheckCallback {
    void onCheckSuccess();

    void onCheckFailed();
}
