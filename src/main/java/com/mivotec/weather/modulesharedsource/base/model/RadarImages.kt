package com.mivotec.weather.modulesharedsource.base.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * 雷达图片实体类
 */
data class RadarImages(@SerializedName("mRadarImageList")
                       var imgs: List<SingleRadarImgData>): Serializable
