/*
 * Calls MobSDK.submitPolicyGrantResult with true and no callback each time init runs.
 */
package com.mivotec.android.moduleuser.usercenter.util

import com.mob.MobSDK

class OneKeyLoginHelper {
    fun init(){
        MobSDK.submitPolicyGrantResult(true, null)
    }
}
