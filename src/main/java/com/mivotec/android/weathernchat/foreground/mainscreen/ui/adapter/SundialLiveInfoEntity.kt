/*
 * One life index entry; isAdded, its only mutable field, controls whether SundialLiveInfoAdapter
 * shows it.
 */
package com.mivotec.android.weathernchat.foreground.mainscreen.ui.adapter

data class SundialLiveInfoEntity(
    val image: Int,
    val indexName: String,
    val indexValue: String,
    val indexId: Int,
    var isAdded: Boolean = false
)
