/*
 * Gson-mapped, Serializable prize details for a topic: text, icon URLs, a time span, a rule, and a
 * publication time and flag.
 */
package com.mivotec.moduleappdatacenter.datalayer.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class TopicsPrize(
    @SerializedName("prizeInfo")
    var prizeInfo: String,

    @SerializedName("prizeIcons")
    var prizeIcons: List<String>,

    @SerializedName("time")
    var begin2EndTime: String,

    @SerializedName("rule")
    var rule: String,

    @SerializedName("pubTime")
    var publishTime: String,

    @SerializedName("isPublish")
    var isPublish: Boolean
) : Serializable
