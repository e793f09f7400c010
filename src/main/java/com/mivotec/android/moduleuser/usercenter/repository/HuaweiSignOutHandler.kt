/*
 * Receives the result of a Huawei ID sign-out request and only logs whether it succeeded; success
 * requires a zero code and a non-null result.
 */
package com.mivotec.android.moduleuser.usercenter.repository

import android.util.Log
import com.huawei.android.hms.agent.hwid.handler.SignOutHandler
import com.huawei.hms.support.api.hwid.SignOutResult

internal object HuaweiSignOutHandler: SignOutHandler {

    override fun onResult(retCode: Int, result: SignOutResult?) {
        if (retCode == 0 && result != null) {
            Log.d("UserService", "Logout huawei account success")
        } else {
            Log.d("UserService", "Logout huawei account failed")
        }
    }
}
