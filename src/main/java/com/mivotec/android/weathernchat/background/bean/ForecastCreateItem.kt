/*
 * BaseItem subtype that wraps a mutable list of chart data entries, empty by default and typed
 * non-null.
 */
package com.mivotec.android.weathernchat.background.bean

import com.mivotec.weather.modulesharedsource.base.model.BaseItem
import com.mivotec.weather.modulesharedsource.base.model.RemindAIDataOfChart

class ForecastCreateItem : BaseItem() {
    var createData: MutableList<RemindAIDataOfChart> = mutableListOf()
}
