/*
 * BaseItem subtype wrapping one info-flow data object, which stays null until it is assigned.
 */
package com.mivotec.android.weathernchat.background.bean

import com.mivotec.weather.modulesharedsource.base.model.BaseItem
import com.mivotec.weather.modulesharedsource.base.model.InfoFlowData

class HomeInfoFlowItem : BaseItem() {
    var flowData: InfoFlowData? = null
}
