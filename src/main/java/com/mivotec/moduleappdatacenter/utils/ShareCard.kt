/*
 * Serializable share card description in which every field, sort order included, is a String that
 * defaults to empty.
 */
package com.mivotec.moduleappdatacenter.utils

import java.io.Serializable

data class ShareCard (
    var id: String="",
    var name: String="",
    var ver: String="",
    var path: String="",
    var sort: String="",//排列顺序
    var title: String=""
):Serializable
