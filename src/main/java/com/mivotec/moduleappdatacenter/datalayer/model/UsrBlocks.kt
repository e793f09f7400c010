/*
 * Gson model that holds the JSON array mFuncList as a list of BlockData entries.
 */
package com.mivotec.moduleappdatacenter.datalayer.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable
import java.util.ArrayList

data class UsrBlocks(
    @SerializedName("mFuncList")
    var usrData: ArrayList<BlockData>
) : Serializable
