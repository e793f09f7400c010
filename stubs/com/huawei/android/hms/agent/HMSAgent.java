// Stand-in for the Huawei HMS agent (not served by any registry): init only keeps the application;
// there is no HMS service on this machine, so a Huawei ID sign-in or sign-out reports
// "service unavailable" (no account) on the main thread.
package com.huawei.android.hms.agent;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import com.huawei.android.hms.agent.hwid.handler.SignInHandler;
import com.huawei.android.hms.agent.hwid.handler.SignOutHandler;

public final class HMSAgent {
    private static Application sApp;

    private HMSAgent() {
    }

    public static boolean init(Application app) {
        sApp = app;
        return true;
    }

    public static final class AgentResultCode {
        public static final int HMSAGENT_SUCCESS = 0;
        /** The stand-in's answer: no HMS service on this device. */
        public static final int HMS_UNAVAILABLE = -1;

        private AgentResultCode() {
        }
    }

    public static final class Hwid {
        private static final Handler sMainHandler = new Handler(Looper.getMainLooper());

        private Hwid() {
        }

        public static void signIn(boolean forceLogin, final SignInHandler handler) {
            sMainHandler.post(new Runnable() {
                @Override
                public void run() {
                    handler.onResult(AgentResultCode.HMS_UNAVAILABLE, null);
                }
            });
        }

        public static void signOut(final SignOutHandler handler) {
            sMainHandler.post(new Runnable() {
                @Override
                public void run() {
                    handler.onResult(AgentResultCode.HMS_UNAVAILABLE, null);
                }
            });
        }
    }
}
