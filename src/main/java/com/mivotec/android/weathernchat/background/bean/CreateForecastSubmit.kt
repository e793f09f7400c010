/*
 * Collects a card id and name, remind values, week and time in one Items subtype.
 */
package com.mivotec.android.weathernchat.background.bean

import com.mivotec.weather.modulesharedsource.base.model.RemindValue
import me.drakeet.multitype.Items

class CreateForecastSubmit : Items() {
    var cardId: String = ""
    var cardName: String = ""
    var remindValues: MutableList<RemindValue> = ArrayList()
    var week: String = ""
    var time: String = ""

    /**
     * Example: id "7", name "rain", an empty list, week "1" and time "08:00" give
     * "7--rain----[]---1===08:00".
     */
    override fun toString(): String {
        return "$cardId--$cardName----$remindValues---$week===$time"
    }
}
