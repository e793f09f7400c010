/*
 * Holds one image's URL and size text as a serializable object.
 */
package com.mivotec.weather.modulesharedsource.base.model

import java.io.Serializable

data class Picture(
    var url: String,    // 图片URL
    var size: String    // 图片尺寸
) : Serializable
