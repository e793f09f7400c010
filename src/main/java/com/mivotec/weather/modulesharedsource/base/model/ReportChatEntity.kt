/*
 * One chat message, and every property has a default value.
 */
package com.mivotec.weather.modulesharedsource.base.model

/**
 * Thanks to the defaults, Kotlin also gives it a no-argument constructor.
 */
data class ReportChatEntity(
    var isYours: Boolean = false,
    var msg: String = "",
    var imgUrl: String = "",
    var timeStamp: Long = 0L,
    var type: Int = -1
)
