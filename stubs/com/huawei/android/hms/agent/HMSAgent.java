// Stand-in for the Huawei HMS agent (not served by any registry): init only keeps the application;
// there is no HMS service on this machine.
package com.huawei.android.hms.agent;

import android.app.Application;

public final class HMSAgent {
    private static Application sApp;

    private HMSAgent() {
    }

    public static boolean init(Application app) {
        sApp = app;
        return true;
    }
}
