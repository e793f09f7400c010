/*
 * Pairs an integer key with a string value; RemindRule keeps a list of these.
 */
package com.mivotec.weather.modulesharedsource.base.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class RemindEnum(
        @SerializedName("key")var key:Int,
        @SerializedName("value")var value:String
):Serializable
