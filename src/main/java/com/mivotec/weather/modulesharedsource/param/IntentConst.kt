package com.mivotec.weather.modulesharedsource.param

/**
 * Each value equals its constant name, so every key stays unique.
 */
object IntentConst {
    /**
     * 页面的启动参数
     * EX。 图片list
     */
    const val INTENT_CONST_1 = "INTENT_CONST_1"
    /**
     * EX。 当前页面的 position
     */
    const val INTENT_CONST_2 = "INTENT_CONST_2"
    const val INTENT_CONST_3 = "INTENT_CONST_3"
}
