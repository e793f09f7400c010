/*
 * Holds a card's setting for one rule, matched to a RemindRule by ruleId; both values arrive from
 * JSON as strings.
 */
package com.mivotec.moduleappdatacenter.datalayer.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class RemindValue (
        @SerializedName("ruleId")
        var id: String,
        @SerializedName("lxValue")
        var dreamValue: String,
        @SerializedName("jsValue")
        var fineValue: String
) : Serializable
