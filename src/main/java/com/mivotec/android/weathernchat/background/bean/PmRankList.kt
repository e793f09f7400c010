/*
 * Wraps a PmRank list in a Serializable data class with value equality.
 */
package com.mivotec.android.weathernchat.background.bean

import com.mivotec.weather.modulesharedsource.base.model.PmRank

import java.io.Serializable

data class PmRankList(var pmRank: List<PmRank>):Serializable
