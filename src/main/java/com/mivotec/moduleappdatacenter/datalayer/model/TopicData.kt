/*
 * Serializable topic record with display fields, a participant count, an activity status, a linked
 * RealGroup and an optional prize.
 */
package com.mivotec.moduleappdatacenter.datalayer.model

import com.mivotec.weather.modulesharedsource.base.model.RealGroup
import java.io.Serializable

data class TopicData(
    var groupId: String,                // 专题ID
    var title: String,
    var imgUrl: String,
    var contentType: String,
    var desc: String,
    var participate: String,            // 参与人数
    var status: Int,                    //活动状态
    var group: RealGroup,
    var prize: TopicsPrize?             //奖项对象, 可能为null
) : Serializable
