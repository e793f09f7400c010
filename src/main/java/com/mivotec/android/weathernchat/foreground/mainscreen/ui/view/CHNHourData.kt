/*
 * Mutable holder pairing an hour label with a Region and a float degree.
 */
package com.mivotec.android.weathernchat.foreground.mainscreen.ui.view

import android.graphics.Region

data class CHNHourData (
    var chnHour: String = "",
    var region: Region = Region(),
    var degree : Float = 0f
        )
