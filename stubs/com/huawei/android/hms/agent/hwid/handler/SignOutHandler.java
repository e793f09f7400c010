// Stand-in for the Huawei HMS agent's sign-out callback (not served by any registry).
package com.huawei.android.hms.agent.hwid.handler;

import com.huawei.hms.support.api.hwid.SignOutResult;

public interface SignOutHandler {
    void onResult(int retCode, SignOutResult result);
}
