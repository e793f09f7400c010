/*
 * Defines one rule with an id, name, type string, integer bounds and a list of key-value choices.
 */
package com.mivotec.weather.modulesharedsource.base.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable
import java.util.ArrayList

/**
 * The type is kept as a raw string, and this class does not decide whether the bounds or the enums
 * apply.
 */
data class RemindRule(@SerializedName("ruleId")var id:String,
                      @SerializedName("ruleName")var name:String,
                      @SerializedName("ruleType")var type:String,
                      @SerializedName("minValue")var minValue:Int,
                      @SerializedName("maxValue")var maxValue:Int,
                      @SerializedName("ruleEnums")var enums:ArrayList<RemindEnum>
):Serializable
