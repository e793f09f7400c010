/*
 * Wraps the reminder payload: default cards, the user's cards and the rule definitions that card
 * values point to by ruleId.
 */
package com.mivotec.weather.modulesharedsource.base.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable
import java.util.ArrayList

/**
 * Only usrRemindCards is nullable, so callers must handle it being null.
 */
data class RemindResponse(
        @SerializedName("remindCards")var defaultRemindCards: ArrayList<RemindCard>,
        @SerializedName("userCards")var usrRemindCards: ArrayList<RemindCard>?,
        @SerializedName("remindRules")var remindRules: ArrayList<RemindRule>
        ):Serializable
