/*
 * One selectable theme; only isChecked can change after construction.
 */
package com.mivotec.android.weathernchat.foreground.mainscreen.ui.adapter

data class SundialThemeEntity(
    val id: Int,
    val name: String,
    var isChecked: Boolean
)
