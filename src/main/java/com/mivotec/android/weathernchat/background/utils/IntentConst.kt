/*
 * Shared string keys for passing values between screens through Intent extras.
 */
package com.mivotec.android.weathernchat.background.utils

/**
 * Intent 传参码
 */
object IntentConst {
    const val INTENT_CONST_1 = "INTENT_CONST_1"
    const val INTENT_CONST_2 = "INTENT_CONST_2"
    const val INTENT_CONST_3 = "INTENT_CONST_3"
}
