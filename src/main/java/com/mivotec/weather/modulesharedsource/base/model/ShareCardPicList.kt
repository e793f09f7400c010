/*
 * Serializable holder for share card pictures, whose mutable list starts empty in each instance.
 */
package com.mivotec.weather.modulesharedsource.base.model

import java.io.Serializable

data class ShareCardPicList(var pics:MutableList<ShareCardPic> = mutableListOf()) : Serializable
