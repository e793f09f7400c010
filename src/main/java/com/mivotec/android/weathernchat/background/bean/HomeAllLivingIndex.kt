/*
 * Serializable data class that wraps one list of living-index items, with value-based equality.
 */
package com.mivotec.android.weathernchat.background.bean

import com.mivotec.weather.modulesharedsource.base.model.LivingIndexItem
import java.io.Serializable

data class HomeAllLivingIndex(var allLivingIndex : List<LivingIndexItem>):Serializable
