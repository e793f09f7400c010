/*
 * Groups a reminder payload: default cards, the user's own cards and the rules those cards refer
 * to.
 */
package com.mivotec.moduleappdatacenter.datalayer.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable
import java.util.ArrayList

/**
 * Only userCards is declared nullable, so check it before use.
 */
data class RemindResponse (
        @SerializedName("remindCards")
        var defaultRemindCards: ArrayList<RemindCard>,
        @SerializedName("userCards")
        var usrRemindCards: ArrayList<RemindCard>?,
        @SerializedName("remindRules")
        var remindRules: ArrayList<RemindRule>
) : Serializable
