/*
 * Pairs an image address with its resolution text; Serializable for passing whole.
 */
package com.mivotec.moduleappdatacenter.datalayer.model

import java.io.Serializable

data class Picture(
        var url: String,// 图片地址
        var size: String):Serializable// 图片分辨率
