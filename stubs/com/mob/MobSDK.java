// Stand-in for the MobTech SDK core (not served by any registry): keeps the user's privacy-policy
// answer, which the stand-in services below do not need.
package com.mob;

import com.mob.secverify.OperationCallback;

public final class MobSDK {
    private static volatile boolean sPolicyGranted;

    private MobSDK() {
    }

    public static void submitPolicyGrantResult(boolean granted, OperationCallback<Void> callback) {
        sPolicyGranted = granted;
        if (callback != null) {
            callback.onComplete(null);
        }
    }
}
