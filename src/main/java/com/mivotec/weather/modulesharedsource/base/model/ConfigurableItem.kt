/*
 * Holds one on/off entry that Gson reads from or writes to JSON, where the JSON key isOn fills
 * isChecked.
 */
package com.mivotec.weather.modulesharedsource.base.model

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin adds a no-argument constructor; keys missing from the
 * JSON leave name empty and both indexes at -1.
 */
data class ConfigurableItem(
    @SerializedName("isOn") var isChecked: Boolean = false,// 按钮是否应该打开
    @SerializedName("name") var name: String = "",
    @SerializedName("index") var index: Int = -1,
    @SerializedName("liveIndexId") var liveIndexId: Int = -1
)
