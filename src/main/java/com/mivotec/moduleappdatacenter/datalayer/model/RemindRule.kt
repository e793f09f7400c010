/*
 * Describes one reminder rule from JSON: a type, a minValue to maxValue range and a list of
 * enumerated choices, named with Gson keys.
 */
package com.mivotec.moduleappdatacenter.datalayer.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable
import java.util.ArrayList

/**
 * A RemindValue links to a rule through the shared ruleId key.
 */
data class RemindRule (
        @SerializedName("ruleId")
        var id: String,
        @SerializedName("ruleName")
        var name: String,
        @SerializedName("ruleType")
        var type: String,
        @SerializedName("minValue")
        var minValue: Int,
        @SerializedName("maxValue")
        var maxValue: Int,
        @SerializedName("ruleEnums")
        var enums: ArrayList<RemindEnum>
) : Serializable
