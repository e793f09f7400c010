/*
 * Holds display-ready values for one forecast row, built by SundialForecastAdapter.
 */
package com.mivotec.android.weathernchat.foreground.mainscreen.ui.adapter

import android.graphics.drawable.Drawable

data class SundialForecastEntity(
    val date: String,
    val icon: Drawable,
    val highTemp: Int,
    val lowTemp: Int
)
