/*
 * Plain per-date entry with a data flag, a selection state and a weather code.
 */
package com.mivotec.android.weathernchat.background.bean

class FortyDaysBean {
    var type: Int = 0//0:无数据，1有数据
    var isSelect: Boolean = false
    var date: String = ""
    var weatherType: String = "1"//1:晴天，2:多云
}
