/*
 * Holds one reminder card as Gson reads it, renaming the JSON keys to shorter properties;
 * Serializable lets cards go through Java serialization.
 */
package com.mivotec.weather.modulesharedsource.base.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable
import java.util.ArrayList

/**
 * The rules list carries one RemindValue per rule, linked to a RemindRule by ruleId.
 */
data class RemindCard(
        @SerializedName("cardId")var id:String,
        @SerializedName("cardName")var name:String,
        @SerializedName("cardUrl")var url:String,
        @SerializedName("week")var week:String,
        @SerializedName("time")var time:String,
        @SerializedName("cardRules")var rules:ArrayList<RemindValue>
        ):Serializable{
}
