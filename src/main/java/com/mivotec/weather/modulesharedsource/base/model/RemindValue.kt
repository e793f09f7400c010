/*
 * Stores a card's setting for one rule, keyed by ruleId, with two strings read from lxValue and
 * jsValue.
 */
package com.mivotec.weather.modulesharedsource.base.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class RemindValue(
        @SerializedName("ruleId")var id:String,
        @SerializedName("lxValue")var dreamValue:String,
        @SerializedName("jsValue")var fineValue:String
        ):Serializable
