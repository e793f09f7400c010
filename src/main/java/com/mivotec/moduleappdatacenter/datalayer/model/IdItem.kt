/*
 * Pairs a share id with a group id; Gson fills them from the share_id and group_id JSON keys.
 */
package com.mivotec.moduleappdatacenter.datalayer.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class IdItem(
    @SerializedName("share_id") var shareId: String,
    @SerializedName("group_id") var groupId: String
) : Serializable
