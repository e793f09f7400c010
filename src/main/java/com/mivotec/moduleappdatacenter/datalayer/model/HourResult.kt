package com.mivotec.moduleappdatacenter.datalayer.model

import com.google.gson.annotations.SerializedName

/**
 * 一小时数据 对象模型
 *
 * <pre>
 * - {"val":5,"hour":1541460000000}
 * - val：Int 最终结果 ； hour：utc时间
</pre> *
 */
data class HourResult(
    @SerializedName("val") var value: Int,
    @SerializedName("hour") var hour: Long)
