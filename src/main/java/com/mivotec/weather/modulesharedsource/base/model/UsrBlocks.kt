/*
 * Gson-mapped wrapper whose only property, usrData, is read from the JSON key mFuncList as a list
 * of BlockData entries.
 */
package com.mivotec.weather.modulesharedsource.base.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable
import java.util.ArrayList

data class UsrBlocks(@SerializedName("mFuncList")
                     var usrData: ArrayList<BlockData>):Serializable{
}
