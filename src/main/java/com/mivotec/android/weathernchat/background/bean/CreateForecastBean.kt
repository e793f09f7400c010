/*
 * Immutable data record of an integer id, a temperature text and a name.
 */
package com.mivotec.android.weathernchat.background.bean

data class CreateForecastBean(val id: Int, val temperature: String, val name: String)
