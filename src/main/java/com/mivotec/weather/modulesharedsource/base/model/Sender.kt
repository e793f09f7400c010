package com.mivotec.weather.modulesharedsource.base.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * 问答列表 发送者信息
 */
data class Sender(@field:SerializedName("id")
                  var usrId: String,
                  @field:SerializedName("name")
                  var name: String,
                  @field:SerializedName("headurl")
                  var headUrl: String,
                  @field:SerializedName("real_name")
                  var realName: String,
                  @field:SerializedName("ent_id")
                  var enterpriseId: String,
                  @field:SerializedName("cul_cnt")
                  var culCnt: String) : Serializable
