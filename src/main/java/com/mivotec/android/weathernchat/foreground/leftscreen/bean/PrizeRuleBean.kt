/*
 * Serializable, mutable holder of three nullable prize strings: info, time span and rule text.
 */
package com.mivotec.android.weathernchat.foreground.leftscreen.bean

import java.io.Serializable

class PrizeRuleBean(mPrizeInfo: String?, mPrizeTime: String?, mPrizeRule:String?) : Serializable {

    var mPrizeInfo = mPrizeInfo

    var mPrizeTime = mPrizeTime

    var mPrizeRule = mPrizeRule
}
