/*
 * Serializable, immutable pair of a prize icon and its name, created by
 * SubjectBean.fromOriginalData.
 */
package com.mivotec.android.weathernchat.foreground.leftscreen.bean

import java.io.Serializable

class SubjectPrizeBean(val mPrizeIcon : String, val mPrizeName : String) : Serializable {
}
