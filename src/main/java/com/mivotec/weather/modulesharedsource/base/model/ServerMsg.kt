package com.mivotec.weather.modulesharedsource.base.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * 问答列表
 */

data class ServerMsg(@field:SerializedName("lastTime")
                     var lastTime: String,
                     @field:SerializedName("messages")
                     var data: List<QAMsg >) : Serializable
