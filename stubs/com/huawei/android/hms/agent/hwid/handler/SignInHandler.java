// Stand-in for the Huawei HMS agent's sign-in callback (not served by any registry).
package com.huawei.android.hms.agent.hwid.handler;

import com.huawei.hms.support.api.hwid.SignInHuaweiId;

public interface SignInHandler {
    void onResult(int retCode, SignInHuaweiId result);
}
