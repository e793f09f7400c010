/*
 * BaseItem subtype holding a list of remind cards and a list of remind rules, both starting empty
 * and non-null.
 */
package com.mivotec.android.weathernchat.background.bean

import com.mivotec.weather.modulesharedsource.base.model.BaseItem
import com.mivotec.weather.modulesharedsource.base.model.RemindCard
import com.mivotec.weather.modulesharedsource.base.model.RemindRule

class ForecastItem : BaseItem() {
    var remindCards = ArrayList<RemindCard>()
    var rules = ArrayList<RemindRule>()
}
