/*
 * Gson-mapped, Serializable pair of share and group identifiers, read from the keys share_id and
 * group_id.
 */
package com.mivotec.weather.modulesharedsource.base.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class IdItem(@SerializedName(value = "share_id")
             var shareId: String, @SerializedName(value = "group_id")
             var groupId: String)
: Serializable
