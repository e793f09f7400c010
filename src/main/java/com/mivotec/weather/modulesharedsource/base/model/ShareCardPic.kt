/*
 * Serializable record for one share card picture, with all five fields as strings.
 */
package com.mivotec.weather.modulesharedsource.base.model

import java.io.Serializable

data class ShareCardPic(var id:String,var title:String,var ver:String,var order:String,var url:String):Serializable
