// Stand-in for the MobTech SecVerify one-key (carrier) login (not served by any registry). There is
// no carrier verification on this machine: preVerify() and verify() report a failure on the main
// thread, so the code falls back to its phone-code login page.
package com.mob.secverify;

import android.os.Handler;
import android.os.Looper;

import com.mob.secverify.common.exception.VerifyException;
import com.mob.secverify.datatype.UiSettings;

public final class SecVerify {
    private static final int CODE_UNSUPPORTED = -1;
    private static final Handler sMainHandler = new Handler(Looper.getMainLooper());

    private static boolean sAutoFinish;
    private static boolean sOtherLoginAutoFinish;
    private static OAuthPageEventCallback sPageEventCallback;
    private static UiSettings sUiSettings;

    private SecVerify() {
    }

    public static void autoFinishOAuthPage(boolean autoFinish) {
        sAutoFinish = autoFinish;
    }

    public static void otherLoginAutoFinishOAuthPage(boolean autoFinish) {
        sOtherLoginAutoFinish = autoFinish;
    }

    public static void OtherOAuthPageCallBack(OAuthPageEventCallback callback) {
        sPageEventCallback = callback;
    }

    public static void setUiSettings(UiSettings settings) {
        sUiSettings = settings;
    }

    public static void preVerify(final OperationCallback<Object> callback) {
        sMainHandler.post(new Runnable() {
            @Override
            public void run() {
                callback.onFailure(unsupported());
            }
        });
    }

    public static void verify(final VerifyCallback callback) {
        sMainHandler.post(new Runnable() {
            @Override
            public void run() {
                callback.onFailure(unsupported());
            }
        });
    }

    /** The authorization page is never opened here, so there is nothing to close. */
    public static void finishOAuthPage() {
    }

    private static VerifyException unsupported() {
        return new VerifyException(CODE_UNSUPPORTED, "One-key login is not available on this device");
    }
}
