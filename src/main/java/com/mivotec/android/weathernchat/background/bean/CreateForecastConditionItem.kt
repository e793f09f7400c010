/*
 * Editable condition settings, as an Items list subtype, with an integer range and two range
 * strings.
 */
package com.mivotec.android.weathernchat.background.bean

import com.mivotec.weather.modulesharedsource.base.model.RemindEnum
import me.drakeet.multitype.Items

class CreateForecastConditionItem : Items() {
    var id: String = ""
    var name: String = "云量"
    var type: String = ""
    var maxValue: Int = 100
    var minValue: Int = 0
    /**
     * The default holds the default minValue and maxValue joined by a comma.
     */
    var dreamValue = "0,100"
    var fineValue = "0,100"
    var enums = ArrayList<RemindEnum>()
}
