/*
 * Holds one topic: its group, title, image, description, participation and prize.
 */
package com.mivotec.weather.modulesharedsource.base.model

import java.io.Serializable

/**
 * Without SerializedName, JSON keys must match the property names. status is an Int, and only
 * prize may be null.
 */
data class TopicData (
        var groupId: String,
        var title: String,
        var imgUrl: String,
        var contentType: String,
        var desc: String,
        var participate: String,
        var status : Int,
        var group: RealGroup,
        var prize: TopicsPrize?
): Serializable {

}
