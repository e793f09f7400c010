/*
 * Holds a date, a suitable and a notSuitable string that Gson maps to sudo and undo, plus a url.
 */
package com.mivotec.weather.modulesharedsource.base.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Almanac(@SerializedName("date") var date: String,
                   @SerializedName("suitable") var sudo: String,
                   @SerializedName("notSuitable") var undo: String,
                   @SerializedName("url") var url: String) : Serializable
