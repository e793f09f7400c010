/*
 * Wraps a LivingIndex list in a Serializable data class with value equality.
 */
package com.mivotec.android.weathernchat.background.bean

import com.mivotec.weather.modulesharedsource.base.model.LivingIndex

import java.io.Serializable

data class MLivingIndex(var mLivingList:List<LivingIndex>):Serializable
